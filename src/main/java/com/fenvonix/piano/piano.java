/*
 * Runs a 14-key touch piano on AndEngine, with an ad banner above the render surface, a music
 * switch, a fireworks switch and a sprite that periodically flies across the screen trailing star
 * particles. The engine lifecycle drives it: onLoadEngine builds an 800x480 landscape engine,
 * onLoadResources loads textures, sounds and music, and onLoadScene builds the keys, switches,
 * particle systems and a per-frame handler. That handler launches the flyer on a timer and, while
 * music and fireworks are both on, fires automatic rockets. Touches reach onAreaTouched, which
 * shows the pressed overlay at the same list index as the up key, plays that index's sound and may
 * launch a rocket. Rockets and bursts come from static pools and are returned to them by engine
 * timers after fixed delays.
 */
package com.fenvonix.piano;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.badlogic.gdx.math.Vector2;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.WakeLockOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.particle.Particle;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.CircleOutlineParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AccelerationInitializer;
import org.anddev.andengine.entity.particle.initializer.AlphaInitializer;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ColorModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;

public class piano extends BaseGameActivity implements Scene.IOnSceneTouchListener, Scene.IOnAreaTouchListener {
	/**
	 * Static banner view, created in onSetContentView and added to the same layout as the render
	 * surface.
	 */
	static AdView adView;
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 800;
	/**
	 * The camera size is also used for the background sprite and for centring the logo.
	 */
	private static final int CAMERA_HEIGHT = 480;

	// ===========================================================
	// Fields
	// ===========================================================

	private Texture mBitmapTextureAtlas;
	/**
	 * Holds only the background image, so it stays separate from the atlas field that
	 * onLoadResources keeps reassigning.
	 */
	private Texture mBackTexture;

	protected TextureRegion mBackTextureRegion;

	/**
	 * Each up texture serves two keys: keys 1-7 and keys 8-14 both use these seven regions.
	 */
	private TextureRegion mKey1_UpTextureRegion;
	private TextureRegion mKey2_UpTextureRegion;
	private TextureRegion mKey3_UpTextureRegion;
	private TextureRegion mKey4_UpTextureRegion;
	private TextureRegion mKey5_UpTextureRegion;
	private TextureRegion mKey6_UpTextureRegion;
	private TextureRegion mKey7_UpTextureRegion;

	/**
	 * Pressed images, drawn as hidden overlays exactly on top of the matching up keys.
	 */
	private TextureRegion mKey1_DownTextureRegion;
	private TextureRegion mKey2_DownTextureRegion;
	private TextureRegion mKey3_DownTextureRegion;
	private TextureRegion mKey4_DownTextureRegion;
	private TextureRegion mKey5_DownTextureRegion;
	private TextureRegion mKey6_DownTextureRegion;
	private TextureRegion mKey7_DownTextureRegion;

	private TextureRegion mStarTextureRegion;

	private TextureRegion mRocketTextureRegion;
	private TextureRegion mBurstTextureRegion;

	/**
	 * Two tiles side by side: tile 0 shows fireworks off and tile 1 shows them on.
	 */
	private TiledTextureRegion mSwitchFireworksTextureRegion;

	private TiledTextureRegion mLogoTextureRegion;
	private TiledTextureRegion mSwitchTextureRegion;
	private TiledTextureRegion mSantaClausTextureRegion;
	private TiledTextureRegion mSantaClaus2TextureRegion;

	private HUD hud;
	public Scene mScene;
	private AnimatedSprite mSwitch;

	private AnimatedSprite mSwitchFireworks;

	private Camera mCamera;

	private PhysicsWorld mPhysicsWorld;

	/**
	 * KeyUpObjects and KeyDownObjects are parallel lists: index i in both is the same key and also
	 * selects sWhiteSounds[i]. releaseAllKeys and onAreaTouched rely on both lists having the same
	 * length, which is 14 after addUpKeys and addDownKeys.
	 */
	private ArrayList<SpriteKey> KeyUpObjects;
	private ArrayList<SpriteKey> KeyDownObjects;
	/**
	 * RGB triples with values from 0 to 255; launchBurst divides them by 255 to get the 0-1 floats
	 * the particle colours take.
	 */
	private ArrayList<int[]> ColorObjects;

	/**
	 * Static array with one sound per key, sized in onLoadResources and filled by loadSounds.
	 */
	private static Sound[] sWhiteSounds;
	private TextureRegion mHeaderTextureRegion;
	private AnimatedSprite mLogoSprite;

	private AnimatedSprite mSantaClaus;
	private AnimatedSprite mSantaClaus2;

	private Music backgroundMusic;

	/**
	 * Single shared explosion sound, played by every call to launchBurst.
	 */
	private static Sound mBurstSound;

	/**
	 * Index of the key that last sounded; a key is ignored while it matches this value. The values
	 * 100 and 101 lie outside the key range 0-13, so they mean that no key is blocked.
	 */
	private int mLastKeyIndex = 101;
	@SuppressWarnings("unused")
	private int iwhite = 101;

	/**
	 * particleSystem trails mSantaClaus and particleSystem2 trails mSantaClaus2; launchSantaClaus
	 * turns spawning on for only one of them at a time.
	 */
	ParticleSystem particleSystem;
	ParticleSystem particleSystem2;

	CircleOutlineParticleEmitter particleEmitter;
	CircleOutlineParticleEmitter particleEmitter2;

	/**
	 * mMusic starts false to match the music switch's tile 0; mFireworks starts true to match the
	 * fireworks switch's tile 1.
	 */
	private boolean mMusic = false;
	private boolean mFireworks = true;

	private boolean mSantaClausToRight = true;

	private long mLaunchSantaClausCoolDown = 15000;
	/**
	 * The start time is set 5000 ms ahead, so the first flight begins about 20 s after
	 * construction (5000 + the 15000 cooldown).
	 */
	private long mLaunchSantaClausTime = System.currentTimeMillis() + 5000;

	private long mLaunchFireworkCoolDown = 3150;
	/**
	 * Starts at 0 but is reset in enableSound, so the first automatic rocket comes 3150 ms after
	 * music is switched on.
	 */
	private long mLaunchFireworkTime = 0;

	private Random mRandom = new Random();

	int jjj = 7;

	// ===========================================================
	// Firework Pools
	// ===========================================================

	private static SpritePool ROCKET_POOL;
	/**
	 * Static pools shared by launchRocket and launchBurst; onLoadScene recreates them.
	 */
	private static ParticleSystemCrashPool BURST_POOL;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected void onSetContentView() {

		/* Create the adView. */
		final RelativeLayout relativeLayout = new RelativeLayout(this);
		// The outer layout fills the window; the game surface is centred in it and the banner sits
		// on top.
		final FrameLayout.LayoutParams relativeLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		adView = new AdView(this, AdSize.IAB_BANNER, "YOUR_AD_UNIT_ID");
		// Initiate a generic request to load it with an ad
		adView.loadAd(new AdRequest());

		// Replaces the base activity's default view. The surface must take the engine as its
		// renderer before it is added, or nothing is drawn.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine);

		final android.widget.RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		// Starts from the surface parameters, then overrides the size to wrap content so the
		// banner takes its own size at the top edge.
		final android.widget.RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(
				super.createSurfaceViewLayoutParams());
		adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adViewLayoutParams.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
		adViewLayoutParams.width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

		relativeLayout.addView(this.mRenderSurfaceView,
				surfaceViewLayoutParams);
		// Added after the surface view, so the banner is drawn over the game.
		relativeLayout.addView(adView, adViewLayoutParams);

		this.setContentView(relativeLayout, relativeLayoutLayoutParams);

	}

	@Override
	public Engine onLoadEngine() {

		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// The first argument asks for fullscreen. RatioResolutionPolicy keeps the 800:480 aspect
		// ratio on any screen.
		final EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera)
				.setNeedsSound(true).setNeedsMusic(true);
		// Touch events are handled on the update thread, so onAreaTouched and the per-frame
		// handlers never run at the same time.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);

		final Engine engine = new Engine(engineOptions);

		try {
			// Multi-touch is used only when the device supports it. A MultiTouchException is
			// swallowed, which leaves the engine's default touch controller in place.
			if (MultiTouch.isSupported(this)) {
				engine.setTouchController(new MultiTouchController());
			}
		} catch (final MultiTouchException e) {

		}

		return engine;
	}

	@Override
	public void onLoadResources() {

		// Each key pair gets its own 512x512 atlas, with the down image at x 0 and the up image at
		// x 60. The field is reassigned after every loadTexture call, while each region keeps a
		// reference to its own atlas.
		TextureRegionFactory.setAssetBasePath("gfx/");

		this.mBitmapTextureAtlas = new Texture(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mKey1_DownTextureRegion = TextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this,
						"Key1_Down.png", 0, 0);
		this.mKey1_UpTextureRegion = TextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "Key1_Up.png", 60, 0);

		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

		this.mBitmapTextureAtlas = new Texture(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mKey2_DownTextureRegion = TextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this,
						"Key2_Down.png", 0, 0);
		this.mKey2_UpTextureRegion = TextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "Key2_Up.png", 60, 0);

		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

		this.mBitmapTextureAtlas = new Texture(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mKey3_DownTextureRegion = TextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this,
						"Key3_Down.png", 0, 0);
		this.mKey3_UpTextureRegion = TextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "Key3_Up.png", 60, 0);

		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

		this.mBitmapTextureAtlas = new Texture(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mKey4_DownTextureRegion = TextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this,
						"Key4_Down.png", 0, 0);
		this.mKey4_UpTextureRegion = TextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "Key4_Up.png", 60, 0);

		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

		this.mBitmapTextureAtlas = new Texture(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mKey5_DownTextureRegion = TextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this,
						"Key5_Down.png", 0, 0);
		this.mKey5_UpTextureRegion = TextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "Key5_Up.png", 60, 0);

		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

		this.mBitmapTextureAtlas = new Texture(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mKey6_DownTextureRegion = TextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this,
						"Key6_Down.png", 0, 0);
		this.mKey6_UpTextureRegion = TextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "Key6_Up.png", 60, 0);

		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

		this.mBitmapTextureAtlas = new Texture(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mKey7_DownTextureRegion = TextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this,
						"Key7_Down.png", 0, 0);
		this.mKey7_UpTextureRegion = TextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "Key7_Up.png", 60, 0);

		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

		this.mBitmapTextureAtlas = new Texture(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Cut into a 3x3 grid, which gives nine animation frames.
		this.mSantaClausTextureRegion = TextureRegionFactory
				.createTiledFromAsset(this.mBitmapTextureAtlas, this,
						"SantaClaus.png", 0, 0, 3, 3);

		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

		this.mBitmapTextureAtlas = new Texture(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mSantaClaus2TextureRegion = TextureRegionFactory
				.createTiledFromAsset(this.mBitmapTextureAtlas, this,
						"SantaClaus_2.png", 0, 0, 3, 3);

		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

		this.mBitmapTextureAtlas = new Texture(512, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// One column and two rows, which gives the two frames the logo animation cycles through.
		this.mLogoTextureRegion = TextureRegionFactory.createTiledFromAsset(
				this.mBitmapTextureAtlas, this, "logo.png", 0, 0, 1, 2);

		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

		this.mBitmapTextureAtlas = new Texture(1024, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mHeaderTextureRegion = TextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "header.png", 0, 0);

		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

		// One 512x128 atlas holds the two switch tiles at x 0 and the star, rocket and burst
		// images at x 200, 250 and 290. These offsets must keep the images from overlapping.
		this.mBitmapTextureAtlas = new Texture(512, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mSwitchTextureRegion = TextureRegionFactory.createTiledFromAsset(
				this.mBitmapTextureAtlas, this, "switch.png", 0, 0, 2, 1);

		this.mStarTextureRegion = TextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "star.png", 200, 0);

		this.mRocketTextureRegion = TextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "framework1.png", 250, 0);
		this.mBurstTextureRegion = TextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this, "framework2.png", 290, 0);

		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

		this.mBitmapTextureAtlas = new Texture(512, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mSwitchFireworksTextureRegion = TextureRegionFactory
				.createTiledFromAsset(this.mBitmapTextureAtlas, this,
						"switch_framework.png", 0, 0, 2, 1);

		this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas);

		this.mBackTexture = new Texture(1024, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mBackTextureRegion = TextureRegionFactory.createFromAsset(
				this.mBackTexture, this, "bg.png", 0, 0);

		this.mEngine.getTextureManager().loadTexture(this.mBackTexture);

		// The length must equal the number of keys, because onAreaTouched indexes this array with
		// the key index. It must be created before loadSounds fills it.
		sWhiteSounds = new Sound[14];
		this.loadSounds();

		MusicFactory.setAssetBasePath("sfx/");
		// If the music fails to load, the exception is only printed and backgroundMusic stays
		// unassigned.
		try {
			this.backgroundMusic = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "music.mp3");
			this.backgroundMusic.setLooping(true);
			this.backgroundMusic.setVolume(1f);
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}

	}

	@Override
	public Scene onLoadScene() {
		// The lists must exist before addUpKeys and addDownKeys fill them.
		this.KeyUpObjects = new ArrayList<SpriteKey>();
		this.KeyDownObjects = new ArrayList<SpriteKey>();
		this.ColorObjects = new ArrayList<int[]>();

		// Red
		this.ColorObjects.add(new int[] { 255, 0, 0 });
		// Blue
		this.ColorObjects.add(new int[] { 0, 0, 255 });
		// Green
		this.ColorObjects.add(new int[] { 0, 255, 0 });
		// Yellow
		this.ColorObjects.add(new int[] { 255, 255, 0 });
		// Violet
		this.ColorObjects.add(new int[] { 240, 24, 227 });
		// Orange
		this.ColorObjects.add(new int[] { 255, 153, 0 });

		// Background
		this.mScene = new Scene(2);

		// The scene has two layers, and getLastChild returns the top one, where every sprite is
		// attached. The parallax speed and the entity factor are 0, so the single full-screen
		// background never scrolls.
		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(
				0, 0, 0, 0);
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0, new Sprite(
				0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, this.mBackTextureRegion)));
		this.mScene.setBackground(autoParallaxBackground);
		
		// onSceneTouchEvent consumes down events that no touch area handled.
		this.mScene.setOnSceneTouchListener(this);

		// Physics world
		this.mPhysicsWorld = new PhysicsWorld(
				new Vector2(0, 9.80665f), false);

		// Prepare Firework Pools
		ROCKET_POOL = new SpritePool(this.mRocketTextureRegion, this);
		// Both pools must exist before any touch or update handler can call launchRocket.
		BURST_POOL = new ParticleSystemCrashPool(
				this.mBurstTextureRegion, this);

		// Key Objects
		this.addUpKeys();
		// Up keys are attached before down keys, so each overlay draws above the up key at the
		// same position.
		this.addDownKeys();

		// Header
		Sprite header = new Sprite(0, 275, this.mHeaderTextureRegion);
		// The header at y 275 sits just above the keys, which start at y 320.
		this.mScene.getLastChild().attachChild(header);

		// Switch
		this.mSwitchFireworks = new AnimatedSprite(730, 275,
				this.mSwitchFireworksTextureRegion) {
			// Toggles only when the finger lifts, so one tap flips the switch once. The flag and
			// tile change are posted to the UI thread, and the method returns true so the touch is
			// consumed.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionUp()) {

					piano.this.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							if (piano.this.mFireworks) {
								piano.this.disableFireworks();
							} else {
								piano.this.enableFireworks();
							}
						}
					});

				}
				return true;
			}
		};
		// Tile 1 shows the on state, matching mFireworks starting true. mSwitch below starts on
		// tile 0, matching mMusic starting false.
		this.mSwitchFireworks.setCurrentTileIndex(1);

		this.mScene.getLastChild().attachChild(this.mSwitchFireworks);
		this.mScene.registerTouchArea(this.mSwitchFireworks);

		// Music switch, built the same way as the fireworks switch and toggling through
		// enableSound and disableSound.
		this.mSwitch = new AnimatedSprite(0, 275, this.mSwitchTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionUp()) {

					piano.this.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							if (piano.this.mMusic) {
								piano.this.disableSound();
							} else {
								piano.this.enableSound();
							}
						}
					});

				}
				return true;
			}
		}

		;

		this.mSwitch.setCurrentTileIndex(0);

		this.mScene.getLastChild().attachChild(this.mSwitch);
		this.mScene.registerTouchArea(this.mSwitch);

		// Animated Logo
		this.mLogoSprite = new AnimatedSprite(-1000, -1000,
				this.mLogoTextureRegion);
		// Cycles the two logo frames every 200 ms. The logo is created off-screen and then centred
		// at x = 400 - width / 2.
		this.mLogoSprite.animate(200);
		this.mScene.getLastChild().attachChild(this.mLogoSprite);
		this.mLogoSprite.setPosition(CAMERA_WIDTH * 0.5f
				- this.mLogoSprite.getWidth() * 0.5f, 275);

		// HUD
		this.createHUD();

		// Initialize Particle System
		this.initPSystem();

		this.mSantaClaus = new AnimatedSprite(-1000, -1000,
				this.mSantaClausTextureRegion);

		this.mScene.getLastChild().attachChild(this.mSantaClaus);
		this.mSantaClaus.animate(100);
		// Each frame moves the star emitter to the flyer's bottom centre, 20 px above its lower
		// edge, so the stars trail it. initPSystem has already created particleEmitter before this
		// handler can run.
		this.mSantaClaus.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {
				piano.this.particleEmitter.setCenter(
						piano.this.mSantaClaus.getX() + piano.this.mSantaClaus.getWidth() * 0.5f,
						piano.this.mSantaClaus.getY() + piano.this.mSantaClaus.getHeight() - 20);
			}

			@Override
			public void reset() {
			}
		});

		this.mSantaClaus2 = new AnimatedSprite(-1000, -1000,
				this.mSantaClaus2TextureRegion);
		this.mSantaClaus2.animate(100);
		this.mScene.getLastChild().attachChild(this.mSantaClaus2);
		this.mSantaClaus2.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Same tracking for the left-moving flyer, shifted 15 px further left than the
				// first.
				piano.this.particleEmitter2.setCenter(
						piano.this.mSantaClaus2.getX() + piano.this.mSantaClaus2.getWidth()
								* 0.5f - 15,
						piano.this.mSantaClaus2.getY()
								+ piano.this.mSantaClaus2.getHeight() - 20);
			}

			@Override
			public void reset() {

			}
		});

		// Steps the physics world every frame; onSceneTouchEvent uses its existence as the
		// condition for consuming touches.
		this.mScene.registerUpdateHandler(this.mPhysicsWorld);

		this.mScene.setOnAreaTouchListener(this);

		// The per-frame scheduler. Both checks compare wall-clock milliseconds, so they follow
		// real time rather than engine seconds.
		this.mScene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Check Santa Claus
				if (System.currentTimeMillis()
						- piano.this.mLaunchSantaClausTime >= piano.this.mLaunchSantaClausCoolDown) {
					// The time is stamped before the launch, so the next flight comes 15 s after
					// this one starts.
					piano.this.mLaunchSantaClausTime = System
							.currentTimeMillis();
					piano.this.launchSantaClaus();
				}

				// Check Fireworks
				if (piano.this.mMusic
						&& piano.this.mFireworks
						&& System.currentTimeMillis()
								- piano.this.mLaunchFireworkTime >= piano.this.mLaunchFireworkCoolDown) {
					piano.this.mLaunchFireworkTime = System
							.currentTimeMillis();
					// Picks a key index from 0 to 13. The rocket starts a quarter of the key's
					// width in from its left edge, at y 320 + 20 = 340.
					int keynum = piano.this.mRandom
							.nextInt(piano.this.KeyUpObjects.size());
					if (piano.this.mFireworks) {
						piano.this
								.launchRocket(
										piano.this.KeyUpObjects.get(keynum).getX()
												+ piano.this.KeyUpObjects.get(keynum).getWidth() * 0.25f,
										piano.this.KeyUpObjects.get(keynum).getY() + 20);
					}
				}
			}
		});

		return this.mScene;
	}

	// ===========================================================
	// SantaClaus
	// ===========================================================

	private void launchSantaClaus() {

		// A coin flip chooses direction. rand 0 moves mSantaClaus from x -200 to 1000, and
		// anything else moves mSantaClaus2 from x 1000 to -400.
		int rand = this.mRandom.nextInt(2);
		float tox, fromx, fromy, toy;

		// nextInt(250) - 50 gives -50 to 199, and adding nextFloat makes the start and end y
		// values fall in [-50, 200).
		fromy = this.mRandom.nextInt(250) - 50 + this.mRandom.nextFloat();
		toy = this.mRandom.nextInt(250) - 50 + this.mRandom.nextFloat();

		if (rand == 0) {
			this.mSantaClausToRight = true;
			fromx = -200;
			// Only the visible flyer's particle system spawns stars, so the hidden one leaves no
			// trail.
			this.particleSystem.setParticlesSpawnEnabled(true);
			this.particleSystem2.setParticlesSpawnEnabled(false);
			tox = 1000;
			this.mSantaClaus.setVisible(true);
			this.mSantaClaus2.setVisible(false);
			// Each flight lasts 10 s, which is shorter than the 15 s cooldown, so flights do not
			// overlap.
			this.mSantaClaus.registerEntityModifier(new MoveModifier(10f, fromx, tox,
					fromy, toy));

		} else {
			this.mSantaClausToRight = false;
			fromx = 1000;
			tox = -400;
			this.particleSystem2.setParticlesSpawnEnabled(true);
			this.particleSystem.setParticlesSpawnEnabled(false);
			this.mSantaClaus.setVisible(false);
			this.mSantaClaus2.setVisible(true);
			this.mSantaClaus2.registerEntityModifier(new MoveModifier(10f, fromx, tox,
					fromy, toy));
		}

	}

	// ===========================================================
	// Particle System
	// ===========================================================

	private void initPSystem() {
		// Set particle system
		this.particleEmitter = new CircleOutlineParticleEmitter(-300, -300, 1);
		this.particleSystem = new ParticleSystem(this.particleEmitter, 10, 15,
				50, this.mStarTextureRegion);

		// Pushes each new particle away from the emitter centre at 20 times its offset, which
		// spreads the stars outward from the ring.
		this.particleSystem
				.addParticleInitializer(new IParticleInitializer() {

					@Override
					public void onInitializeParticle(Particle pParticle) {
						pParticle.getPhysicsHandler().setVelocityX(
								(pParticle.getX() - piano.this.particleEmitter
										.getCenterX()) * 20);
						pParticle.getPhysicsHandler().setVelocityY(
								(pParticle.getY() - piano.this.particleEmitter
										.getCenterY()) * 20);

					}
				});

		// Additive blending makes overlapping stars brighten instead of covering each other.
		this.particleSystem
				.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		this.particleSystem.addParticleInitializer(new AccelerationInitializer(
				1f, 1f));
		this.particleSystem.addParticleInitializer(new AlphaInitializer(.2f));
		this.particleSystem
				.addParticleInitializer(new RotationInitializer(0, 360));
		// Stars start yellow (1, 1, 0) at alpha 0.2.
		this.particleSystem.addParticleInitializer(new ColorInitializer(1f, 1f,
				0));
		// Over 3.5 s the scale grows from 0.5 to 1 and green drops from 1 to 0.5, which shifts the
		// colour from yellow to orange. The particle expires at 3.5 s.
		this.particleSystem.addParticleModifier(new ScaleModifier(.5f, 1, 0,
				3.5f));
		this.particleSystem.addParticleModifier(new ExpireModifier(3.5f));
		this.particleSystem.addParticleModifier(new ColorModifier(1f, 1f, 1f,
				.5f, 0f, 0f, 0f, 3.5f));
		// Alpha rises from 0 to 1 between 0 and 0.2 s and falls from 1 to 0 between 2 and 3.5 s,
		// so each star fades out just before it expires.
		this.particleSystem
				.addParticleModifier(new AlphaModifier(0, 1, .2f, 1));
		this.particleSystem.addParticleModifier(new AlphaModifier(1f, 0f, 2f,
				3.5f));
		this.mScene.getLastChild().attachChild(this.particleSystem);

		// Same setup as the first system but driven by particleEmitter2. Both systems draw the
		// same star region.
		this.particleEmitter2 = new CircleOutlineParticleEmitter(-300, -300, 1);
		this.particleSystem2 = new ParticleSystem(this.particleEmitter2, 10,
				15, 50, this.mStarTextureRegion);
		this.particleSystem2
				.addParticleInitializer(new IParticleInitializer() {

					@Override
					public void onInitializeParticle(Particle pParticle) {
						pParticle.getPhysicsHandler().setVelocityX(
								(pParticle.getX() - piano.this.particleEmitter2
										.getCenterX()) * 20);
						pParticle.getPhysicsHandler().setVelocityY(
								(pParticle.getY() - piano.this.particleEmitter2
										.getCenterY()) * 20);

					}
				});

		this.particleSystem2.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		this.particleSystem2.addParticleInitializer(new AccelerationInitializer(
				1f, 1f));
		this.particleSystem2.addParticleInitializer(new AlphaInitializer(.2f));
		this.particleSystem2.addParticleInitializer(new RotationInitializer(0,
				360));
		this.particleSystem2.addParticleInitializer(new ColorInitializer(1f, 1f,
				0));
		this.particleSystem2.addParticleModifier(new ScaleModifier(.5f, 1, 0,
				3.5f));
		this.particleSystem2.addParticleModifier(new ExpireModifier(3.5f));
		this.particleSystem2.addParticleModifier(new ColorModifier(1f, 1f, 1f,
				.5f, 0f, 0f, 0f, 3.5f));
		this.particleSystem2.addParticleModifier(new AlphaModifier(0, 1, .2f,
				1));
		this.particleSystem2.addParticleModifier(new AlphaModifier(1f, 0f, 2f,
				3.5f));

		this.mScene.getLastChild().attachChild(this.particleSystem2);
	}

	@Override
	public void onLoadComplete() {

	}

	/**
	 * Resets every key: the up sprite is shown, its touched flag is cleared and its overlay is
	 * hidden. mLastKeyIndex is left unchanged, so the last key stays blocked until an up event
	 * resets it.
	 */
	private void releaseAllKeys() {
		for (int i = 0; i < this.KeyUpObjects.size(); i++) {
			this.KeyUpObjects.get(i).setVisible(true);
			this.KeyUpObjects.get(i).isTouched = false;
			this.KeyDownObjects.get(i).setVisible(false);
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			Scene.ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// On a down event, the touched up key sounds only if it is not the last key sounded and
		// not already flagged. Every other key's overlay is hidden. Example: tapping key 3 (i = 2)
		// shows overlay 2, plays white3 and sets mLastKeyIndex to 2; tapping it again before an up
		// event plays nothing.
		if (pSceneTouchEvent.isActionDown()) {
			for (int i = 0; i < this.KeyUpObjects.size(); i++) {
				if (pTouchArea.equals(this.KeyUpObjects.get(i))) {
					if (this.mLastKeyIndex != i && !this.KeyUpObjects.get(i).isTouched) {

						this.KeyDownObjects.get(i).setVisible(true);
						piano.sWhiteSounds[i].play();
						this.mLastKeyIndex = i;
						this.KeyUpObjects.get(i).isTouched = true;

						// Launch Firework
						if (this.mFireworks) {
							// Rockets from a tap start a quarter of the key's width in; rockets
							// from a slide start at the key's centre.
							this.launchRocket(
									this.KeyUpObjects.get(i).getX() + this.KeyUpObjects.get(i).getWidth()
											* .25f, this.KeyUpObjects.get(i).getY() + 20);
						}
					}
				} else {
					this.KeyDownObjects.get(i).setVisible(false);
				}
			}
			return true;

		} else if (pSceneTouchEvent.isActionMove()) {

			// Sliding onto a new key follows the same rules as a press, so dragging across the
			// keys plays each key once as it is entered.
			for (int i = 0; i < this.KeyUpObjects.size(); i++) {
				if (pTouchArea.equals(this.KeyUpObjects.get(i))) {
					if (this.mLastKeyIndex != i && !this.KeyUpObjects.get(i).isTouched) {

						this.KeyDownObjects.get(i).setVisible(true);
						piano.sWhiteSounds[i].play();
						this.mLastKeyIndex = i;
						this.KeyUpObjects.get(i).isTouched = true;

						// Launch Firework
						if (this.mFireworks) {
							this.launchRocket(
									this.KeyUpObjects.get(i).getX() + this.KeyUpObjects.get(i).getWidth()
											* .5f, this.KeyUpObjects.get(i).getY() + 20);
						}

						// One second after a slide reaches a key, every key is reset. The timer
						// unregisters itself, so it runs only once.
						piano.this.getEngine().registerUpdateHandler(
								new TimerHandler(1f, new ITimerCallback() {

									@Override
									public void onTimePassed(
											TimerHandler pTimerHandler) {
										piano.this.releaseAllKeys();
										piano.this.getEngine().unregisterUpdateHandler(pTimerHandler);
									}
								}));
					}
				} else {
					this.KeyDownObjects.get(i).setVisible(false);
				}
			}
			return true;

		} else if (pSceneTouchEvent.isActionUp()) {

			// Setting mLastKeyIndex to 100 unblocks every key. All overlays and touched flags are
			// cleared on release.
			this.mLastKeyIndex = this.iwhite = 100;

			for (int i = 0; i < this.KeyDownObjects.size(); i++) {
				this.KeyDownObjects.get(i).setVisible(false);
				this.KeyUpObjects.get(i).isTouched = false;
			}
			return true;
		}

		// Events other than down, move and up are not consumed.
		return false;
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent pSceneTouchEvent) {
		// Once the physics world exists, down events are consumed and other scene events are not.
		if (this.mPhysicsWorld != null) {
			return pSceneTouchEvent.isActionDown();
		}
		return false;
	}

	@Override
	public void onResumeGame() {

		super.onResumeGame();
		// Music resumes only if the switch was on, so a paused-off state stays silent.
		if (this.mMusic) {
			this.backgroundMusic.resume();
		}
	}

	@Override
	public void onPauseGame() {

		super.onPauseGame();
		if (this.mMusic) {
			this.backgroundMusic.pause();
		}
	}

	// ===========================================================
	// Pool Spawn
	// ===========================================================
	public void launchRocket(final float pX, final float pY) {

		// The rocket's top y is a random float in [0, 180). It flies straight up from pY, for
		// example from 340 to 90 over 1 s.
		final float toY = this.mRandom.nextInt(180) + this.mRandom.nextFloat();

		final Sprite rocket = ROCKET_POOL.obtainSprite(pX, pY);
		rocket.registerEntityModifier(new MoveModifier(1f, pX, pX, pY, toY));

		// Both timers fire after 1.1 s, just after the 1 s climb ends. One starts the burst at the
		// top and the other returns the rocket to the pool, and each unregisters itself.
		this.mEngine.registerUpdateHandler(new TimerHandler(1.1f,
				new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						piano.this.launchBurst(pX, toY);
						piano.this.mEngine.unregisterUpdateHandler(pTimerHandler);
					}
				}));

		this.mEngine.registerUpdateHandler(new TimerHandler(1.1f,
				new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						ROCKET_POOL.recyclePoolItem(rocket);
						piano.this.mEngine.unregisterUpdateHandler(pTimerHandler);
					}
				}));

	}

	public void launchBurst(final float pX, final float pY) {
		// Play Sound
		mBurstSound.play();

		// The two colours are drawn independently, so they may be the same; each particle starts
		// as color1 and blends to color2 between 1 s and 2 s.
		int[] color1 = this.ColorObjects.get(this.mRandom
				.nextInt(this.ColorObjects.size()));
		int[] color2 = this.ColorObjects.get(this.mRandom
				.nextInt(this.ColorObjects.size()));

		final ParticleSystem burst = BURST_POOL
				.obtainParticleSystem(pX, pY);

		burst.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		// Horizontal speed is between -60 and 60 and vertical speed between 50 and -50, so
		// particles scatter in every direction.
		burst
				.addParticleInitializer(new VelocityInitializer(-60, 60, 50, -50));
		burst
				.addParticleInitializer(new AccelerationInitializer(-20, 20,
						-20, 20));
		burst
				.addParticleInitializer(new RotationInitializer(0, 360));
		burst.addParticleInitializer(new ColorInitializer(
				color1[0] / 255f, color1[1] / 255f, color1[2] / 255f));
		burst
				.addParticleModifier(new ScaleModifier(0.5f, 1, 0, 0.5f));
		burst.addParticleModifier(new ScaleModifier(1f, 0.5f, 1,
				1.5f));
		// Each particle lives a random 3.5 to 4 s.
		burst.addParticleModifier(new ExpireModifier(3.5f, 4));
		burst.addParticleModifier(new ColorModifier(color1[0] / 255f,
				color2[0] / 255f, color1[1] / 255f, color2[1] / 255f, color1[2] / 255f,
				color2[2] / 255f, 1f, 2f));
		burst
				.addParticleModifier(new AlphaModifier(0, 1, 0, .5f));
		burst.addParticleModifier(new AlphaModifier(1, 0, 1.2f,
				2f));

		// Spawning stops after 0.2 s, so each burst is one short puff.
		this.mEngine.registerUpdateHandler(new TimerHandler(.2f,
				new ITimerCallback() {

					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						burst.setParticlesSpawnEnabled(false);
						piano.this.mEngine.unregisterUpdateHandler(pTimerHandler);
					}
				}));

		// The burst is returned to the pool after 4 s, when even the longest-lived particle (4 s)
		// has expired.
		this.mEngine.registerUpdateHandler(new TimerHandler(4f,
				new ITimerCallback() {

					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						BURST_POOL.recyclePoolItem(burst);

						piano.this.mEngine.unregisterUpdateHandler(pTimerHandler);
					}
				}));

	}
	// ===========================================================
	// Keys
	// ===========================================================

	private void addUpKeys() {

		// Keys sit at y 320, 60 px apart, so key n is at x = -15 + 60(n - 1): key 1 at -15 and key
		// 14 at 765. The list order sets each key's sound index, so key 8 looks like key 1 but
		// plays white8.
		float py = 320;

		// Key1
		SpriteKey key1 = new SpriteKey(-15, py, this.mKey1_UpTextureRegion);
		this.KeyUpObjects.add(key1);
		this.mScene.registerTouchArea(key1);
		this.mScene.getLastChild().attachChild(key1);

		// Key2
		SpriteKey key2 = new SpriteKey(45, py, this.mKey2_UpTextureRegion);
		this.KeyUpObjects.add(key2);
		this.mScene.registerTouchArea(key2);
		this.mScene.getLastChild().attachChild(key2);

		// Key3
		SpriteKey key3 = new SpriteKey(105, py, this.mKey3_UpTextureRegion);
		this.KeyUpObjects.add(key3);
		this.mScene.registerTouchArea(key3);
		this.mScene.getLastChild().attachChild(key3);

		// Key4
		SpriteKey key4 = new SpriteKey(165, py, this.mKey4_UpTextureRegion);
		this.KeyUpObjects.add(key4);
		this.mScene.registerTouchArea(key4);
		this.mScene.getLastChild().attachChild(key4);

		// Key5
		SpriteKey key5 = new SpriteKey(225, py, this.mKey5_UpTextureRegion);
		this.KeyUpObjects.add(key5);
		this.mScene.registerTouchArea(key5);
		this.mScene.getLastChild().attachChild(key5);

		// Key6
		SpriteKey key6 = new SpriteKey(285, py, this.mKey6_UpTextureRegion);
		this.KeyUpObjects.add(key6);
		this.mScene.registerTouchArea(key6);
		this.mScene.getLastChild().attachChild(key6);

		// Key7
		SpriteKey key7 = new SpriteKey(345, py, this.mKey7_UpTextureRegion);
		this.KeyUpObjects.add(key7);
		this.mScene.registerTouchArea(key7);
		this.mScene.getLastChild().attachChild(key7);

		// Key8
		SpriteKey key8 = new SpriteKey(405, py, this.mKey1_UpTextureRegion);
		this.KeyUpObjects.add(key8);
		this.mScene.registerTouchArea(key8);
		this.mScene.getLastChild().attachChild(key8);

		// Key9
		SpriteKey key9 = new SpriteKey(465, py, this.mKey2_UpTextureRegion);
		this.KeyUpObjects.add(key9);
		this.mScene.registerTouchArea(key9);
		this.mScene.getLastChild().attachChild(key9);

		// Key10
		SpriteKey key10 = new SpriteKey(525, py, this.mKey3_UpTextureRegion);
		this.KeyUpObjects.add(key10);
		this.mScene.registerTouchArea(key10);
		this.mScene.getLastChild().attachChild(key10);

		// Key11
		SpriteKey key11 = new SpriteKey(585, py, this.mKey4_UpTextureRegion);
		this.KeyUpObjects.add(key11);
		this.mScene.registerTouchArea(key11);
		this.mScene.getLastChild().attachChild(key11);

		// Key12
		SpriteKey key12 = new SpriteKey(645, py, this.mKey5_UpTextureRegion);
		this.KeyUpObjects.add(key12);
		this.mScene.registerTouchArea(key12);
		this.mScene.getLastChild().attachChild(key12);

		// Key13
		SpriteKey key13 = new SpriteKey(705, py, this.mKey6_UpTextureRegion);
		this.KeyUpObjects.add(key13);
		this.mScene.registerTouchArea(key13);
		this.mScene.getLastChild().attachChild(key13);

		// Key14
		SpriteKey key14 = new SpriteKey(765, py, this.mKey7_UpTextureRegion);
		this.KeyUpObjects.add(key14);
		this.mScene.registerTouchArea(key14);
		this.mScene.getLastChild().attachChild(key14);

	}

	/**
	 * The overlays use the same positions and order as the up keys, so index i in KeyDownObjects
	 * sits on top of index i in KeyUpObjects. They start hidden and are also registered as touch
	 * areas.
	 */
	private void addDownKeys() {
		float py = 320;

		// Key1
		SpriteKey key1 = new SpriteKey(-15, py, this.mKey1_DownTextureRegion);
		key1.setVisible(false);
		this.KeyDownObjects.add(key1);
		this.mScene.registerTouchArea(key1);
		this.mScene.getLastChild().attachChild(key1);

		// Key2
		SpriteKey key2 = new SpriteKey(45, py, this.mKey2_DownTextureRegion);
		key2.setVisible(false);
		this.KeyDownObjects.add(key2);
		this.mScene.registerTouchArea(key2);
		this.mScene.getLastChild().attachChild(key2);

		// Key3
		SpriteKey key3 = new SpriteKey(105, py, this.mKey3_DownTextureRegion);
		key3.setVisible(false);
		this.KeyDownObjects.add(key3);
		this.mScene.registerTouchArea(key3);
		this.mScene.getLastChild().attachChild(key3);

		// Key4
		SpriteKey key4 = new SpriteKey(165, py, this.mKey4_DownTextureRegion);
		key4.setVisible(false);
		this.KeyDownObjects.add(key4);
		this.mScene.registerTouchArea(key4);
		this.mScene.getLastChild().attachChild(key4);

		// Key5
		SpriteKey key5 = new SpriteKey(225, py, this.mKey5_DownTextureRegion);
		key5.setVisible(false);
		this.KeyDownObjects.add(key5);
		this.mScene.registerTouchArea(key5);
		this.mScene.getLastChild().attachChild(key5);

		// Key6
		SpriteKey key6 = new SpriteKey(285, py, this.mKey6_DownTextureRegion);
		key6.setVisible(false);
		this.KeyDownObjects.add(key6);
		this.mScene.registerTouchArea(key6);
		this.mScene.getLastChild().attachChild(key6);

		// Key7
		SpriteKey key7 = new SpriteKey(345, py, this.mKey7_DownTextureRegion);
		key7.setVisible(false);
		this.KeyDownObjects.add(key7);
		this.mScene.registerTouchArea(key7);
		this.mScene.getLastChild().attachChild(key7);

		// Key8
		SpriteKey key8 = new SpriteKey(405, py, this.mKey1_DownTextureRegion);
		key8.setVisible(false);
		this.KeyDownObjects.add(key8);
		this.mScene.registerTouchArea(key8);
		this.mScene.getLastChild().attachChild(key8);

		// Key9
		SpriteKey key9 = new SpriteKey(465, py, this.mKey2_DownTextureRegion);
		key9.setVisible(false);
		this.KeyDownObjects.add(key9);
		this.mScene.registerTouchArea(key9);
		this.mScene.getLastChild().attachChild(key9);

		// Key10
		SpriteKey key10 = new SpriteKey(525, py, this.mKey3_DownTextureRegion);
		key10.setVisible(false);
		this.KeyDownObjects.add(key10);
		this.mScene.registerTouchArea(key10);
		this.mScene.getLastChild().attachChild(key10);

		// Key11
		SpriteKey key11 = new SpriteKey(585, py, this.mKey4_DownTextureRegion);
		key11.setVisible(false);
		this.KeyDownObjects.add(key11);
		this.mScene.registerTouchArea(key11);
		this.mScene.getLastChild().attachChild(key11);

		// Key12
		SpriteKey key12 = new SpriteKey(645, py, this.mKey5_DownTextureRegion);
		key12.setVisible(false);
		this.KeyDownObjects.add(key12);
		this.mScene.registerTouchArea(key12);
		this.mScene.getLastChild().attachChild(key12);

		// Key13
		SpriteKey key13 = new SpriteKey(705, py, this.mKey6_DownTextureRegion);
		key13.setVisible(false);
		this.KeyDownObjects.add(key13);
		this.mScene.registerTouchArea(key13);
		this.mScene.getLastChild().attachChild(key13);

		// Key14
		SpriteKey key14 = new SpriteKey(765, py, this.mKey7_DownTextureRegion);
		key14.setVisible(false);
		this.KeyDownObjects.add(key14);
		this.mScene.registerTouchArea(key14);
		this.mScene.getLastChild().attachChild(key14);

	}

	/**
	 * Loads white1.ogg to white14.ogg from sfx/ into indexes 0 to 13, then the burst sound. An
	 * IOException is only logged, and any sound not yet loaded stays null.
	 */
	private void loadSounds() {
		final SoundManager soundManager = this.mEngine.getSoundManager();
		SoundFactory.setAssetBasePath("sfx/");

		try {
			final int len = piano.sWhiteSounds.length;
			for (int i = 0; i < len; i++) {
				piano.sWhiteSounds[i] = SoundFactory.createSoundFromAsset(
						soundManager, this, "white" + (i + 1) + ".ogg");
			}
			piano.mBurstSound = SoundFactory.createSoundFromAsset(soundManager, this,
					"framework.ogg");
		} catch (final IOException e) {
			Debug.e(e.toString());
		}
	}

	@Override
	public void onBackPressed() {

		// Ends the activity at once when Back is pressed.
		finish();
	}

	/**
	 * The HUD is attached to the camera empty; nothing is added to it here.
	 */
	private void createHUD() {
		// CREATE HUD
		this.hud = new HUD();

		// ATTACH TO CAMERA
		this.mCamera.setHUD(this.hud);
	}

	/**
	 * The tile always matches the flag: 1 means on and 0 means off.
	 */
	private void enableFireworks() {
		this.mFireworks = true;
		this.mSwitchFireworks.setCurrentTileIndex(1);
	}

	private void disableFireworks() {
		this.mFireworks = false;
		this.mSwitchFireworks.setCurrentTileIndex(0);
	}

	/**
	 * Restarts the music from the beginning and resets the rocket timer, so the first automatic
	 * rocket waits 3150 ms. mLastKeyIndex is set to 101, which unblocks every key.
	 */
	private void enableSound() {
		this.mMusic = true;
		this.mLastKeyIndex = this.iwhite = 101;
		this.backgroundMusic.seekTo(0);
		this.backgroundMusic.play();
		this.mLaunchFireworkTime = System.currentTimeMillis();
		this.mSwitch.setCurrentTileIndex(1);
	}

	/**
	 * Pausing keeps the music's position, but enableSound seeks back to 0 before playing again.
	 */
	private void disableSound() {
		this.mMusic = false;
		this.backgroundMusic.pause();
		this.mSwitch.setCurrentTileIndex(0);
	}
}
