/*
 * Supplies the menu labels and the image sets that the engine loads for flowers, grass, particles,
 * the background and trees. Flower, background and tree getters ignore pos. The grass and particle
 * getters choose a set from pos.
 */
package com.fenrovo.seaofpoppies;

import android.graphics.Bitmap;

import com.fenrovo.flowers.FlowerHelper;
import com.fenrovo.flowers.FlowerImage;
import com.fenrovo.opengl.Image;

public class FinalHelper extends FlowerHelper {

	public String[] getTreeStrings() {
		return new String[] { "Maple Tree", "Oak Tree" };
	}

	@Override
	public String[] getFlowerStrings() {
		return new String[] { "Clovers", "Daisies" };
	}

	@Override
	public String[] getBackgroundStrings() {
		return new String[] { "Forest", "Distant Trees" };
	}

	@Override
	public String[] getGrassStrings() {
		return new String[] { "Barley", "Grass" };
	}

	@Override
	public String[] getParticleStrings() {
		return new String[] { "Poppy Petals", "Spinning Seeds", "White Petals" };
	}

	@Override
	public Image[] getFlowerImages(int pos) {
		// Each flower image is 0.35 wide by 0.7 tall. The four entries differ only in their
		// drawable and in the fifth argument, 64 to 66.
		float size = 0.7f;
		return new Image[] {
				new FlowerImage(R.drawable.poppy1, size * 0.5f, size,
						Bitmap.Config.ARGB_4444, 64d, 0, .0006d),
				new FlowerImage(R.drawable.poppy3, size * 0.5f, size,
						Bitmap.Config.ARGB_4444, 65d, 0, .0006d),
				new FlowerImage(R.drawable.poppy4, size * 0.5f, size,
						Bitmap.Config.ARGB_4444, 65d, 0, .0006d),
				new FlowerImage(R.drawable.poppy5, size * 0.5f, size,
						Bitmap.Config.ARGB_4444, 66d, 0, .0006d) };
	}

	@Override
	public Image getBackgroundImage(int pos) {
		return new Image(0, 0, R.drawable.background, 1, 0.25f);
	}

	/**
	 * Returns the same image for every tree index, so both tree labels draw alike.
	 */
	public Image getTreeImage(int pos) {
		return new Image(0, 0, R.drawable.stonepine, 12, 12);
	}

	@Override
	public Image[] getGrassImages(int pos) {
		// Index 0 returns one barley FlowerImage of 0.9 by 0.45. Any other index returns two plain
		// grass images of the same size.
		if (pos == 0) {
			float size = 0.9f;
			return new Image[] { new FlowerImage(R.drawable.barley,
					size, size * 0.5f, Bitmap.Config.ARGB_4444, 0d, 70d,
					.0015d) };
		} else {
			float size = 0.9f;
			return new Image[] { new Image(R.drawable.grass2, size, size * 0.5f,
					Bitmap.Config.ARGB_4444), new Image(R.drawable.grass3, size,
					size * 0.5f, Bitmap.Config.ARGB_4444) };
		}
	}

	@Override
	public Image[] getParticleImages(int pos) {
		// Index 0 gives two square petals of 0.22. Index 1 gives seeds of 0.1 × 0.2 and 0.1 × 0.1.
		// Any other index falls through to a single white petal of 0.17.
		if (pos == 0) {
			float size = 0.22f;
			return new Image[] { new Image(R.drawable.petal1, size, size,
					Bitmap.Config.ARGB_4444),
					new Image(R.drawable.petal2, size, size,
							Bitmap.Config.ARGB_4444) };
		}
		else if (pos == 1) {
			float size = 0.2f;
			return new Image[] { new Image(R.drawable.seed1, size * 0.5f, size,
					Bitmap.Config.ARGB_4444),
					new Image(R.drawable.seed2, size * 0.5f, size * 0.5f,
							Bitmap.Config.ARGB_4444) };
		} else {
			float size = 0.17f;
			return new Image[] { new Image(R.drawable.whitepetal1, size, size,
					Bitmap.Config.ARGB_4444) };
		}
	}
}
