// Stand-in for the phone's GL thread and GPU: drives GLActivity's renderer and counts what it draws.
package com.fenrovo.seaofpoppies;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {
	static int textures, drawn;

	/**
	 * Unlike a real GL10, every call here renders nothing; glGenTextures only hands out names from
	 * a static counter starting at 1.
	 */
	public static GL10 gl() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
				new Class[] { GL10.class }, (proxy, method, args) -> {
					if (method.getName().equals("glGenTextures"))
						((int[]) args[1])[0] = ++textures;
					if (method.getName().equals("glDrawArrays"))
						drawn++;
					return null;
				});
	}

	public static GLActivity start() {
		GLActivity activity = Robolectric.buildActivity(GLActivity.class).setup().get();
		activity.renderer.onSurfaceCreated(gl(), null);
		activity.renderer.onSurfaceChanged(gl(), 480, 800);
		activity.renderer.onDrawFrame(gl());
		return activity;
	}

	@Test
	public void run() {
		start();
		System.out.println("Drew " + drawn + " planes; loaded " + textures + " textures");
	}
}
