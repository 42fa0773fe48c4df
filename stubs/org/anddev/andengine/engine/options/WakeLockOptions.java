/* Stand-in for AndEngine GLES1: the window flag that keeps the screen on. */
package org.anddev.andengine.engine.options;

import android.view.WindowManager;

public enum WakeLockOptions {
	SCREEN_ON(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

	private final int mWindowFlags;

	WakeLockOptions(final int pWindowFlags) {
		this.mWindowFlags = pWindowFlags;
	}

	public int getWindowFlags() {
		return this.mWindowFlags;
	}
}
