/* Stand-in for AndEngine GLES1. */
package org.anddev.andengine.entity.particle.emitter;

public interface IParticleEmitter {
	/** Writes the next particle's x and y into pOffset. */
	void getPositionOffset(float[] pOffset);
}
