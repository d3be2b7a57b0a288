/*
 * Shows a Street View panorama at a position taken from the intent. onCreate sets up the action
 * bar and, if the INITIAL_LOCATION extra is present, gets the panorama from the fragment. On a
 * fresh start it registers this activity as change listener and moves the panorama to that
 * position. When the panorama reports a location, onStreetViewPanoramaChange applies the bearing,
 * zoom and tilt extras as the camera. The home button finishes the activity.
 */
package org.valnoria.ldstools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;

public class MapsStreetViewActivity extends LDSToolsDrawerActivity implements StreetViewPanorama.OnStreetViewPanoramaChangeListener {

	public static final String TAG = LDSTools.createTag(MapsStreetViewActivity.class);

    public static final String EXTRA_INITIAL_LOCATION = "INITIAL_LOCATION";
    public static final String EXTRA_INITIAL_BEARING = "INITIAL_BEARING";
    public static final String EXTRA_INITIAL_ZOOM = "INITIAL_ZOOM";
    public static final String EXTRA_INITIAL_TILT = "INITIAL_TILT";

	/**
	 * Looked up once from the map_street_view fragment and reused afterwards.
	 */
	private StreetViewPanorama streetViewPanorama;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maps_street_view);

        ButterKnife.inject(this);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.nav_maps);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        if( intent != null ) {
            if( intent.hasExtra(EXTRA_INITIAL_LOCATION) ) {
                // LatLng is Parcelable, so the position travels in the intent as a parcelable
                // extra.
                LatLng position = intent.getParcelableExtra(EXTRA_INITIAL_LOCATION);
                setUpStreetViewPanoramaIfNeeded(savedInstanceState, position);
            }
        }
		setupDrawer(false, R.string.nav_maps, false);
	}

	private void setUpStreetViewPanoramaIfNeeded(Bundle savedInstanceState, LatLng position) {
		// Only look up the panorama once
		if (streetViewPanorama == null) {
			streetViewPanorama =
					((SupportStreetViewPanoramaFragment) getSupportFragmentManager().findFragmentById(R.id.map_street_view))
							.getStreetViewPanorama();

			// Only set the position when there is no saved state
			if (streetViewPanorama != null && savedInstanceState == null) {
				// The listener and position are only set when there is no saved state, so after
				// recreation the camera extras are not applied again.
				streetViewPanorama.setOnStreetViewPanoramaChangeListener(this);
				streetViewPanorama.setPosition(position);
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		boolean result = true;
		switch (menuItem.getItemId()) {
			case android.R.id.home:
				finish();
				break;

			default:
				result = super.onOptionsItemSelected(menuItem);
				break;
		}
		return result;
	}

	@Override
	public void onStreetViewPanoramaChange(StreetViewPanoramaLocation streetViewPanoramaLocation) {
        Intent intent = getIntent();
		if (streetViewPanoramaLocation != null && intent != null) {
            // Missing extras default to 0, which gives a northward bearing, a level tilt and the
            // widest zoom.
            float bearing = intent.getFloatExtra(EXTRA_INITIAL_BEARING, 0);
            float zoom = intent.getFloatExtra(EXTRA_INITIAL_ZOOM, 0);
            float tilt = intent.getFloatExtra(EXTRA_INITIAL_TILT, 0);

			// apply the camera given in the intent extras
			StreetViewPanoramaCamera camera = new StreetViewPanoramaCamera.Builder()
					.zoom(zoom)
                    .tilt(tilt)
					.bearing(bearing)
					.build();

			// A duration of 0 makes the camera jump straight to the new view. Because this runs on
			// each panorama change, every position change resets the camera to the values in the
			// intent extras.
			streetViewPanorama.animateTo(camera, 0);
		}
	}

}
