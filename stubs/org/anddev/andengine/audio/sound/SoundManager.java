/* Stand-in for AndEngine GLES1: it owns one Android SoundPool. */
package org.anddev.andengine.audio.sound;

import android.media.SoundPool;

public class SoundManager {
	private static final int MAX_SIMULTANEOUS_STREAMS = 5;

	private final SoundPool mSoundPool = new SoundPool.Builder().setMaxStreams(MAX_SIMULTANEOUS_STREAMS).build();

	SoundPool getSoundPool() {
		return this.mSoundPool;
	}
}
