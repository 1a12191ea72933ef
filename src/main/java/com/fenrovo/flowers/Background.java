/*
 * Backdrop sprite set 100 units back, sized from the view width visible at that depth and lifted
 * to the horizon line.
 */
package com.fenrovo.flowers;

import com.fenrovo.opengl.OpenGLEngine;
import com.fenrovo.opengl.Sprite;

public class Background extends Sprite {
	public FlowerEngine fe;

	public void registerEngine(OpenGLEngine engine) {
		super.registerEngine(engine);
		fe = (FlowerEngine) engine;
	}

	public void init() {
		z = -100;
		// Twice the half-width getX reports at z = -100.
		float scale = fe.getX(1, z, 0) * 2;
		plane.setSize(plane.origWidth * scale, plane.origHeight * scale);
		y = fe.getY(fe.horizonLevel, z, plane);
	}
}
