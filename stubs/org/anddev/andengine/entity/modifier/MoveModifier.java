/* Stand-in for AndEngine GLES1: moves its entity linearly over its duration, then ends. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public class MoveModifier {
	private final float mDuration;
	private final float mFromX;
	private final float mToX;
	private final float mFromY;
	private final float mToY;
	private float mSecondsElapsed;

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
		this.mDuration = pDuration;
		this.mFromX = pFromX;
		this.mToX = pToX;
		this.mFromY = pFromY;
		this.mToY = pToY;
	}

	public boolean isFinished() {
		return this.mSecondsElapsed >= this.mDuration;
	}

	public void onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		this.mSecondsElapsed = Math.min(this.mDuration, this.mSecondsElapsed + pSecondsElapsed);
		final float progress = this.mSecondsElapsed / this.mDuration;
		pEntity.setPosition(this.mFromX + (this.mToX - this.mFromX) * progress, this.mFromY + (this.mToY - this.mFromY) * progress);
	}

	public void reset() {
		this.mSecondsElapsed = 0;
	}
}
