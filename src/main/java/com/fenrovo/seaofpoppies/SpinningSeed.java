/*
 * Particle that spins about the vertical axis by engine time plus its own offset, tinted like the
 * flowers.
 */
package com.fenrovo.seaofpoppies;

import javax.microedition.khronos.opengles.GL10;

public class SpinningSeed extends Petal {
	@Override
	public void draw(GL10 gl) {
		gl.glLoadIdentity();
		gl.glTranslatef(x - fe.realOffsetX, y, z);
		gl.glRotatef((float) ((fe.millis + swayOffset) * swaySpeed) % 360f, 0,
				1f, 0);
		plane.setColor(fe.flowerColor);
		plane.draw(gl);
	}
}
