/* Stand-in for the old AdMob SDK: a banner size in dp. */
package com.google.ads;

public class AdSize {
	public static final AdSize IAB_BANNER = new AdSize(468, 60);

	private final int mWidth;
	private final int mHeight;

	private AdSize(final int pWidth, final int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
}
