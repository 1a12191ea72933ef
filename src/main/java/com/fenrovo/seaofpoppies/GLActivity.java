/*
 * Runs FinalEngine and adds a tree model spinner whose choice is written to FinalSettings and
 * saved. The spinner is built once and filled with the helper's tree labels. Each populate pass
 * hides it and its label, and setValues restores its selection from the settings.
 */
package com.fenrovo.seaofpoppies;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenrovo.flowers.FlowerActivity;

public class GLActivity extends FlowerActivity {
	public FinalEngine engine;
	public Spinner spnTreeModel;
	public TextView txtTreeModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		fullVersionURL = "market://details?id=com.fenrovo.seaofpoppiesfull";
		engineClass = FinalEngine.class;
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initRenderer() {
		super.initRenderer();
		// populateSpinners reads engine.helper, so it depends on this cast having run.
		engine = (FinalEngine) renderer.engine;
	}

	@Override
	public void populateSpinners() {
		super.populateSpinners();
		txtTreeModel = findViewById(R.id.txtTreeModel);
		if (spnTreeModel == null) {
			spnTreeModel = findViewById(R.id.spnTreeModel);
			spnTreeModel.setPrompt("Select Background");
			spnTreeModel.setAdapter(new ArrayAdapter(this,
					android.R.layout.simple_dropdown_item_1line,
					((FinalHelper) engine.helper).getTreeStrings()));
			spnTreeModel
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						public void onItemSelected(AdapterView parentView,
								View selectedItemView, int position, long id) {
							// Selections that fire within 600 ms of activity start are only logged
							// and are not saved.
							if (activityStartTime > SystemClock.uptimeMillis() - 600)
								Log.d("springtrees", "spinner auto select");
							else {
								// Clamps the position to the last adapter index before storing it.
								if (position >= spnTreeModel.getAdapter()
										.getCount())
									position = spnTreeModel.getAdapter()
											.getCount() - 1;
								((FinalSettings) fs).treeModel = position;
								fs.save();
							}
						}

						public void onNothingSelected(AdapterView parentView) {
						}
					});
		}
		// Runs on every pass, so the spinner and its label stay hidden even after they are built.
		spnTreeModel.setVisibility(View.GONE);
		txtTreeModel.setVisibility(View.GONE);
	}

	@Override
	public void setValues() {
		super.setValues();
		spnTreeModel.setSelection(((FinalSettings) fs).treeModel);
	}
}
