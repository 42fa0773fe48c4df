/* Stand-in for AndEngine GLES1: turns a MotionEvent into the engine's touches. */
package org.anddev.andengine.input.touch.controller;

import android.view.MotionEvent;

import org.anddev.andengine.engine.Engine;

public interface ITouchController {
	void onHandleMotionEvent(MotionEvent pMotionEvent, Engine pEngine);
}
