/*
 * Shared fixture for the piano tests. Before each test it gives every media player a 1000 ms
 * length, then builds and sets up the launcher activity. It offers helpers that send MotionEvents
 * in camera coordinates, advance the main looper, read piano's private fields by reflection and
 * count sound plays. Plays are counted through the AssetSoundPool shadow. The shadow records the
 * pool that loads from an asset file descriptor under a key made from the file's offset and
 * length, so playCount can reopen the same asset and look up its plays.
 */
package com.fenvonix.piano;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

/** Starts the launcher activity as its host does, and touches it as a finger would, in camera coordinates. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PianoTestBase.AssetSoundPool.class)
public abstract class PianoTestBase {
	/** Key i spans x from -15 + 60 i for 58 px, and y from 320 to 480. */
	static final float KEY_Y = 400;
	/**
	 * Points that fall inside the music and fireworks switches, in the same coordinates as keyX.
	 */
	static final float MUSIC_SWITCH_X = 35;
	static final float FIREWORKS_SWITCH_X = 765;
	static final float SWITCH_Y = 295;

	protected ActivityController<piano> controller;
	protected piano activity;

	@Before
	public void startActivity() {
		// Every data source gets a 1000 ms length and no preparation delay, so the music the
		// activity loads at start has media info to prepare with.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		this.controller = Robolectric.buildActivity(piano.class).setup();
		this.activity = this.controller.get();
	}

	/**
	 * Returns the centre of key i: its left edge -15 + 60 i plus half its 58 px width. Key 2 gives
	 * -15 + 120 + 29 = 134.
	 */
	static float keyX(final int pKeyIndex) {
		return -15 + 60 * pKeyIndex + 29;
	}

	/**
	 * Moves the main looper's clock forward and runs everything that falls due. The engine's 16 ms
	 * tick therefore runs about pMilliseconds / 16 times, and at least once in any 20 ms.
	 */
	protected void idle(final long pMilliseconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMilliseconds));
	}

	/** Sends a finger's event to the activity, then lets the engine run one update. */
	protected void touch(final int pAction, final float pX, final float pY) {
		final long now = SystemClock.uptimeMillis();
		final MotionEvent motionEvent = MotionEvent.obtain(now, now, pAction, pX, pY, 0);
		this.activity.dispatchTouchEvent(motionEvent);
		// The event is recycled right after dispatch, so it can't be used once dispatchTouchEvent
		// returns.
		motionEvent.recycle();
		// The 20 ms idle lets at least one update run, which a touch needs when the engine queues
		// touches for its update thread.
		this.idle(20);
	}

	protected void tap(final float pX, final float pY) {
		this.touch(MotionEvent.ACTION_DOWN, pX, pY);
		this.touch(MotionEvent.ACTION_UP, pX, pY);
	}

	/**
	 * Opens the same sfx/ asset the game loaded, rebuilds its offset+length key and counts the
	 * plays stored under it in the latest pool. An asset that can't be opened fails the test.
	 */
	protected int playCount(final String pSound) {
		try (AssetFileDescriptor assetFileDescriptor = this.activity.getAssets().openFd("sfx/" + pSound)) {
			return AssetSoundPool.sLatest.getPathPlaybacks(AssetSoundPool.path(assetFileDescriptor)).size();
		} catch (final IOException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Drops the plays recorded so far in the latest pool, so later counts start from zero.
	 */
	protected void clearPlayed() {
		AssetSoundPool.sLatest.clearPlayed();
	}

	/**
	 * Reads piano's private field of that name. The cast to T is unchecked, so a wrong type fails
	 * only where the caller uses the value; a missing name fails the test.
	 */
	@SuppressWarnings("unchecked")
	protected <T> T field(final String pName) {
		try {
			final Field field = piano.class.getDeclaredField(pName);
			field.setAccessible(true);
			return (T) field.get(this.activity);
		} catch (final ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Indexes run 0 to 13 and rise with x, as StartTest checks.
	 */
	protected SpriteKey upKey(final int pKeyIndex) {
		return this.<ArrayList<SpriteKey>>field("KeyUpObjects").get(pKeyIndex);
	}

	protected SpriteKey downKey(final int pKeyIndex) {
		return this.<ArrayList<SpriteKey>>field("KeyDownObjects").get(pKeyIndex);
	}

	/**
	 * Gives the shadow of the MediaPlayer behind backgroundMusic, whose state and position the
	 * music tests read.
	 */
	protected ShadowMediaPlayer music() {
		return shadowOf(this.<Music>field("backgroundMusic").getMediaPlayer());
	}

	/** Rockets live in the scene's first layer. */
	protected int rocketCount() {
		return this.activity.mScene.getFirstChild().getChildCount();
	}

	/**
	 * Rocket i is child i of the scene's first layer.
	 */
	protected Sprite rocket(final int pIndex) {
		return (Sprite) this.activity.mScene.getFirstChild().getChild(pIndex);
	}

	/** Lets plays of sounds loaded from an asset file descriptor be looked up by that file's place in the APK. */
	@Implements(SoundPool.class)
	public static class AssetSoundPool extends ShadowSoundPool {
		/**
		 * Set on every load, so it refers to the pool that loaded last; SoundManager keeps a
		 * single pool.
		 */
		static AssetSoundPool sLatest;

		/**
		 * Builds a key from where the file sits in the APK; for example, offset 1200 and length
		 * 800 give afd:1200+800.
		 */
		static String path(final AssetFileDescriptor pAssetFileDescriptor) {
			return "afd:" + pAssetFileDescriptor.getStartOffset() + "+" + pAssetFileDescriptor.getLength();
		}

		@Implementation
		protected int load(final AssetFileDescriptor pAssetFileDescriptor, final int pPriority) {
			// Records this pool, then loads through ShadowSoundPool's path-based load, so plays
			// can be found by that key later.
			sLatest = this;
			return this.load(path(pAssetFileDescriptor), pPriority);
		}
	}
}
