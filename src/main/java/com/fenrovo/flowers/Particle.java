/*
 * Base for particle sprites; it keeps the engine as a FlowerEngine and picks random planes from
 * the engine's current particle set.
 */
package com.fenrovo.flowers;

import com.fenrovo.opengl.OpenGLEngine;
import com.fenrovo.opengl.Sprite;

public abstract class Particle extends Sprite {
	public FlowerEngine fe;

	public void registerEngine(OpenGLEngine engine) {
		super.registerEngine(engine);
		fe = (FlowerEngine) engine;
	}

	public void generateRandomPlane() {
		plane = fe.randomPlane(fe.particleClass);
	}

	public abstract void init();
}
