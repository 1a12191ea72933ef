/*
 * A falling particle that drifts at a fixed rate scaled by fe.tf, tumbles on two axes while drawn
 * and fades with depth. Off-screen, it is moved to the screen edge on the side offsetX lies
 * toward. Once visible and below the plant line, it respawns at the top through init.
 */
package com.fenrovo.seaofpoppies;

import com.fenrovo.flowers.Particle;
import com.fenrovo.opengl.OpenGLEngine;
import com.kaleghis.game.Util;

import javax.microedition.khronos.opengles.GL10;

public class Petal extends Particle {
	public long swayOffset;
	public double swaySpeed, sway, xDir, zDir, yDir, xBaseDir, zBaseDir,
			yBaseDir;

	@Override
	public void registerEngine(OpenGLEngine ogle) {
		super.registerEngine(ogle);
	}

	@Override
	public void tick() {
		super.tick();
		sway = Math.sin(fe.millis * swaySpeed * 0.01);
		x += xBaseDir * fe.tf;
		y += yBaseDir * fe.tf;
		z += zBaseDir * fe.tf;
		if (!fe.isVisible(this)) {
			if (fe.realOffsetX < fe.offsetX)
				x = fe.realOffsetX + Math.abs(z) * fe.aspect * 0.415f
						+ plane.width * .5f;
			else
				x = fe.realOffsetX - Math.abs(z) * fe.aspect * 0.415f
						- plane.width * .5f;
		} else if (y < fe.getPlantY(this))
			init();
	}

	@Override
	public void init() {
		generateRandomPlane();
		// Spawn depth runs from 1.2 × startZ back to that depth plus plantMaxDistance.
		z = -fe.rand.nextFloat() * fe.plantMaxDistance - fe.startZ * 1.2f;
		x = fe.realOffsetX + fe.getX(fe.rand.nextFloat(), z, 0);
		y = fe.getY(1f, z, plane.height);
		// Sideways drift lies in [-0.005, 0.005) per unit of tf. The fall rate is a fixed 0.01.
		xBaseDir = fe.rand.nextFloat() * 0.01f - 0.005f;
		yBaseDir = -0.01f;
		zBaseDir = 0;
		swayOffset = fe.rand.nextInt(1000000);
		// swaySpeed in [0.1, 0.2) sets the tumble rate in degrees per millisecond.
		swaySpeed = fe.rand.nextDouble() * 0.1 + 0.1;
	}

	@Override
	public void draw(GL10 gl) {
		gl.glLoadIdentity();
		// The 0.05 shift and its reversal move the first rotation's pivot 0.05 off the plane.
		gl.glTranslatef(x - fe.realOffsetX, y, z + 0.05f);
		gl.glRotatef((float) ((fe.millis + swayOffset) * swaySpeed) % 360f, 1f,
				0, 0);
		gl.glTranslatef(0, 0, -0.05f);
		gl.glRotatef((float) ((fe.millis + swayOffset) * swaySpeed) % 360f, 0,
				1f, 0);
		plane.setColor(fe.flowerColor);
		// Alpha depends on the depth -z relative to the band from 0.5 to 0.6 of startZ.
		plane.alpha = Util.invertedRangePercent(-z, fe.startZ * 0.6f,
				fe.startZ * 0.5f);
		plane.draw(gl);
	}
}
