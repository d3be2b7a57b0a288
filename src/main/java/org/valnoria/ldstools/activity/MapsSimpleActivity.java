/*
 * Shows a map with markers for the locations passed in the intent, and a popup describing the
 * selected one. onCreate reads the locations, and setUpMapIfNeeded, which is also called from
 * onResume, obtains the map once. It then applies the saved map type and the click listeners, and
 * waits for the first camera change before drawing. With several locations every marker is placed
 * and the camera is fitted around them; with one, the camera zooms in on it and the popup opens at
 * once. Tapping a marker looks up its location by marker id in markerLocationExtras, highlights it
 * and shows the popup. The popup buttons open the person's details or finish the activity, or
 * start navigation.
 */
package org.valnoria.ldstools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.api.maps.MapLocation;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.mobile.util.UIUtil;

public class MapsSimpleActivity extends LDSToolsDrawerActivity implements GoogleMap.OnMarkerClickListener {

	public static final String TAG = LDSTools.createTag(MapsSimpleActivity.class);
    public static final String EXTRA_INITIAL_LOCATIONS = "INITIAL_LOCATIONS";
    public static final String EXTRA_FINISH_ON_DETAILS_CLICK = "FINISH_ON_DETAILS_CLICK";

    /**
     * When true, the details button closes this activity instead of opening the individual screen.
     */
    private boolean finishOnDetailsClick = false;

	@InjectView(R.id.map_popup) View popupView;
	@InjectView(R.id.map_item_title) TextView itemTitleTextView;
	@InjectView(R.id.map_item_sub_title) TextView itemSubTitleTextView;

    @InjectView(R.id.map_result_list) View resultsListView;

    @Inject Prefs prefs;
	@Inject InternalIntents internalIntents;
    @Inject ExternalIntents externalIntents;

	private Marker selectedMarker;
	private GoogleMap map;
    private List<MapLocation> mapLocations;

	/**
	 * Maps each marker id to its location so onMarkerClick can find what was tapped; it is cleared
	 * in showInitialLocation before markers are drawn.
	 */
	private Map<String, MapLocation> markerLocationExtras = new HashMap<String, MapLocation>();

	/**
	 * Set by showPopup and read by both popup button handlers.
	 */
	private MapLocation selectedLocation = null;

	/**
	 * Padding in pixels kept between the fitted markers and the map edges.
	 */
	private int cameraPadding;
	/**
	 * Set when exactly one location is shown; selectMarker then skips the yellow highlight.
	 */
	private boolean singleMarker = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maps_simple);

        ButterKnife.inject(this);

        // The margin is given in dp so it converts to a pixel amount that suits the screen
        // density.
        cameraPadding = UIUtil.dpToPx(this, 100);

		// The popup stays hidden until showPopup makes it visible.
		popupView.setVisibility(View.GONE);
        resultsListView.setVisibility(View.GONE);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.nav_maps);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        if( intent != null ) {
            if( intent.hasExtra(EXTRA_INITIAL_LOCATIONS) ) {
                // The finish flag is only read when a locations extra is present.
                finishOnDetailsClick = intent.getBooleanExtra(EXTRA_FINISH_ON_DETAILS_CLICK, false);
                mapLocations = (ArrayList<MapLocation>) intent.getSerializableExtra(EXTRA_INITIAL_LOCATIONS);
            }
        }

        // Sets up the map and registers the listener that draws the locations; if the map is not
        // ready yet, onResume tries again. mapLocations stays null when no locations were passed.
        setUpMapIfNeeded();

		setupDrawer(false, R.string.nav_maps, false);
	}

	private void showInitialLocation() {
        markerLocationExtras.clear();

        // wait for the camera to change position before drawing the map points
        map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // The listener removes itself first, so the drawing runs only once even though
                // showMapLocations moves the camera again.
                map.setOnCameraChangeListener(null);
                showMapLocations();
            }
        });
	}

    /**
     * With no locations passed, the map stays empty.
     */
    private void showMapLocations() {
        if( mapLocations == null )
            return;

        // if there are multiple items, just show all the items
        if( mapLocations.size() > 1 ) {
            // add all the markers to map
            LatLngBounds.Builder bc = new LatLngBounds.Builder();
            for( MapLocation mapLocation : mapLocations ) {
                LatLng position = mapLocation.getMapItemPosition();
                bc.include(position);
                Marker marker = map.addMarker(new MarkerOptions()
                        .position(position));
                // Each marker id is mapped to its location so that later taps can show the right
                // popup.
                markerLocationExtras.put(marker.getId(), mapLocation);
            }

            map.setOnCameraChangeListener(null);
            // The bounds cover every marker, and the padding keeps them cameraPadding pixels
            // inside the map edges. An empty list reaches neither branch, so nothing is drawn.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bc.build(), cameraPadding));

        } else if( mapLocations.size() == 1 ) {
            // A single location is centred at zoom 15.5 with north up, because bounds around one
            // point have no extent to fit.
            MapLocation singleLocation = mapLocations.get(0);
            LatLng position = singleLocation.getMapItemPosition();

            CameraPosition myCameraPosition = new CameraPosition.Builder()
                    .target(position)
                    .zoom(15.5f)
                    .bearing(0)
                    .build();

            map.moveCamera(CameraUpdateFactory.newCameraPosition(myCameraPosition));
            Marker marker = map.addMarker(new MarkerOptions().position(position));
            markerLocationExtras.put(marker.getId(), singleLocation);
            // singleMarker makes selectMarker skip the yellow highlight for this lone marker.
            singleMarker = true;

            // The popup opens right away because there is nothing else to choose.
            showPopup(singleLocation);
        }
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.maps_simple_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		boolean result = true;
		switch (menuItem.getItemId()) {
			case android.R.id.home:
                finish();
				break;

			case R.id.menu_map_type_road:
				map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
				// The saved type is applied again by setupMap the next time the map is set up.
				prefs.saveMapLastType(map.getMapType());
				break;
			case R.id.menu_map_type_satellite:
				map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                prefs.saveMapLastType(map.getMapType());
				break;
			case R.id.menu_map_type_hybrid:
				map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                prefs.saveMapLastType(map.getMapType());
				break;
			default:
				// Items not handled here are passed to the drawer activity.
				result = super.onOptionsItemSelected(menuItem);
				break;
		}
		return result;
	}


    @Override
    protected void onResume() {
        super.onResume();
        // Retries getting the map when onCreate could not obtain it.
        setUpMapIfNeeded();
    }

    private void setUpMapIfNeeded() {

        if (map == null) {
            // getMap can return null when the map is not available yet; map then stays null, and
            // the next onResume tries again.
            map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map))
                    .getMap();
            if (map != null) {
                setupMap();
                showInitialLocation();
            }
        }
    }

	private void setupMap() {
		// Restores the map type last saved from the options menu.
		map.setMapType(prefs.getMapLastType());

		map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
			@Override
			public void onMapClick(LatLng latLng) {
				// Tapping empty map hides the popup and removes the highlight, but
				// selectedLocation keeps its last value.
				popupView.setVisibility(View.GONE);
				resetSelectedMarker();
			}
		});
		// This activity handles marker taps itself through onMarkerClick.
		map.setOnMarkerClickListener(this);
	}

	private void showPopup(MapLocation location) {
		popupView.setVisibility(View.VISIBLE);

        selectedLocation = location;
		itemTitleTextView.setText(location.getMapItemName());
		// The subtitle shows only the street part of the address.
		itemSubTitleTextView.setText(location.getMapItemAddress().getStreet());
	}

	private void selectMarker(Marker marker) {
		selectedMarker = marker;

		if (!singleMarker)
			selectedMarker.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_YELLOW));
	}

	// resets the selected marker to default
	private void resetSelectedMarker() {
		// Puts back the default icon; the selectedMarker field keeps pointing at that marker.
		if (selectedMarker != null) {
			selectedMarker.setIcon(BitmapDescriptorFactory.defaultMarker());
		} else
			selectedMarker = null;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		String markerId = marker.getId();

		// The previous marker is reset before the new one is highlighted, so tapping the same
		// marker twice leaves it yellow.
		resetSelectedMarker();
		selectMarker(marker);

		// Only markers added by showMapLocations have entries, so tapping any other marker opens
		// no popup.
		if (markerLocationExtras.containsKey(markerId)) {
			showPopup(markerLocationExtras.get(markerId));
		}

		// we return false to indicate we have not completely
		// handled the event and we want it to pass to other handlers as well
		return false;
	}

    @OnClick(R.id.map_item_details)
    public void onItemDetailsNameClick() {
        if( finishOnDetailsClick )
            finish();
        else
            internalIntents.showIndividual(this, Long.parseLong(selectedLocation.getMapItemID()));
    }

    @OnClick(R.id.map_item_navigate)
    public void onItemDetailsNavigateClick() {
        // Navigation targets the location's map position rather than its street address.
        if (selectedLocation != null)
            externalIntents.navigateAddress(this, selectedLocation.getMapItemPosition());
    }

}
