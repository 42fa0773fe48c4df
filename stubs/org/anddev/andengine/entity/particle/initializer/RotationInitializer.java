/* Stand-in for AndEngine GLES1: a random rotation within the given bounds. */
package org.anddev.andengine.entity.particle.initializer;

import com.badlogic.gdx.math.MathUtils;

import org.anddev.andengine.entity.particle.Particle;

public class RotationInitializer implements IParticleInitializer {
	private final float mMinRotation;
	private final float mMaxRotation;

	public RotationInitializer(final float pMinRotation, final float pMaxRotation) {
		this.mMinRotation = pMinRotation;
		this.mMaxRotation = pMaxRotation;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		pParticle.setRotation(MathUtils.random(this.mMinRotation, this.mMaxRotation));
	}
}
