/* Stand-in for AndEngine GLES1: a plain holder; nothing is drawn or scrolled. */
package org.anddev.andengine.entity.scene.background;

public class AutoParallaxBackground extends ParallaxBackground {
	private final float mRed;
	private final float mGreen;
	private final float mBlue;
	private final float mParallaxChangePerSecond;

	public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
		this.mParallaxChangePerSecond = pParallaxChangePerSecond;
	}
}
