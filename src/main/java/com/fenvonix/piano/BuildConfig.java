package com.fenvonix.piano;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
