/*
 * Extends the flower settings with a tree model index, stored in preferences under "tree_model"
 * and read back with a default of 0.
 */
package com.fenrovo.seaofpoppies;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrovo.flowers.FlowerSettings;

public class FinalSettings extends FlowerSettings {
	public int treeModel;

	public FinalSettings(Context context) {
		super(context);
	}

	public void loadCustom(SharedPreferences prefs) {
		super.loadCustom(prefs);
		treeModel = prefs.getInt("tree_model", 0);
	}

	public void saveCustom(SharedPreferences.Editor editor) {
		super.saveCustom(editor);
		editor.putInt("tree_model", treeModel);
	}
}
