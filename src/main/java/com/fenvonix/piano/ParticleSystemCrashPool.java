/*
 * Pools particle bursts so repeated effects reuse systems instead of building new ones. A caller
 * gets a running system at a point through obtainParticleSystem and hands it back through
 * recyclePoolItem, which stops spawning, hides it and parks it at (-200, -200). New systems come
 * from onAllocatePoolItem only when the pool has none spare. Each is attached to the last child of
 * the parent's scene once, when it is created, and recycling does not detach it, so the parent's
 * scene must exist before the first obtain.
 */
package com.fenvonix.piano;

import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.anddev.andengine.entity.particle.emitter.CircleOutlineParticleEmitter;
import org.anddev.andengine.entity.particle.emitter.IParticleEmitter;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.pool.GenericPool;

public class ParticleSystemCrashPool extends GenericPool<ParticleSystem> {

	// ===========================================================
	// Fields
	// ===========================================================

	private TextureRegion mTextureRegion;
	/**
	 * The emitter of the system allocated last; each system gets its own, so a burst stays where
	 * it was placed while another starts elsewhere.
	 */
	private IParticleEmitter mParticleEmitter;

    protected final piano mParent;
	
	// ===========================================================
	// Constructors
	// ===========================================================

	public ParticleSystemCrashPool(final TextureRegion pTextureRegion,
			piano p) {
		if (pTextureRegion == null) {
			throw new IllegalArgumentException(
					"The texture region must not be NULL");
		}

		this.mTextureRegion = pTextureRegion;
		
		this.mParent = p;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public synchronized ParticleSystem obtainPoolItem() {
		// The item may be a recycled one, so reset clears what its previous use left behind before
		// it is handed out.
		final ParticleSystem particleSystem = super.obtainPoolItem();
		particleSystem.reset();
		return particleSystem;
	}

	@Override
	public synchronized void recyclePoolItem(final ParticleSystem particleSystem) {
		// Spawning is switched off and updates are ignored, so a parked system does no particle
		// work while it waits; obtainParticleSystem turns both back on.
		particleSystem.setParticlesSpawnEnabled(false);
		particleSystem.clearUpdateHandlers();
		particleSystem.setVisible(false);
		particleSystem.setPosition(-200, -200);
		particleSystem.setIgnoreUpdate(true);
		super.recyclePoolItem(particleSystem);
	}

	@Override
	protected ParticleSystem onAllocatePoolItem() {
		// Create a Particle Emitter
		this.mParticleEmitter = new CircleOutlineParticleEmitter( 0, 0, 10 );
		
		// Spawns between 120 and 180 particles per second, with at most 500 alive at once.
		final ParticleSystem particleSystem = new ParticleSystem(
				this.mParticleEmitter, 120.0f, 180.0f, 500, this.mTextureRegion);			
		
		mParent.mScene.getLastChild().attachChild( particleSystem );
		return particleSystem;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public ParticleSystem obtainParticleSystem(final float pX, final float pY) {
		final ParticleSystem particleSystem = this.obtainPoolItem();
		particleSystem.setIgnoreUpdate(false);
		particleSystem.setVisible(true);
		
		// The cast holds because the emitter is the CircleOutlineParticleEmitter built in
		// onAllocatePoolItem.
		((BaseParticleEmitter) particleSystem.getParticleEmitter()).setCenter( pX, pY );
		// Spawning is enabled last, after the centre has moved, so no new particle starts at the
		// previous burst's position.
		particleSystem.setParticlesSpawnEnabled( true );
		return particleSystem;
	}
}
