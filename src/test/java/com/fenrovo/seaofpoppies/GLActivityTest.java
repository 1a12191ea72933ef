/*
 * Robolectric tests that start the activity through Start and drive its spinners, checkbox and
 * touch events. After each step they run a frame on a counting GL and check the engine's sprites,
 * planes, color and saved settings.
 */
package com.fenrovo.seaofpoppies;

import static org.junit.Assert.*;

import android.view.MotionEvent;
import android.widget.Spinner;

import com.fenrovo.flowers.FlowerEngine.*;
import com.fenrovo.opengl.*;

import java.util.ArrayList;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GLActivityTest {
	GLActivity a = Start.start();
	FinalEngine e = a.engine;
	{
		// Backdating the start time keeps the 600 ms guard in onItemSelected from dropping the
		// test's picks.
		a.activityStartTime = -600;
	}

	int count(Class c) {
		int n = 0;
		for (Sprite s : e.sprites)
			n += s.getClass() == c ? 1 : 0;
		return n;
	}

	void pick(Spinner spinner, int position) {
		// Selects without animation, lets the listener run on the main looper, then draws so the
		// engine applies the change.
		spinner.setSelection(position, false);
		ShadowLooper.idleMainLooper();
		e.draw(Start.gl());
	}

	@Test
	public void start() {
		// Expected after the first frame: 1 background, 60 flowers, 380 grass, 20 petals, 2 trees,
		// and flowerColor 0xFFE5E5E5 as a signed int.
		assertEquals("1 60 380 20 2 -1710619", count(FinalBackground.class) + " " + count(Flower.class) + " "
				+ count(Grass.class) + " " + count(Petal.class) + " " + count(FinalEngine.Tree.class) + " " + e.flowerColor);
	}

	@Test
	public void doubleTap() {
		ArrayList<Sprite> old = new ArrayList<Sprite>(e.sprites);
		for (int i = 0; i < 4; i++)
			a.onTouchEvent(MotionEvent.obtain(0, i * 50, i % 2, 9, 9, 0));
		// Afterwards exactly the flowers are new objects and every other sprite survived.
		for (Sprite s : e.sprites)
			assertNotEquals(s instanceof Flower, old.contains(s));
	}

	@Test
	public void particles() {
		pick(a.spnParticleModel, 1);
		// count matches exact classes, so model 1 is expected to swap all 20 petals for 20 seeds.
		assertEquals(20, count(SpinningSeed.class) - count(Petal.class));
		pick(a.spnParticleModel, 2);
		assertEquals(R.drawable.whitepetal1, e.drawables.getPlanes(Petal.class)[0].image.resource);
	}

	@Test
	public void grass() {
		for (Sprite s : e.sprites)
			if (s.getClass() == Grass.class)
				assertEquals(s.z == -e.startZ, ((Grass) s).swayLevelZ == 0);
		pick(a.spnGrassModel, 1);
		assertEquals(291, count(Grass.class));
	}

	@Test
	public void flowersAndBackground() {
		// After sorting, index 0 is the farthest sprite, which the test takes to be the
		// background.
		Object flowers = e.drawables.getPlanes(Flower.class), background = e.sprites.get(0);
		pick(a.spnFlowerModel, 1);
		pick(a.spnBackgroundModel, 1);
		assertNotSame(flowers, e.drawables.getPlanes(Flower.class));
		assertNotSame(background, e.sprites.get(0));
		assertEquals(1, new FinalSettings(a).backgroundModel);
	}

	@Test
	public void silhouette() {
		for (int color : new int[] { 0xFF000000, 0xFFE5E5E5 }) {
			a.chkSilhouette.performClick();
			e.draw(Start.gl());
			assertEquals(color, e.flowerColor);
		}
	}

	@Test
	public void savedSettings() {
		pick(a.spnParticleModel, 2);
		// A second activity must restore the saved particle pick.
		a = Start.start();
		assertEquals(2, a.spnParticleModel.getSelectedItemPosition());
		pick(a.spnGrassModel, 1);
		// The new activity was not backdated, so its grass pick falls inside the 600 ms guard and
		// is not saved.
		assertEquals(0, new FinalSettings(a).grassModel);
	}

	@Test
	public void tree() {
		int texture = e.tree.plane.texture[0];
		pick(a.spnTreeModel, 1);
		assertEquals(1, new FinalSettings(a).treeModel);
		// Start's GL hands out ever larger texture names, so a larger one shows the tree texture
		// was reloaded.
		assertTrue(e.tree.plane.texture[0] > texture);
	}

	@Test
	public void fullVersion() {
		a.findViewById(R.id.btnFullVersion).performClick();
		assertEquals(a.fullVersionURL, org.robolectric.Shadows.shadowOf(a).getNextStartedActivity().getDataString());
	}

	@Test
	public void flowerSize() {
		Plane f = e.drawables.getPlanes(Flower.class)[0], g = e.drawables.getPlanes(Grass.class)[0];
		assertEquals(f.origWidth, f.width, 0);
		// Grass is expected at 2.1 times its original height, and flowers unscaled at the default
		// flowerSize.
		assertEquals(2.1f * g.origHeight, g.height, 1e-5);
	}
}
