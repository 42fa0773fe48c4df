/* Stand-in for AndEngine GLES1: a plain holder that the camera keeps; this project puts nothing on it. */
package org.anddev.andengine.engine.camera.hud;

public class HUD {
}
