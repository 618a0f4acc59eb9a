package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Device stand-in for tests: EGL10's constants build one of these, and the platform's reaches
 * GL natives that Robolectric does not have.
 */
public class EGLContextImpl extends EGLContext {

	public EGLContextImpl(long handle) {
	}

	@Override
	public GL getGL() {
		// The platform returns a GL here, but this stub returns null.
		return null;
	}
}
