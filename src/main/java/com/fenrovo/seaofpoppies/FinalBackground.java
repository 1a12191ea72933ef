/*
 * Pushes the background 100 units deeper on landscape screens and recomputes its y from the
 * horizon level.
 */
package com.fenrovo.seaofpoppies;

import com.fenrovo.flowers.Background;

public class FinalBackground extends Background {

	public void init() {
		super.init();
		if (fe.width > fe.height) {
			z -= 100;
			y = fe.getY(fe.horizonLevel, z, plane);
		}
	}
}
