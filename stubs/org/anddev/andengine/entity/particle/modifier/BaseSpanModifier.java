/* Stand-in for AndEngine GLES1: a modifier that changes values between two ages of each particle, then keeps the end value. */
package org.anddev.andengine.entity.particle.modifier;

import org.anddev.andengine.entity.particle.Particle;

abstract class BaseSpanModifier implements IParticleModifier {
	private final float mFromTime;
	private final float mToTime;

	BaseSpanModifier(final float pFromTime, final float pToTime) {
		this.mFromTime = pFromTime;
		this.mToTime = pToTime;
	}

	/**
	 * Empty here; AndEngine's span modifiers set the start value as soon as a particle is made.
	 */
	@Override
	public void onInitializeParticle(final Particle pParticle) {
	}

	@Override
	public void onUpdateParticle(final Particle pParticle) {
		final float age = pParticle.getSecondsElapsed();
		if (age >= this.mFromTime) {
			this.onSetValues(pParticle, Math.min(1, (age - this.mFromTime) / (this.mToTime - this.mFromTime)));
		}
	}

	static float between(final float pFrom, final float pTo, final float pProgress) {
		return pFrom + (pTo - pFrom) * pProgress;
	}

	/** @param pProgress 0 at the span's start, 1 at its end and after. */
	protected abstract void onSetValues(Particle pParticle, float pProgress);
}
