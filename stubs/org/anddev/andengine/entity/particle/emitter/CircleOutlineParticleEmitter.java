/* Stand-in for AndEngine GLES1: points on the circle round its centre. */
package org.anddev.andengine.entity.particle.emitter;

import com.badlogic.gdx.math.MathUtils;

public class CircleOutlineParticleEmitter extends BaseParticleEmitter {
	private final float mRadius;

	public CircleOutlineParticleEmitter(final float pCenterX, final float pCenterY, final float pRadius) {
		super(pCenterX, pCenterY);
		this.mRadius = pRadius;
	}

	@Override
	public void getPositionOffset(final float[] pOffset) {
		final float angle = MathUtils.random(MathUtils.PI2);
		pOffset[0] = this.mCenterX + MathUtils.cos(angle) * this.mRadius;
		pOffset[1] = this.mCenterY + MathUtils.sin(angle) * this.mRadius;
	}
}
