/* Stand-in for AndEngine GLES1: an entity that its physics handler moves, with a colour, an age and a death time. */
package org.anddev.andengine.entity.particle;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.Entity;

public class Particle extends Entity {
	private final PhysicsHandler mPhysicsHandler = new PhysicsHandler(this);
	private float mSecondsElapsed;
	private float mDeathTime = Float.MAX_VALUE;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private float mAlpha = 1;
	private float mScale = 1;
	private float mRotation;

	public Particle(final float pX, final float pY) {
		super(pX, pY);
		this.registerUpdateHandler(this.mPhysicsHandler);
	}

	public PhysicsHandler getPhysicsHandler() {
		return this.mPhysicsHandler;
	}

	public float getSecondsElapsed() {
		return this.mSecondsElapsed;
	}

	public void setDeathTime(final float pDeathTime) {
		this.mDeathTime = pDeathTime;
	}

	public boolean isDead() {
		return this.mSecondsElapsed >= this.mDeathTime;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public void setScale(final float pScale) {
		this.mScale = pScale;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		this.mSecondsElapsed += pSecondsElapsed;
		super.onManagedUpdate(pSecondsElapsed);
	}
}
