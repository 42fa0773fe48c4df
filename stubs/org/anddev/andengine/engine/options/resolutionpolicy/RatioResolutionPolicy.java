/* Stand-in for AndEngine GLES1: the largest size of the given ratio that fits. */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		this.mRatio = pWidthRatio / pHeightRatio;
	}

	/** @return width and height that keep the ratio inside the given space. */
	public int[] measure(final int pMaxWidth, final int pMaxHeight) {
		if (pMaxWidth < pMaxHeight * this.mRatio) {
			return new int[] { pMaxWidth, Math.round(pMaxWidth / this.mRatio) };
		}
		return new int[] { Math.round(pMaxHeight * this.mRatio), pMaxHeight };
	}
}
