/*
 * A sprite with a public touch flag, false until a caller sets it.
 */
package com.fenvonix.piano;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class SpriteKey extends Sprite {

	public boolean isTouched = false;

	public SpriteKey(float px, float py, TextureRegion textureRegion) {
		super(px, py, textureRegion);
	}
}
