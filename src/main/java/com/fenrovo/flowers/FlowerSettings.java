package com.fenrovo.flowers;

import android.content.Context;
import android.content.SharedPreferences;

public class FlowerSettings implements Cloneable {
	public int flowerModels, backgroundModels, grassModels, particleModels,
			flowerSize = 50, swayLevel = 5;
	public boolean silhouette;
	SharedPreferences prefs;

	public FlowerSettings(Context context) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		loadCustom(prefs);
	}

	public void loadCustom(SharedPreferences prefs) {
		flowerModels = prefs.getInt("flower_model", 0);
		backgroundModels = prefs.getInt("background_model", 0);
		grassModels = prefs.getInt("grass_model", 0);
		particleModels = prefs.getInt("particle_model", 0);
		silhouette = prefs.getBoolean("silhouette", false);
	}

	public void saveCustom(SharedPreferences.Editor editor) {
		editor.putInt("flower_model", flowerModels);
		editor.putInt("background_model", backgroundModels);
		editor.putInt("grass_model", grassModels);
		editor.putInt("particle_model", particleModels);
		editor.putBoolean("silhouette", silhouette);
	}

	public void save() {
		SharedPreferences.Editor editor = prefs.edit();
		saveCustom(editor);
		editor.commit();
	}

	public FlowerSettings clone() {
		try {
			return (FlowerSettings) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}
}
