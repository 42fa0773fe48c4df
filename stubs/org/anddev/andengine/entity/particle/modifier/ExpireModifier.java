/* Stand-in for AndEngine GLES1: gives each particle a lifetime within the given bounds. */
package org.anddev.andengine.entity.particle.modifier;

import com.badlogic.gdx.math.MathUtils;

import org.anddev.andengine.entity.particle.Particle;

public class ExpireModifier implements IParticleModifier {
	private final float mMinLifeTime;
	private final float mMaxLifeTime;

	public ExpireModifier(final float pLifeTime) {
		this(pLifeTime, pLifeTime);
	}

	public ExpireModifier(final float pMinLifeTime, final float pMaxLifeTime) {
		this.mMinLifeTime = pMinLifeTime;
		this.mMaxLifeTime = pMaxLifeTime;
	}

	@Override
	public void onInitializeParticle(final Particle pParticle) {
		pParticle.setDeathTime(MathUtils.random(this.mMinLifeTime, this.mMaxLifeTime));
	}

	@Override
	public void onUpdateParticle(final Particle pParticle) {
	}
}
