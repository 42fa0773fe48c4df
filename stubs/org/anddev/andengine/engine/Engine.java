/*
 * Stand-in for AndEngine GLES1. It draws nothing: while started it ticks about every 16 ms on the main looper, handing
 * the seconds passed to its update handlers and its scene, and it turns the render surface view's touches into scene
 * touches in camera coordinates.
 */
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.controller.ITouchController;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {
	private static final long TICK_MILLISECONDS = 16;

	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<TouchEvent> mTouchEventsOnUpdateThread = new ArrayList<TouchEvent>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private ITouchController mTouchController;
	private Scene mScene;
	private int mSurfaceWidth;
	private int mSurfaceHeight;
	private long mLastTickMilliseconds;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			Engine.this.onUpdate((now - Engine.this.mLastTickMilliseconds) / 1000f);
			Engine.this.mLastTickMilliseconds = now;
			Engine.this.mHandler.postDelayed(this, TICK_MILLISECONDS);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
		this.mCamera = pEngineOptions.getCamera();
	}

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	public void setTouchController(final ITouchController pTouchController) {
		this.mTouchController = pTouchController;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public void start() {
		this.mLastTickMilliseconds = SystemClock.uptimeMillis();
		this.mHandler.removeCallbacks(this.mTick);
		this.mHandler.postDelayed(this.mTick, TICK_MILLISECONDS);
	}

	public void stop() {
		this.mHandler.removeCallbacks(this.mTick);
	}

	public void setSurfaceSize(final int pSurfaceWidth, final int pSurfaceHeight) {
		this.mSurfaceWidth = pSurfaceWidth;
		this.mSurfaceHeight = pSurfaceHeight;
	}

	/** Without a touch controller, only single touch: the first pointer's down, move, up and cancel. */
	public boolean onTouch(final MotionEvent pMotionEvent) {
		if (this.mTouchController != null) {
			this.mTouchController.onHandleMotionEvent(pMotionEvent, this);
		} else if (pMotionEvent.getActionMasked() <= MotionEvent.ACTION_CANCEL) {
			this.onTouchEvent(pMotionEvent.getActionMasked(), pMotionEvent, 0);
		}
		// AndEngine's Engine drops touches and returns false while not running; this stub handles
		// them and returns true even after stop.
		return true;
	}

	public void onTouchEvent(final int pAction, final MotionEvent pMotionEvent, final int pPointerIndex) {
		final TouchEvent touchEvent = new TouchEvent(pAction,
				this.mCamera.getMinX() + pMotionEvent.getX(pPointerIndex) * this.mCamera.getWidth() / this.mSurfaceWidth,
				this.mCamera.getMinY() + pMotionEvent.getY(pPointerIndex) * this.mCamera.getHeight() / this.mSurfaceHeight);
		if (this.mEngineOptions.getTouchOptions().isRunOnUpdateThread()) {
			this.mTouchEventsOnUpdateThread.add(touchEvent);
		} else {
			this.onSceneTouchEvent(touchEvent);
		}
	}

	private void onSceneTouchEvent(final TouchEvent pTouchEvent) {
		if (this.mScene != null) {
			this.mScene.onSceneTouchEvent(pTouchEvent);
		}
	}

	private void onUpdate(final float pSecondsElapsed) {
		final ArrayList<TouchEvent> touchEvents = new ArrayList<TouchEvent>(this.mTouchEventsOnUpdateThread);
		this.mTouchEventsOnUpdateThread.clear();
		for (final TouchEvent touchEvent : touchEvents) {
			this.onSceneTouchEvent(touchEvent);
		}
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
	}
}
