/* Stand-in for AndEngine GLES1: a random velocity within the given bounds. */
package org.anddev.andengine.entity.particle.initializer;

import com.badlogic.gdx.math.MathUtils;

import org.anddev.andengine.entity.particle.Particle;

public class VelocityInitializer implements IParticleInitializer {
	private final float mMinVelocityX;
	private final float mMaxVelocityX;
	private final float mMinVelocityY;
	private final float mMaxVelocityY;

	public VelocityInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
		this.mMinVelocityX = pMinVelocityX;
		this.mMaxVelocityX = pMaxVelocityX;
		this.mMinVelocityY = pMinVelocityY;
		this.mMaxVelocityY = pMaxVelocityY;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		pParticle.getPhysicsHandler().setVelocityX(MathUtils.random(this.mMinVelocityX, this.mMaxVelocityX));
		pParticle.getPhysicsHandler().setVelocityY(MathUtils.random(this.mMinVelocityY, this.mMaxVelocityY));
	}
}
