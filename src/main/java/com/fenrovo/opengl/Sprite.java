/*
 * Positioned object drawn by the engine: draw moves to x minus the camera offset, y and z, then
 * draws its plane, and compareTo sorts farther sprites first.
 */
package com.fenrovo.opengl;

import javax.microedition.khronos.opengles.GL10;

public class Sprite implements Comparable<Sprite> {
	public float x, y, z;
	public Plane plane;
	public OpenGLEngine engine;

	public void registerEngine(OpenGLEngine engine) {
		this.engine = engine;
	}

	public void tick() {
	}

	public void draw(GL10 gl) {
		gl.glLoadIdentity();
		gl.glTranslatef(x - engine.realOffsetX, y, z);
		plane.draw(gl);
	}

	public int compareTo(Sprite s) {
		return Float.compare(z, s.z);
	}
}
