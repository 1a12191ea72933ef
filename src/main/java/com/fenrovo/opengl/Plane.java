/*
 * Textured quad centred on the origin. It decodes its image resource into a GL texture on
 * construction and keeps a vertex buffer sized to width and height. It draws as a four-vertex
 * triangle strip tinted by color and alpha.
 */
package com.fenrovo.opengl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Plane {
	public int[] texture = new int[1];
	public float width, height, origWidth, origHeight, alpha = 1;
	public Image image;
	OpenGLEngine engine;
	int color = Color.WHITE;
	FloatBuffer vertices;
	/**
	 * Shared by all planes, in the same order as the vertices, with t flipped so the bitmap's top
	 * row lands at the top.
	 */
	static FloatBuffer coordinates = buffer(0, 1, 1, 1, 0, 0, 1, 0);

	public Plane(GL10 gl, Image image, OpenGLEngine engine) {
		this.image = image;
		this.engine = engine;
		origWidth = image.width;
		origHeight = image.height;
		// The image size is the starting size; origWidth and origHeight keep it for later scaling.
		setSize(origWidth, origHeight);
		loadTexture(gl);
	}

	void loadTexture(GL10 gl) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = image.config;
		Bitmap bitmap = BitmapFactory.decodeResource(
				engine.context.getResources(), image.resource, options);
		// Needs a current GL context, so this must run on the GL thread.
		gl.glGenTextures(1, texture, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		// Once uploaded, GL holds the pixels and the bitmap is released.
		bitmap.recycle();
	}

	static FloatBuffer buffer(float... values) {
		// GL reads from a direct buffer in native byte order, and position 0 makes it read from
		// the start.
		FloatBuffer b = ByteBuffer.allocateDirect(values.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		b.put(values).position(0);
		return b;
	}

	public void setSize(float width, float height) {
		// Corners at ± half width and height, so a 2 by 1 plane spans x -1..1 and y -0.5..0.5.
		float x = (this.width = width) / 2, y = (this.height = height) / 2;
		vertices = buffer(-x, -y, x, -y, -x, y, x, y);
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void draw(GL10 gl) {
		// Name 0 means no texture, as after clearTexture, so the texture is reloaded on demand.
		if (texture[0] == 0)
			loadTexture(gl);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture[0]);
		gl.glColor4f(Color.red(color) / 255f, Color.green(color) / 255f,
				Color.blue(color) / 255f, alpha);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, coordinates);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}
}
