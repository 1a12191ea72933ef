/*
 * Specializes the flower engine with its own helper, its own settings and two swaying tree
 * sprites. Each draw checks the settings' tree model against the last loaded one and calls
 * loadTree before normal drawing when they differ. Planting gives each flower a random vertical
 * offset and freezes the grass at the starting depth. Particle loading picks petals or spinning
 * seeds from the settings.
 */
package com.fenrovo.seaofpoppies;

import android.content.Context;
import android.graphics.Color;

import com.fenrovo.flowers.FlowerEngine;
import com.fenrovo.opengl.Image;
import com.fenrovo.opengl.Plane;
import com.fenrovo.opengl.Sprite;
import com.kaleghis.game.Util;

import javax.microedition.khronos.opengles.GL10;

public class FinalEngine extends FlowerEngine {
	public Tree tree;
	public int treeModel = -1;

	public FinalEngine() {
		registerHelper(new FinalHelper());
	}

	public void start(Context c) {
		super.start(c);
		registerSettings(new FinalSettings(c));
	}

	@Override
	public void initFlowerDraw() {
		super.initFlowerDraw();
		if (!ls.silhouette)
			flowerColor = Util.colorTransition(flowerColor, Color.WHITE, 0.5f);
	}

	@Override
	public void init(GL10 gl) {
		// Only the first call runs the base init and applies these tuning values; later calls do
		// nothing.
		if (!initialized) {
			super.init(gl);
			fs.swayLevel = 10;
			grassXDistance = 0.75f;
			maxHorizonLevel = 0.5f;
			particleClass = Petal.class;
			backgroundClass = FinalBackground.class;
		}
	}

	public void doubleTap(float x, float y) {
		rearrangeFlowers();
	}

	@Override
	public void draw(GL10 gl) {
		// treeModel starts at -1, so the first draw always loads trees, and any later change of
		// the setting reloads them.
		if (treeModel != ((FinalSettings) fs).treeModel)
			loadTree(gl);
		super.draw(gl);
	}

	@Override
	public void setOffset(float x, float y) {
	}

	public void setFlowerSize() {
		super.setFlowerSize();
		Plane[] planes = drawables.getPlanes(Grass.class);
		for (Plane p : planes) {
			int size = fs.flowerSize;
			// Grass is rescaled only when flowerSize lies outside 30..40, using the clamped size:
			// 60 clamps to 40, giving 0.5 + 4 × 0.4 = 2.1 times the original width and height.
			if (size > 40 || size < 30) {
				if (size > 40)
					size = 40;
				if (size < 30)
					size = 30;
				p.setSize(p.origWidth * 0.5f + p.origWidth * 4 * (size / 100f),
						p.origHeight * 0.5f + p.origHeight * 4
								* (size / 100f));
				plantGrass();
			}
		}
	}

	@Override
	public void setSize(GL10 gl, int width, int height) {
		super.setSize(gl, width, height);
	}

	@Override
	public void plantFlowers() {
		super.plantFlowers();
		synchronized (this) {
			for (Sprite s : sprites) {
				if (s instanceof Flower) {
					Flower f = (Flower) s;
					// nextFloat in [0,1) gives an offset in (-0.5, -0.2].
					f.yOffset = rand.nextFloat() * -0.3f - 0.2f;
				}
			}
		}
	}

	@Override
	public void plantGrass() {
		if (fs.grassModel == 0)
			grassXDistance = 0.75f;
		else
			grassXDistance = 1.0f;
		super.plantGrass();
		for (Sprite s : sprites) {
			// make the main grass still
			if (s instanceof Grass && s.z == -startZ) {
				((Grass) s).swaySpeed = 0;
				((Grass) s).swayLevelX = 0;
				((Grass) s).swayLevelZ = 0;
			}
		}
	}

	@Override
	public void loadParticles(GL10 gl) {
		// Removes particles of the class still in use before the setting switches it.
		removeSprites(particleClass);
		if (fs.particleModel == 1)
			particleClass = SpinningSeed.class;
		else
			particleClass = Petal.class;
		super.loadParticles(gl);
	}

	public void loadTree(GL10 gl) {
		// Recorded first so the next draw sees a match and does not reload.
		treeModel = ((FinalSettings) fs).treeModel;
		if (tree != null) {
			if (tree.plane != null && tree.plane.texture != null)
				clearTexture(gl, tree.plane.texture);
		} else {
			// On first load, two trees share one image at depths -80 and -60. The field keeps only
			// the second tree.
			removeSprites(Tree.class);
			Image img = ((FinalHelper) helper).getTreeImage(treeModel);
			tree = new Tree(this);
			tree.z = -80;
			tree.x = -20;
			tree.plane = new Plane(gl, img, this);
			sprites.add(tree);
			tree = new Tree(this);
			tree.z = -60;
			tree.x = 10;
			tree.plane = new Plane(gl, img, this);
			sprites.add(tree);
		}
	}

	public class Tree extends Sprite {

		public Tree(FinalEngine fe) {
			registerEngine(fe);
		}

		@Override
		public void tick() {
			super.tick();
			// An off-screen tree jumps to |z| × aspect × 0.415 plus half its width away from
			// realOffsetX, on the side that offsetX lies toward.
			if (!isVisible(this))
				if (realOffsetX < offsetX)
					x = realOffsetX + Math.abs(z) * aspect * 0.415f
							+ plane.width * .5f;
				else
					x = realOffsetX - Math.abs(z) * aspect * 0.415f
							- plane.width * .5f;
		}

		@Override
		public void draw(GL10 gl) {
			y = getPlantY(this);
			gl.glLoadIdentity();
			// Translates to the tree's base, rotates by sin(millis/1000), which stays within ±1
			// degree, then lifts the plane 0.4 of its height, so the sway pivots near the base.
			gl.glTranslatef(x - realOffsetX, y - plane.height * 0.5f, z);
			gl.glRotatef((float) Math.sin(millis * 0.001), 0, 0, 1);
			gl.glTranslatef(0, plane.height * 0.4f, 0);
			plane.setColor(flowerColor);
			plane.draw(gl);
		}
	}

}
