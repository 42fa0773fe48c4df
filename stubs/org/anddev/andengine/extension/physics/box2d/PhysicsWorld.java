/* Stand-in for AndEngine GLES1 (Box2D extension): an update handler with no bodies to step. */
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
	}

	/**
	 * Steps nothing here, unlike AndEngine, which steps the Box2D world.
	 */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
	}

	@Override
	public void reset() {
	}
}
