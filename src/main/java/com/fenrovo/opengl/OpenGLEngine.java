/*
 * Base engine driven from the GL thread. init sets blending and texturing, setSize builds a 45°
 * perspective projection, and each draw times the frame, eases the camera offset, sorts sprites by
 * depth, then ticks and draws each one. Sprites share the plane arrays in drawables, keyed by
 * sprite class.
 */
package com.fenrovo.opengl;

import android.content.Context;
import android.opengl.GLU;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class OpenGLEngine {
	public Context context;
	public ArrayList<Sprite> sprites = new ArrayList<Sprite>();
	public Drawables drawables = new Drawables();
	public Random rand = new Random();
	public boolean initialized;
	public int width, height;
	public float aspect, offsetX, realOffsetX, tf;
	public long millis;

	public static class Drawables extends HashMap<Class, Plane[]> {
		public Plane[] getPlanes(Class c) {
			return get(c);
		}
	}

	public void start(Context c) {
		context = c;
	}

	public void init(GL10 gl) {
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glClearColor(0.53f, 0.81f, 0.92f, 1);
		initialized = true;
	}

	public void setSize(GL10 gl, int width, int height) {
		this.width = width;
		this.height = height;
		aspect = (float) width / height;
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		GLU.gluPerspective(gl, 45, aspect, 1, 1000);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
	}

	public void setOffset(float x, float y) {
		offsetX = x;
	}

	public void doubleTap(float x, float y) {
	}

	public synchronized void draw(GL10 gl) {
		long now = SystemClock.uptimeMillis();
		// Frame time in 16 ms steps, 1 on the first frame; a 32 ms gap gives 2.
		tf = millis == 0 ? 1 : (now - millis) / 16f;
		millis = now;
		// Moves a tenth of the remaining way each frame: from 0 toward 10 it goes 1, then 1.9.
		realOffsetX += (offsetX - realOffsetX) * 0.1f;
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// Ascending z draws the farthest sprites first, so nearer ones paint over them without
		// depth testing.
		Collections.sort(sprites);
		for (Sprite s : sprites)
			s.tick();
		for (Sprite s : sprites)
			s.draw(gl);
	}

	public boolean isVisible(Sprite s) {
		// Same half-width formula as FlowerEngine.getX, widened by half the plane so partly
		// visible sprites count.
		return Math.abs(s.x - realOffsetX) < Math.abs(s.z) * aspect * 0.415f
				+ s.plane.width / 2;
	}

	public synchronized void removeSprites(Class c) {
		// Matches the exact class only, so removing Grass leaves Flower sprites in place.
		for (Iterator<Sprite> i = sprites.iterator(); i.hasNext();)
			if (i.next().getClass() == c)
				i.remove();
	}

	public void clearTexture(GL10 gl, int[] texture) {
		gl.glDeleteTextures(1, texture, 0);
		texture[0] = 0;
	}
}
