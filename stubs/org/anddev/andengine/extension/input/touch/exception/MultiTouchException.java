/* Stand-in for AndEngine GLES1 (multi-touch extension): nothing in the stand-in throws it. */
package org.anddev.andengine.extension.input.touch.exception;

public class MultiTouchException extends RuntimeException {
}
