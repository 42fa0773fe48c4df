/* Stand-in for AndEngine GLES1: the engine hands it to MusicFactory; it holds nothing here. */
package org.anddev.andengine.audio.music;

public class MusicManager {
}
