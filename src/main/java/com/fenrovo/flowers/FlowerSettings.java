/*
 * User choices kept in the private preferences file "settings". The four model indexes and
 * silhouette are loaded on construction and written by save, while flowerSize and swayLevel keep
 * their defaults and are not stored by this class.
 */
package com.fenrovo.flowers;

import android.content.Context;
import android.content.SharedPreferences;

public class FlowerSettings implements Cloneable {
	public int flowerModel, backgroundModel, grassModel, particleModel,
			flowerSize = 50, swayLevel = 5;
	public boolean silhouette;
	SharedPreferences prefs;

	public FlowerSettings(Context context) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		loadCustom(prefs);
	}

	public void loadCustom(SharedPreferences prefs) {
		flowerModel = prefs.getInt("flower_model", 0);
		backgroundModel = prefs.getInt("background_model", 0);
		grassModel = prefs.getInt("grass_model", 0);
		particleModel = prefs.getInt("particle_model", 0);
		silhouette = prefs.getBoolean("silhouette", false);
	}

	public void saveCustom(SharedPreferences.Editor editor) {
		editor.putInt("flower_model", flowerModel);
		editor.putInt("background_model", backgroundModel);
		editor.putInt("grass_model", grassModel);
		editor.putInt("particle_model", particleModel);
		editor.putBoolean("silhouette", silhouette);
	}

	public void save() {
		SharedPreferences.Editor editor = prefs.edit();
		saveCustom(editor);
		// commit writes synchronously, so the caller waits for the disk write.
		editor.commit();
	}

	/**
	 * Shallow copy: the primitive fields are copied and prefs is shared.
	 */
	public FlowerSettings clone() {
		try {
			return (FlowerSettings) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}
}
