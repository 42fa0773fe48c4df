/*
 * Checks the state right after start: the 14 keys laid out 60 px apart with their down images
 * hidden, the switches' first tiles, the logo's place, prepared music, landscape orientation and
 * keep-screen-on. It also checks that the ad banner sits over the full-size surface and that back
 * finishes the activity.
 */
package com.fenvonix.piano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class StartTest extends PianoTestBase {
	@Test
	public void startBuildsTheKeyboardFromTheAssetsAndRunsTheEngine() {
		for (int i = 0; i < 14; i++) {
			final SpriteKey up = this.upKey(i);
			final SpriteKey down = this.downKey(i);
			// Key i's left edge is -15 + 60 i. Key 0 starts 15 px off the left edge and key 13
			// spans 765 to 823, past the 800 px surface; 58 px widths leave a 2 px gap between
			// keys.
			assertEquals(-15 + 60 * i, up.getX(), 0);
			assertEquals(320, up.getY(), 0);
			assertEquals(58, up.getWidth(), 0);
			assertEquals(160, up.getHeight(), 0);
			assertTrue(up.isVisible());
			assertEquals(up.getX(), down.getX(), 0);
			assertFalse(down.isVisible());
		}
		// Fireworks start on (tile 1) and music off (tile 0), as the switch taps in TouchTest
		// show.
		assertEquals(1, this.<AnimatedSprite>field("mSwitchFireworks").getCurrentTileIndex());
		assertEquals(0, this.<AnimatedSprite>field("mSwitch").getCurrentTileIndex());
		final AnimatedSprite logo = this.field("mLogoSprite");
		assertEquals(300, logo.getX(), 0);
		assertEquals(275, logo.getY(), 0);
		assertEquals(ShadowMediaPlayer.State.PREPARED, this.music().getState());

		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, this.activity.getRequestedOrientation());
		assertTrue((this.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

		// The engine runs: the logo animates, 200 ms a tile.
		this.idle(250);
		// 250 ms passes one 200 ms tile boundary, so the logo shows tile 1.
		assertEquals(1, logo.getCurrentTileIndex());
	}

	@Test
	public void adBannerSitsAtTheTopAboveTheFullSizeGame() {
		// The banner and the surface share one parent. The surface is child 0 and the banner child
		// 1, so the banner is drawn over the game.
		final ViewGroup layout = (ViewGroup) piano.adView.getParent();
		final View surface = layout.getChildAt(0);
		assertTrue(surface instanceof RenderSurfaceView);
		assertSame(piano.adView, layout.getChildAt(1));
		// The surface keeps the full 800 x 480 size; the banner overlaps it instead of shrinking
		// it.
		assertEquals(800, surface.getWidth());
		assertEquals(480, surface.getHeight());
		assertEquals(0, piano.adView.getTop());
		// 468 x 60 is the IAB banner size at density 1.
		assertEquals(468, piano.adView.getWidth());
		assertEquals(60, piano.adView.getHeight());
		assertTrue(surface.isShown());
		assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) piano.adView.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
	}

	@Test
	public void backKeyFinishesTheActivity() {
		// Both the down and the up are sent, since the back key acts on its release.
		this.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		this.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(this.activity.isFinishing());
	}
}
