/*
 * Image that also carries sway settings; FlowerEngine.Grass copies the speed and both tilt factors
 * from it to animate plants.
 */
package com.fenrovo.flowers;

import android.graphics.Bitmap;

import com.fenrovo.opengl.Image;

public class FlowerImage extends Image {
	public double swayLevelX, swayLevelZ, swaySpeed;

	public FlowerImage(int resource, float width, float height,
			Bitmap.Config config, double swayLevelX, double swayLevelZ,
			double swaySpeed) {
		super(resource, width, height, config);
		this.swayLevelX = swayLevelX;
		this.swayLevelZ = swayLevelZ;
		this.swaySpeed = swaySpeed;
	}
}
