package com.fenvonix.piano;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.pool.GenericPool;

/**
 * Pool of sprites that stay attached to the scene's first child and are hidden, not detached, when
 * recycled.
 */
public class SpritePool extends GenericPool<Sprite> {

	// ===========================================================
	// Fields
	// ===========================================================

	private TextureRegion mTextureRegion;

    protected final piano mParent;
	
	// ===========================================================
	// Constructors
	// ===========================================================

	public SpritePool(final TextureRegion pTextureRegion,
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
	public synchronized Sprite obtainPoolItem() {
		final Sprite bullet = super.obtainPoolItem();
		bullet.reset();
		return bullet;
	}

	@Override
	public synchronized void recyclePoolItem(final Sprite bullet) {
		bullet.clearUpdateHandlers();
		bullet.setVisible(false);
		bullet.setPosition(-200, -200);
		// Recycled sprites skip updates and sit off screen until obtained again.
		bullet.setIgnoreUpdate(true);
		super.recyclePoolItem(bullet);
	}

	@Override
	protected Sprite onAllocatePoolItem() {
		// The start position is replaced by obtainNinjaSprite; size matches the texture region.
		final Sprite bullet = new Sprite(
				220, 280, mTextureRegion.getWidth(), mTextureRegion.getHeight(), this.mTextureRegion);			
		
		mParent.mScene.getFirstChild().attachChild( bullet );
		return bullet;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public Sprite obtainNinjaSprite(final float pX, final float pY) {
		final Sprite bs = this.obtainPoolItem();
		// Undoes the hiding and update skipping applied on recycle.
		bs.setIgnoreUpdate(false);
		bs.setVisible(true);
		bs.setPosition(pX, pY);
		return bs;
	}
}
