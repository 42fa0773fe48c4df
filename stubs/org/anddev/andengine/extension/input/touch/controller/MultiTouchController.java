/* Stand-in for AndEngine GLES1 (multi-touch extension): hands every pointer's down, move and up to the engine. */
package org.anddev.andengine.extension.input.touch.controller;

import android.view.MotionEvent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.input.touch.controller.ITouchController;

public class MultiTouchController implements ITouchController {
	@Override
	public void onHandleMotionEvent(final MotionEvent pMotionEvent, final Engine pEngine) {
		switch (pMotionEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				pEngine.onTouchEvent(MotionEvent.ACTION_DOWN, pMotionEvent, pMotionEvent.getActionIndex());
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				pEngine.onTouchEvent(MotionEvent.ACTION_UP, pMotionEvent, pMotionEvent.getActionIndex());
				break;
			default:
				for (int i = 0; i < pMotionEvent.getPointerCount(); i++) {
					pEngine.onTouchEvent(pMotionEvent.getActionMasked(), pMotionEvent, i);
				}
		}
	}
}
