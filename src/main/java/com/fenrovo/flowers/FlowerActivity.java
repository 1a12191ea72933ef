/*
 * Settings screen around the GL view. It builds the engine from engineClass and hands it to a
 * renderer, then binds four spinners and a silhouette checkbox to the engine's FlowerSettings.
 * Each accepted UI change writes one field of that shared object and saves it, and the engine
 * reads the same object on its next frame. onCreate must run initRenderer before populateSpinners
 * and setValues, because both read the engine's helper and settings.
 */
package com.fenrovo.flowers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.fenrovo.opengl.OpenGLEngine;
import com.fenrovo.opengl.OpenGLRenderer;

public class FlowerActivity extends Activity implements
		AdapterView.OnItemSelectedListener {
	public String fullVersionURL;
	/**
	 * Must be set before onCreate runs; initRenderer instantiates it through a public no-arg
	 * constructor and casts the result to FlowerEngine.
	 */
	public Class engineClass;
	public OpenGLRenderer renderer;
	public FlowerSettings fs;
	public long activityStartTime;
	public Spinner spnFlowerModel, spnBackgroundModel, spnGrassModel,
			spnParticleModel;
	public CheckBox chkSilhouette;
	GestureDetector gestureDetector;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Recorded for the 600 ms selection guard in onItemSelected.
		activityStartTime = SystemClock.uptimeMillis();
		setContentView(R.layout.main);
		initRenderer();
		populateSpinners();
		setValues();
		gestureDetector = new GestureDetector(this,
				new GestureDetector.SimpleOnGestureListener() {
					public boolean onDoubleTap(MotionEvent e) {
						// Screen-pixel coordinates go straight to the engine; the base
						// OpenGLEngine ignores them.
						renderer.engine.doubleTap(e.getX(), e.getY());
						return true;
					}
				});
	}

	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	public void initRenderer() {
		renderer = new OpenGLRenderer();
		try {
			renderer.engine = (OpenGLEngine) engineClass.newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		renderer.engine.start(this);
		// fs is read back from the engine after start, so start must already have set it; UI and
		// engine then share this one object.
		fs = ((FlowerEngine) renderer.engine).fs;
		((GLSurfaceView) findViewById(R.id.glView)).setRenderer(renderer);
	}

	public void populateSpinners() {
		FlowerHelper helper = ((FlowerEngine) renderer.engine).helper;
		spnFlowerModel = spinner(R.id.spnFlowerModel, helper.getFlowerStrings());
		spnBackgroundModel = spinner(R.id.spnBackgroundModel, helper.getBackgroundStrings());
		spnGrassModel = spinner(R.id.spnGrassModel, helper.getGrassStrings());
		spnParticleModel = spinner(R.id.spnParticleModel, helper.getParticleStrings());
		chkSilhouette = findViewById(R.id.chkSilhouette);
	}

	Spinner spinner(int id, String[] strings) {
		Spinner spinner = findViewById(id);
		spinner.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, strings));
		spinner.setOnItemSelectedListener(this);
		return spinner;
	}

	public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
			int position, long id) {
		// Callbacks within 600 ms of onCreate are dropped, which discards those caused by the
		// initial setSelection calls. For example, with a start at 1000 ms an event at 1500 is
		// ignored and one at 1700 is kept.
		if (activityStartTime > SystemClock.uptimeMillis() - 600)
			return;
		// Any spinner not matched above is taken to be the particle spinner.
		if (parentView == spnFlowerModel)
			fs.flowerModel = position;
		else if (parentView == spnBackgroundModel)
			fs.backgroundModel = position;
		else if (parentView == spnGrassModel)
			fs.grassModel = position;
		else
			fs.particleModel = position;
		// Saved on each accepted pick; the engine sees the new value on its next draw when it
		// compares fs with its last snapshot.
		fs.save();
	}

	public void onNothingSelected(AdapterView<?> parentView) {
	}

	public void setValues() {
		spnFlowerModel.setSelection(fs.flowerModel);
		spnBackgroundModel.setSelection(fs.backgroundModel);
		spnGrassModel.setSelection(fs.grassModel);
		spnParticleModel.setSelection(fs.particleModel);
		chkSilhouette.setChecked(fs.silhouette);
	}

	public void onSilhouette(View view) {
		// Only the stored flag changes here; the flower color follows on the engine's next draw.
		fs.silhouette = chkSilhouette.isChecked();
		fs.save();
	}

	public void onFullVersion(View view) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fullVersionURL)));
	}
}
