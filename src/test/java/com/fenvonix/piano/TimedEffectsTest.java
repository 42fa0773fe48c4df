/*
 * Drives rockets, bursts, automatic fireworks and Santa's flights only by advancing the main
 * looper; the game's package is instrumented so its clock calls follow Robolectric's. A rocket
 * launched from a key rises for about a second and then bursts. The burst plays framework.ogg,
 * hides the rocket, parks it at x -200 and shows a particle system in the last layer at the
 * rocket's place. The same rocket and burst objects are reused by later presses. Automatic rockets
 * come only while music and fireworks are both on, and one of two Santa sprites crosses the sky
 * with a star trail.
 */
package com.fenvonix.piano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** The game's clock follows Robolectric's here, so the timed effects can be driven by idling the main looper. */
@Config(instrumentedPackages = "com.fenvonix.piano")
public class TimedEffectsTest extends PianoTestBase {
	/** Bursts are attached to the scene's last layer, after its 36 fixed entities. */
	private Entity burstLayer() {
		// The last layer of the scene.
		return this.activity.mScene.getLastChild();
	}

	@Test
	public void rocketRisesBurstsAndBothAreReusedFromTheirPools() {
		// Takes the layer's size before any burst, so each new burst shows up as one more child.
		final int layerSize = this.burstLayer().getChildCount();
		this.touch(MotionEvent.ACTION_DOWN, keyX(2), KEY_Y);
		final Sprite rocket = this.rocket(0);
		// After 1000 ms the rocket is still rising: it started near y 320 and is now between 0 and
		// 180.
		this.idle(1000);
		final float height = rocket.getY();
		assertTrue(height >= 0 && height < 180);
		// The x is key 2's left edge plus a quarter of the key width: 105 + 58 × .25 = 119.5.
		assertEquals(105 + 58 * .25f, rocket.getX(), 0);
		assertEquals(0, this.playCount("framework.ogg"));

		// By 1120 ms the rocket has burst: one play of framework.ogg, the rocket hidden and parked
		// at x -200, and one burst added to the layer.
		this.idle(120);
		assertEquals(1, this.playCount("framework.ogg"));
		assertFalse(rocket.isVisible());
		assertEquals(-200, rocket.getX(), 0);
		assertEquals(layerSize + 1, this.burstLayer().getChildCount());
		final ParticleSystem burst = (ParticleSystem) this.burstLayer().getLastChild();
		final BaseParticleEmitter emitter = (BaseParticleEmitter) burst.getParticleEmitter();
		// The emitter sits at the rocket's x and, within .01 px, at the height read at 1000 ms, so
		// the rocket rose no further after that.
		assertEquals(105 + 58 * .25f, emitter.getCenterX(), 0);
		assertEquals(height, emitter.getCenterY(), .01);
		assertTrue(burst.isParticlesSpawnEnabled());

		// Spawning stops within 250 ms of the burst.
		this.idle(250);
		assertFalse(burst.isParticlesSpawnEnabled());
		final int sparks = burst.getParticleCount();
		assertTrue(sparks > 10);
		// Over the next 3450 ms some sparks expire while the burst stays visible. After 400 ms
		// more it is hidden, so it lasts between about 3.7 s and 4.1 s.
		this.idle(3450);
		assertTrue(burst.getParticleCount() < sparks);
		assertTrue(burst.isVisible());
		this.idle(400);
		assertFalse(burst.isVisible());

		// Key 2 is lifted first, so the press on key 9 counts as a new key and launches again.
		this.touch(MotionEvent.ACTION_UP, keyX(2), KEY_Y);
		this.touch(MotionEvent.ACTION_DOWN, keyX(9), KEY_Y);
		// There is still one rocket child: the hidden rocket is reused, now at key 9's 525 + 14.5
		// = 539.5.
		assertEquals(1, this.rocketCount());
		assertTrue(rocket.isVisible());
		assertEquals(525 + 58 * .25f, rocket.getX(), 0);
		this.idle(1200);
		// The old burst is reused too: no child is added, and it is visible and spawning again at
		// the new x.
		assertEquals(layerSize + 1, this.burstLayer().getChildCount());
		assertTrue(burst.isVisible());
		assertTrue(burst.isParticlesSpawnEnabled());
		assertEquals(525 + 58 * .25f, emitter.getCenterX(), 0);
	}

	@Test
	public void aBurstKeepsItsPlaceWhileAnotherStartsElsewhere() {
		final int layerSize = this.burstLayer().getChildCount();
		// The tap releases key 2, so key 9 can launch a second rocket while the first is still
		// rising.
		this.tap(keyX(2), KEY_Y);
		this.touch(MotionEvent.ACTION_DOWN, keyX(9), KEY_Y);
		// After 1200 ms both rockets have burst. The first burst was still in use, so a second
		// burst system was appended after it.
		this.idle(1200);
		final ParticleSystem first = (ParticleSystem) this.burstLayer().getChild(layerSize);
		final ParticleSystem second = (ParticleSystem) this.burstLayer().getChild(layerSize + 1);
		assertTrue(first.isParticlesSpawnEnabled() && second.isParticlesSpawnEnabled());
		assertEquals(105 + 58 * .25f, ((BaseParticleEmitter) first.getParticleEmitter()).getCenterX(), 0);
		assertEquals(525 + 58 * .25f, ((BaseParticleEmitter) second.getParticleEmitter()).getCenterX(), 0);
		// Each spark of the first burst stays within 40 px of its x, 119.5, so starting the second
		// burst did not move it.
		for (int i = 0; i < first.getParticleCount(); i++) {
			assertEquals(105 + 58 * .25f, first.getParticle(i).getX(), 40);
		}
	}

	@Test
	public void autoBurstsComeEvery315SecondsOnlyWithMusicAndFireworksOn() {
		// Turns music on; fireworks are already on from start.
		this.tap(MUSIC_SWITCH_X, SWITCH_Y);
		// The first automatic rocket appears after 3100 ms and by 3200 ms.
		this.idle(3100);
		assertEquals(0, this.rocketCount());
		this.idle(100);
		assertEquals(1, this.rocketCount());
		// By 7500 ms two rockets have burst, with one play of framework.ogg each.
		this.idle(4300);
		assertEquals(2, this.playCount("framework.ogg"));

		// Turns fireworks off, then clears earlier plays, so 8 s of idling must add none.
		this.tap(FIREWORKS_SWITCH_X, SWITCH_Y);
		this.clearPlayed();
		this.idle(8000);
		assertEquals(0, this.playCount("framework.ogg"));

		// Music off and fireworks back on still gives no bursts, so both switches must be on.
		this.tap(MUSIC_SWITCH_X, SWITCH_Y);
		this.tap(FIREWORKS_SWITCH_X, SWITCH_Y);
		this.idle(8000);
		assertEquals(0, this.playCount("framework.ogg"));
	}

	@Test
	public void santaCrossesTheSkyEvery15SecondsWithItsStarTrail() {
		// At 19.8 s neither Santa has left its parking place at x -1000.
		final AnimatedSprite santa = this.field("mSantaClaus");
		final AnimatedSprite santa2 = this.field("mSantaClaus2");
		this.idle(19800);
		assertEquals(-1000, santa.getX(), 0);
		assertEquals(-1000, santa2.getX(), 0);

		// At 25 s exactly one Santa is visible. If it is santa, the flight goes right; if santa2,
		// it goes left.
		this.idle(5200);
		final boolean toRight = santa.isVisible();
		assertTrue(toRight != santa2.isVisible());
		final AnimatedSprite flying = toRight ? santa : santa2;
		final ParticleSystem trail = toRight ? this.activity.particleSystem : this.activity.particleSystem2;
		final BaseParticleEmitter emitter = toRight ? this.activity.particleEmitter : this.activity.particleEmitter2;
		// Mid-flight, the right-bound Santa is near x 400 and the left-bound one near 300, within
		// 5 px.
		assertEquals(toRight ? 400 : 300, flying.getX(), 5);
		// Only the flying Santa's trail is spawning.
		assertFalse((toRight ? this.activity.particleSystem2 : this.activity.particleSystem).isParticlesSpawnEnabled());
		assertTrue(trail.isParticlesSpawnEnabled());
		assertTrue(trail.getParticleCount() > 0);
		// The emitter follows the sprite 50 px to the right and 40 px down, with 15 px less for
		// the left-bound Santa. A left-bound Santa at x 300 puts it at 335.
		assertEquals(flying.getX() + 50 - (toRight ? 0 : 15), emitter.getCenterX(), 3);
		assertEquals(flying.getY() + 40, emitter.getCenterY(), 3);

		// The flight ends at 30 s; from then the emitter stays put, and each new star moves away from it.
		this.idle(5500);
		// The flight ends parked past the far edge: x 1000 going right, -400 going left.
		assertEquals(toRight ? 1000 : -400, flying.getX(), 0);
		// The newest star is watched for 500 ms. Its distance from the still emitter grows by 10
		// px, within 1 px, which is about 20 px a second.
		final Particle star = trail.getParticle(trail.getParticleCount() - 1);
		final float distance = (float) Math.hypot(star.getX() - emitter.getCenterX(), star.getY() - emitter.getCenterY());
		this.idle(500);
		final float laterDistance = (float) Math.hypot(star.getX() - emitter.getCenterX(), star.getY() - emitter.getCenterY());
		assertEquals(distance + 10, laterDistance, 1);

		// The next flight starts 15 s after the first.
		this.idle(5000);
		// At 36 s the next flight is under way, somewhere between the two parking places.
		final AnimatedSprite next = santa.isVisible() ? santa : santa2;
		assertTrue(next.getX() > -400 && next.getX() < 1000);
	}
}
