/*
 * Scene engine for a field of swaying grass and flowers. Each draw compares the live
 * FlowerSettings with ls, a clone taken at the last rebuild, and reloads only the background,
 * flower, grass or particle planes and sprites whose model changed. setSize clears ls, so the next
 * frame rebuilds everything. getX and getY map a level between 0 and 1 to a position across the
 * visible extent at depth z. Plants rise toward horizonLevel as they get farther away.
 */
package com.fenrovo.flowers;

import android.graphics.Color;

import com.fenrovo.opengl.Image;
import com.fenrovo.opengl.OpenGLEngine;
import com.fenrovo.opengl.Plane;
import com.fenrovo.opengl.Sprite;

import javax.microedition.khronos.opengles.GL10;

public class FlowerEngine extends OpenGLEngine {
	public FlowerHelper helper;
	/**
	 * fs is the live settings shared with the UI; ls is the snapshot last applied, null until the
	 * first draw after setSize.
	 */
	public FlowerSettings fs, ls;
	public int flowerColor;
	public float startZ = 5, plantMaxDistance = 40, grassXDistance = 1,
			horizonLevel, maxHorizonLevel = 0.4f;
	public Class particleClass, backgroundClass = Background.class;

	public void registerHelper(FlowerHelper h) {
		helper = h;
	}

	public void registerSettings(FlowerSettings s) {
		fs = s;
	}

	public void setSize(GL10 gl, int width, int height) {
		super.setSize(gl, width, height);
		horizonLevel = maxHorizonLevel;
		// Placement depends on aspect, so a resize forces a full rebuild on the next draw.
		ls = null;
	}

	public synchronized void draw(GL10 gl) {
		// silhouette needs no reload but still counts as a change, so ls gets the new value that
		// initFlowerDraw reads.
		boolean all = ls == null, plants = false, changed = all
				|| ls.silhouette != fs.silhouette;
		if (all || ls.backgroundModel != fs.backgroundModel) {
			changed = true;
			removeSprites(backgroundClass);
			Background b = (Background) newSprite(backgroundClass);
			b.plane = new Plane(gl, helper.getBackgroundImage(fs.backgroundModel), this);
			b.init();
		}
		if (all || ls.flowerModel != fs.flowerModel) {
			changed = plants = true;
			loadPlanes(gl, Flower.class, helper.getFlowerImages(fs.flowerModel));
			plantFlowers();
		}
		if (all || ls.grassModel != fs.grassModel) {
			changed = plants = true;
			loadPlanes(gl, Grass.class, helper.getGrassImages(fs.grassModel));
			plantGrass();
		}
		if (all || ls.particleModel != fs.particleModel) {
			changed = true;
			loadParticles(gl);
		}
		// loadPlanes recreates planes at their original size, so flower scaling must be reapplied
		// after any plant reload.
		if (plants)
			setFlowerSize();
		// Cloned only when something differed, so an unchanged frame allocates nothing.
		if (changed)
			ls = fs.clone();
		initFlowerDraw();
		super.draw(gl);
	}

	void loadPlanes(GL10 gl, Class c, Image[] images) {
		Plane[] planes = new Plane[images.length];
		for (int i = 0; i < images.length; i++)
			planes[i] = new Plane(gl, images[i], this);
		drawables.put(c, planes);
	}

	public void loadParticles(GL10 gl) {
		removeSprites(particleClass);
		loadPlanes(gl, particleClass, helper.getParticleImages(fs.particleModel));
		// Twenty particles per load; newSprite registers the engine before init runs, so init can
		// use fe.
		for (int i = 0; i < 20; i++)
			((Particle) newSprite(particleClass)).init();
	}

	/**
	 * The no-arg constructor builds the sprite, the engine is attached and the sprite joins the
	 * draw list. A class without an accessible constructor becomes a RuntimeException.
	 */
	Sprite newSprite(Class c) {
		try {
			Sprite s = (Sprite) c.newInstance();
			s.registerEngine(this);
			sprites.add(s);
			return s;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public synchronized void plantFlowers() {
		removeSprites(Flower.class);
		for (int i = 0; i < 60; i++) {
			// With defaults z falls between -5 and -45, and x is a random point across the width
			// visible at that depth.
			float z = -startZ - rand.nextFloat() * plantMaxDistance;
			plant(new Flower(randomPlane(Flower.class)), getX(rand.nextFloat(), z, 0), z);
		}
	}

	Plane randomPlane(Class c) {
		// Planes for c must have been loaded first; otherwise this is null.
		Plane[] planes = drawables.getPlanes(c);
		return planes[rand.nextInt(planes.length)];
	}

	Grass plant(Grass g, float x, float z) {
		g.x = x;
		g.z = z;
		sprites.add(g);
		return g;
	}

	public void rearrangeFlowers() {
		plantFlowers();
	}

	public synchronized void plantGrass() {
		removeSprites(Grass.class);
		// One row per unit of depth, 41 rows from -5 to -45 with defaults. Each row fills left to
		// right, stepping by the chosen plane's width times grassXDistance, so wider blades give
		// fewer per row.
		for (float z = -startZ; z >= -startZ - plantMaxDistance; z--)
			for (float x = getX(0, z, 0); x < getX(1, z, 0);)
				x += plant(new Grass(randomPlane(Grass.class)), x, z).plane.width
						* grassXDistance;
	}

	public void setFlowerSize() {
		// flowerSize 50 keeps the original size; 100 would double it.
		for (Plane p : drawables.getPlanes(Flower.class))
			p.setSize(p.origWidth * fs.flowerSize / 50f, p.origHeight
					* fs.flowerSize / 50f);
	}

	public void initFlowerDraw() {
		// Reads ls rather than fs, so color follows the last applied snapshot: black for
		// silhouette, light gray otherwise.
		flowerColor = ls.silhouette ? Color.BLACK : Color.LTGRAY;
	}

	/**
	 * Level 0 and 1 give the left and right edges at depth z. For example, at z = -10 with aspect
	 * 0.6, level 1 gives 2.49 and level 0.5 gives width / 2.
	 */
	public float getX(float level, float z, float width) {
		return (2 * level - 1) * Math.abs(z) * aspect * 0.415f + width / 2;
	}

	public float getY(float level, float z, float height) {
		return (2 * level - 1) * Math.abs(z) * 0.415f + height / 2;
	}

	public float getY(float level, float z, Plane plane) {
		return getY(level, z, plane.height);
	}

	public float getPlantY(Sprite s) {
		// The depth fraction, capped at 1, scales horizonLevel. For example, z = -25 is halfway,
		// so with horizonLevel 0.4 the plant sits at level 0.2.
		return getY(horizonLevel
				* Math.min(1, (-s.z - startZ) / plantMaxDistance), s.z, 0);
	}

	/**
	 * Sprite for one plant; sway values come from a FlowerImage, otherwise they stay 0 and the
	 * plant does not sway.
	 */
	public class Grass extends Sprite {
		public double swaySpeed, swayLevelX, swayLevelZ;

		public Grass(Plane plane) {
			this.plane = plane;
			registerEngine(FlowerEngine.this);
			if (plane.image instanceof FlowerImage) {
				FlowerImage image = (FlowerImage) plane.image;
				swaySpeed = image.swaySpeed;
				swayLevelX = image.swayLevelX;
				swayLevelZ = image.swayLevelZ;
			}
		}

		public void tick() {
			// Recomputed every tick from depth, so a change to horizonLevel applies at once.
			y = getPlantY(this);
		}

		public void draw(GL10 gl) {
			gl.glLoadIdentity();
			gl.glTranslatef(x - realOffsetX, y, z);
			// x in the phase puts neighbouring plants out of step; swayLevel 5 scales the angle by
			// 0.05.
			double sway = Math.sin(millis * swaySpeed + x) * fs.swayLevel / 100;
			gl.glRotatef((float) (sway * swayLevelX), 0, 0, 1);
			gl.glRotatef((float) (sway * swayLevelZ), 1, 0, 0);
			// Shifting up half the height after rotating makes the plane pivot on its bottom edge.
			gl.glTranslatef(0, plane.height / 2, 0);
			plane.setColor(flowerColor);
			plane.draw(gl);
		}
	}

	public class Flower extends Grass {
		public float yOffset;

		public Flower(Plane plane) {
			super(plane);
		}

		public void tick() {
			super.tick();
			// yOffset is added after the ground height and starts at 0.
			y += yOffset;
		}
	}
}
