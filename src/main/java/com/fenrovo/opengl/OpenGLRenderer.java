/*
 * Adapter from GLSurfaceView callbacks to the engine: surface creation runs init, size changes run
 * setSize, and each frame runs draw, all on the GL thread.
 */
package com.fenrovo.opengl;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class OpenGLRenderer implements GLSurfaceView.Renderer {
	public OpenGLEngine engine;

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		engine.init(gl);
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		engine.setSize(gl, width, height);
	}

	public void onDrawFrame(GL10 gl) {
		engine.draw(gl);
	}
}
