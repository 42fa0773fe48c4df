/*
 * Checks what a finger does. A press shows only that key's down image, plays its sound once and
 * launches a rocket. A slide moves to the next key and releases everything about a second later. A
 * second pointer plays another key only where multi-touch is reported, and a release resets the
 * keys. The switches turn rockets and music on and off, and the music also follows pause and
 * resume. Sounds are matched by file: white3.ogg for key 2, white4.ogg for key 3 and white6.ogg
 * for key 5.
 */
package com.fenvonix.piano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

public class TouchTest extends PianoTestBase {
	@Test
	public void pressShowsTheKeyDownSoundsItOnceAndLaunchesARocket() {
		// The rocket starts at 105 + 58 × .25 = 119.5 and, after one update, at y in (320, 340],
		// the keys' top edge.
		this.touch(MotionEvent.ACTION_DOWN, keyX(2), KEY_Y);
		for (int i = 0; i < 14; i++) {
			assertEquals(i == 2, this.downKey(i).isVisible());
		}
		assertEquals(1, this.playCount("white3.ogg"));
		assertEquals(1, this.rocketCount());
		assertEquals(105 + 58 * .25f, this.rocket(0).getX(), 0);
		assertTrue(this.rocket(0).getY() > 320 && this.rocket(0).getY() <= 340);

		// A second down on a key that is still held does not sound it again.
		this.touch(MotionEvent.ACTION_DOWN, keyX(2), KEY_Y);
		assertEquals(1, this.playCount("white3.ogg"));
	}

	@Test
	public void slideSoundsTheNextKeyAndReleasesAllKeysASecondLater() {
		this.touch(MotionEvent.ACTION_DOWN, keyX(2), KEY_Y);
		// Slides to key 3 without lifting.
		this.touch(MotionEvent.ACTION_MOVE, keyX(3), KEY_Y);
		assertEquals(1, this.playCount("white4.ogg"));
		assertTrue(this.downKey(3).isVisible());
		assertFalse(this.downKey(2).isVisible());
		// Rocket 1, from the slide, is half the 58 px width in from key 3's edge: 165 + 29 = 194.
		assertEquals(165 + 58 * .5f, this.rocket(1).getX(), 0);

		// The down image still shows at 900 ms and is gone by 1050 ms, and neither key stays
		// marked as touched.
		this.idle(900);
		assertTrue(this.downKey(3).isVisible());
		this.idle(150);
		assertFalse(this.downKey(3).isVisible());
		assertFalse(this.upKey(2).isTouched || this.upKey(3).isTouched);
	}

	@Test
	public void secondFingerPlaysAnotherKeyWhereTheDeviceHasMultiTouch() {
		// The activity is built again after the feature is set, so the feature is present when the
		// new activity sets itself up.
		shadowOf(this.activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
		this.controller = Robolectric.buildActivity(piano.class).setup();
		this.activity = this.controller.get();
		this.touch(MotionEvent.ACTION_DOWN, keyX(2), KEY_Y);

		// Pointer 0 stays on key 2, and pointer 1 lands on key 2 + 3 × 1 = 5, at x 314.
		final MotionEvent.PointerProperties[] fingers = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		final MotionEvent.PointerCoords[] points = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		for (int i = 0; i < 2; i++) {
			fingers[i].id = i;
			points[i].x = keyX(2 + 3 * i);
			points[i].y = KEY_Y;
		}
		final long now = SystemClock.uptimeMillis();
		// ACTION_POINTER_DOWN with pointer index 1 shifted into the action is how a second finger
		// going down is encoded.
		this.activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
				2, fingers, points, 0, 0, 1, 1, 0, 0, 0, 0));
		this.idle(20);
		// Key 5 plays white6.ogg once and shows its down image.
		assertEquals(1, this.playCount("white6.ogg"));
		assertTrue(this.downKey(5).isVisible());
	}

	@Test
	public void releaseHidesTheDownImagesAndLetsAnyKeySoundAgain() {
		// After the release, every down image is hidden and no key is marked as touched.
		this.touch(MotionEvent.ACTION_DOWN, keyX(2), KEY_Y);
		this.touch(MotionEvent.ACTION_UP, keyX(2), KEY_Y);
		for (int i = 0; i < 14; i++) {
			assertFalse(this.downKey(i).isVisible());
			assertFalse(this.upKey(i).isTouched);
		}
		// The same key sounds again after a release, so white3.ogg counts 2.
		this.touch(MotionEvent.ACTION_DOWN, keyX(2), KEY_Y);
		assertEquals(2, this.playCount("white3.ogg"));
	}

	@Test
	public void fireworksSwitchTurnsRocketsOffAndOn() {
		final AnimatedSprite fireworksSwitch = this.field("mSwitchFireworks");
		// Tile 0 means fireworks off: the key still sounds, but no rocket appears.
		this.tap(FIREWORKS_SWITCH_X, SWITCH_Y);
		assertEquals(0, fireworksSwitch.getCurrentTileIndex());
		this.touch(MotionEvent.ACTION_DOWN, keyX(5), KEY_Y);
		assertEquals(1, this.playCount("white6.ogg"));
		assertEquals(0, this.rocketCount());

		// Back at tile 1, the next press launches a rocket; the count is 1 because none was made
		// while fireworks were off.
		this.tap(FIREWORKS_SWITCH_X, SWITCH_Y);
		assertEquals(1, fireworksSwitch.getCurrentTileIndex());
		this.touch(MotionEvent.ACTION_DOWN, keyX(6), KEY_Y);
		assertEquals(1, this.rocketCount());
	}

	@Test
	public void musicSwitchRestartsTheMusicFromTheStartAndPausesIt() {
		final AnimatedSprite musicSwitch = this.field("mSwitch");
		// Music on: tile 1 and the player started.
		this.tap(MUSIC_SWITCH_X, SWITCH_Y);
		assertEquals(1, musicSwitch.getCurrentTileIndex());
		assertEquals(ShadowMediaPlayer.State.STARTED, this.music().getState());
		// Lets the music play for 500 ms so its position moves past zero.
		this.idle(500);

		// Switching off pauses the player and keeps a position above zero.
		this.tap(MUSIC_SWITCH_X, SWITCH_Y);
		assertEquals(0, musicSwitch.getCurrentTileIndex());
		assertEquals(ShadowMediaPlayer.State.PAUSED, this.music().getState());
		assertTrue(this.music().getCurrentPositionRaw() > 0);

		// Switching on again starts from the beginning: the position is under 20 ms, not the 500
		// it had reached.
		this.tap(MUSIC_SWITCH_X, SWITCH_Y);
		assertEquals(ShadowMediaPlayer.State.STARTED, this.music().getState());
		assertTrue(this.music().getCurrentPositionRaw() < 20);
	}

	@Test
	public void pauseAndResumeFollowTheMusicSwitch() {
		// With music off, pause and resume leave the player prepared, not started.
		this.controller.pause();
		this.controller.resume();
		assertEquals(ShadowMediaPlayer.State.PREPARED, this.music().getState());

		// With music on, pause pauses the player and resume starts it again.
		this.tap(MUSIC_SWITCH_X, SWITCH_Y);
		this.controller.pause();
		assertEquals(ShadowMediaPlayer.State.PAUSED, this.music().getState());
		this.controller.resume();
		assertEquals(ShadowMediaPlayer.State.STARTED, this.music().getState());
	}

	@Test
	public void fingerOnNoAreaReachesTheSceneWhichConsumesOnlyTheDown() {
		final ArrayList<Boolean> answers = new ArrayList<Boolean>();
		// Wraps the scene's touch listener so that each answer from the activity's own handler is
		// recorded.
		this.activity.mScene.setOnSceneTouchListener((scene, event) -> {
			final boolean answer = this.activity.onSceneTouchEvent(scene, event);
			answers.add(answer);
			return answer;
		});
		// A tap at (400, 150), away from the keys and switches, gives true for the down and false
		// for the up.
		this.tap(400, 150);
		assertEquals(Arrays.asList(true, false), answers);

		// A tap on a key records nothing more, so key touches never reach the scene listener.
		this.tap(keyX(2), KEY_Y);
		assertEquals(2, answers.size());
	}
}
