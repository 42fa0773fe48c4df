package com.fenvonix.piano;

import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.anddev.andengine.entity.particle.emitter.CircleOutlineParticleEmitter;
import org.anddev.andengine.entity.particle.emitter.IParticleEmitter;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.pool.GenericPool;

/**
 * Pool of particle systems that stay attached to the scene and are hidden, not detached, when
 * recycled.
 */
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
		final ParticleSystem bullet = super.obtainPoolItem();
		bullet.reset();
		return bullet;
	}

	@Override
	public synchronized void recyclePoolItem(final ParticleSystem bullet) {
		bullet.setParticlesSpawnEnabled(false);
		bullet.clearUpdateHandlers();
		bullet.setVisible(false);
		bullet.setPosition(-200, -200);
		bullet.setIgnoreUpdate(true);
		super.recyclePoolItem(bullet);
	}

	@Override
	protected ParticleSystem onAllocatePoolItem() {
		// Create a Particle Emitter
		this.mParticleEmitter = new CircleOutlineParticleEmitter( 0, 0, 10 );
		
		// Spawn rate between 120 and 180 per second, at most 500 particles alive.
		final ParticleSystem bullet = new ParticleSystem(
				this.mParticleEmitter, 120.0f, 180.0f, 500, this.mTextureRegion);			
		
		// Requires mParent.mScene to already have a child; each system is attached once, here.
		mParent.mScene.getLastChild().attachChild( bullet );
		return bullet;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public ParticleSystem obtainNinjaSprite(final float pX, final float pY) {
		final ParticleSystem bs = this.obtainPoolItem();
		bs.setIgnoreUpdate(false);
		bs.setVisible(true);
		
		// The cast holds because the emitter is the CircleOutlineParticleEmitter built in
		// onAllocatePoolItem.
		BaseParticleEmitter baseEmitter = ((BaseParticleEmitter) bs.getParticleEmitter()); 
		
		baseEmitter.setCenter( pX, pY );
		bs.setParticlesSpawnEnabled( true );
		return bs;
	}
}
