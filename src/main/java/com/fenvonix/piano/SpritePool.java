/*
 * Pools sprites drawn from one texture region so they can be shown and hidden repeatedly without
 * new allocations. obtainSprite hands out a visible, updating sprite at a given point, and
 * recyclePoolItem hides it, drops its update handlers and parks it at (-200, -200).
 * onAllocatePoolItem creates sprites only when the pool is empty. It attaches each one to the
 * first child of the parent's scene at that moment, and the sprite stays attached while pooled.
 */
package com.fenvonix.piano;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.pool.GenericPool;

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
		final Sprite sprite = super.obtainPoolItem();
		// The item may be recycled, so reset clears state left from its previous use.
		sprite.reset();
		return sprite;
	}

	@Override
	public synchronized void recyclePoolItem(final Sprite sprite) {
		// Handlers are cleared so that none added during one use runs during the next.
		sprite.clearUpdateHandlers();
		sprite.setVisible(false);
		sprite.setPosition(-200, -200);
		sprite.setIgnoreUpdate(true);
		super.recyclePoolItem(sprite);
	}

	@Override
	protected Sprite onAllocatePoolItem() {
		// The start position is replaced by obtainSprite; size matches the texture region.
		final Sprite sprite = new Sprite(
				220, 280, mTextureRegion.getWidth(), mTextureRegion.getHeight(), this.mTextureRegion);			
		
		mParent.mScene.getFirstChild().attachChild( sprite );
		return sprite;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public Sprite obtainSprite(final float pX, final float pY) {
		final Sprite sprite = this.obtainPoolItem();
		sprite.setIgnoreUpdate(false);
		sprite.setVisible(true);
		sprite.setPosition(pX, pY);
		return sprite;
	}
}
