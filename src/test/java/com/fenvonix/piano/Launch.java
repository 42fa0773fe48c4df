/*
 * Runs the piano activity for a set span of wall-clock time instead of checking anything. It
 * builds and sets up the launcher activity. It then alternates 16 ms of real sleep with 16 ms of
 * main-looper idling, so the engine's tick, which is posted on the main looper, keeps roughly in
 * step with real time. At the end it pauses, stops and destroys the activity.
 */
package com.fenvonix.piano;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the piano as its host would: builds the launcher activity under Robolectric and runs its engine on the main
 * looper in real time for -Drun.seconds (default 10). Run it with {@code mvn -q test -Dtest=Launch -Drun.seconds=30}.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void run() throws InterruptedException {
		// Sends Robolectric's log output to the console, so the app's log lines appear during the
		// run.
		ShadowLog.stream = System.out;
		// The host tells the media player how long its media is, as a device's decoder would.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		final ActivityController<piano> controller = Robolectric.buildActivity(piano.class).setup();
		System.out.println("piano started");
		// run.seconds is read as a Long system property, so -Drun.seconds=30 gives 30 000 ms; a
		// missing or unparsable value falls back to 10.
		final long end = System.currentTimeMillis() + 1000L * Long.getLong("run.seconds", 10);
		while (System.currentTimeMillis() < end) {
			Thread.sleep(16);
			// Idling moves the looper's clock by the same 16 ms the thread slept, so timed effects
			// keep real pace.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
		controller.pause().stop().destroy();
		System.out.println("piano stopped");
	}
}
