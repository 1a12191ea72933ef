/*
 * Describes a drawable resource: its id, its size in scene units and its preferred bitmap format,
 * which is ARGB_8888 unless one is given.
 */
package com.fenrovo.opengl;

import android.graphics.Bitmap;

public class Image {
	public int resource;
	public float width, height;
	public Bitmap.Config config = Bitmap.Config.ARGB_8888;

	public Image(int x, int y, int resource, float width, float height) {
		this.resource = resource;
		this.width = width;
		this.height = height;
	}

	public Image(int resource, float width, float height, Bitmap.Config config) {
		this(0, 0, resource, width, height);
		this.config = config;
	}
}
