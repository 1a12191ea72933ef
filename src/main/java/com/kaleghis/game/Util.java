/*
 * colorTransition blends each 8-bit channel linearly, so 0 to 200 at 0.5 gives 100.
 * invertedRangePercent gives 1 at start, falling to 0 at end, clamped.
 */
package com.kaleghis.game;

public class Util {
	public static int colorTransition(int from, int to, float percent) {
		int color = 0;
		for (int shift = 0; shift < 32; shift += 8) {
			int a = from >>> shift & 255;
			color |= (int) (a + ((to >>> shift & 255) - a) * percent) << shift;
		}
		return color;
	}

	public static float invertedRangePercent(float value, float start, float end) {
		return 1 - Math.max(0, Math.min(1, (value - start) / (end - start)));
	}
}
