/*
 * Per-app catalogue: display names for each spinner and, by the same position index, the images
 * for flowers, background, grass and particles.
 */
package com.fenrovo.flowers;

import com.fenrovo.opengl.Image;

public abstract class FlowerHelper {
	public abstract String[] getFlowerStrings();

	public abstract String[] getBackgroundStrings();

	public abstract String[] getGrassStrings();

	public abstract String[] getParticleStrings();

	public abstract Image[] getFlowerImages(int pos);

	public abstract Image getBackgroundImage(int pos);

	public abstract Image[] getGrassImages(int pos);

	public abstract Image[] getParticleImages(int pos);
}
