/*
 * Shows the MapLocation list held by MapUtil on a Google map and lets the user open a location's
 * details or start navigation to it. onCreate reads that list and asks for the map; once it is
 * ready, showInitialLocation waits for the first camera change before placing markers and either
 * fitting the camera to all of them or zooming to the only one. markerLocationExtras links each
 * marker id to its location and is shared by marker clicks, icon updates and the popup. onResume
 * asks for the map again to apply the saved map type and click listeners, finish clears the shared
 * list, and map type changes arrive through handle.
 */
package org.valnoria.ldstools.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.api.maps.MapAddress;
import org.valnoria.ldstools.api.maps.MapLocation;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.event.MapTypePreferenceChangedEvent;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.MapMenuViewUtil;
import org.valnoria.ldstools.util.MapUtil;
import org.valnoria.mobile.ui.util.LdsUiUtil;

public class MapsSimpleActivity extends LDSToolsDrawerActivity
    implements GoogleMap.OnMarkerClickListener {

  /**
   * Intent extra key; when true, tapping the item name closes this screen instead of opening the
   * item's details.
   */
  public static final String EXTRA_FINISH_ON_DETAILS_CLICK = "FINISH_ON_DETAILS_CLICK";

  @Inject InternalIntents internalIntents;
  @Inject ExternalIntents externalIntents;
  @Inject LdsUiUtil uiUtil;
  @Inject Prefs prefs;
  @Inject MapUtil mapUtil;
  @Inject MapMenuViewUtil mapMenuViewUtil;

  @BindView(R.id.popup_view) View popupView;
  @BindView(R.id.result_popup_item_title) TextView itemTitleTextView;
  @BindView(R.id.result_popup_item_description) TextView itemSubTitleTextView;
  @BindView(R.id.list_view) View resultsListView;

  private int cameraPadding;

  private GoogleMap map;
  private boolean finishOnDetailsClick = false;
  /**
   * Keyed by Marker.getId(); cleared in showInitialLocation. A marker with no entry keeps its
   * default icon and opens no popup.
   */
  private Map<String,MapLocation> markerLocationExtras = new HashMap<String,MapLocation>();
  /**
   * Taken from MapUtil in onCreate; when it is null, showMapLocations places nothing.
   */
  private List<MapLocation> mapLocations;
  /**
   * Set by showPopup and read by the details and navigate handlers; clicking the map leaves it
   * unchanged.
   */
  private MapLocation selectedLocation = null;
  private Marker selectedMarker;
  private boolean singleMarker = false;

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so the injected fields are already set when the base
    // class's onCreate runs.
    Injector.get().inject(this);

    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_maps_simple);

    // Set Camera Padding value
    cameraPadding = uiUtil.dpToPx(this, 100);

    // The popup stays hidden until showPopup fills it for a chosen location.
    popupView.setVisibility(View.GONE);
    resultsListView.setVisibility(View.GONE);

    final ActionBar actionBar = getSupportActionBar();

    // Set title
    actionBar.setTitle(R.string.nav_maps);
    actionBar.setHomeButtonEnabled(true);
    actionBar.setDisplayHomeAsUpEnabled(true);

    // The map field is assigned only when still null, so whichever of this callback or the
    // onResume callback arrives first sets it and the other reuses it.
    setUpMapIfNeeded(new OnMapReadyCallback() {
      @Override public void onMapReady(GoogleMap googleMap) {
        if (map == null) {
          map = googleMap;
        }
        showInitialLocation();
      }
    });

    Intent intent = getIntent();
    if (intent != null) {
      finishOnDetailsClick = intent.getBooleanExtra(EXTRA_FINISH_ON_DETAILS_CLICK, false);
    }

    // Read after the map request, but used only once the first camera change triggers
    // showMapLocations.
    mapLocations = mapUtil.getMapLocationList();
  }

  @Override protected DrawerIconType getDrawerIconType() {
    return DrawerIconType.BACK_ARROW;
  }

  /**
   * Only arms a one-shot camera listener; markers are placed later, when the map first reports a
   * camera position.
   */
  private void showInitialLocation() {
    // Remove all previous markers for popup data
    markerLocationExtras.clear();

    // Show the locations once the first camera change has happened
    map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
      // The listener removes itself before placing markers, so markers are added only once;
      // waiting for this change also means the map view has been laid out, which newLatLngBounds
      // needs.
      @Override public void onCameraChange(CameraPosition cameraPosition) {
        map.setOnCameraChangeListener(null);
        showMapLocations();
      }
    });
  }

  /**
   * Cases: null list, empty list, or a single location without a position place nothing; more than
   * one location gives a marker for each located item plus a fitted camera; exactly one located
   * item is zoomed in, selected and shown in the popup.
   */
  private void showMapLocations() {
    if (mapLocations == null) {
      return;
    }

    if (mapLocations.size() > 1) {
      LatLngBounds.Builder builder = new LatLngBounds.Builder();

      for (MapLocation mapLocation : mapLocations) {
        LatLng position = mapLocation.getMapLocationMapItemPosition();
        // Locations without a position get no marker and do not widen the camera bounds.
        if (position == null) {
          continue;
        }
        builder.include(position);

        // Add marker
        Marker marker = map.addMarker(new MarkerOptions().position(position));
        markerLocationExtras.put(marker.getId(), mapLocation);
        // Every marker starts with its unselected icon, chosen by the location's type.
        updateMarkerIcon(marker, false);
      }

      map.setOnCameraChangeListener(null);
      // The bounds cover every included position, with cameraPadding (100 dp converted to pixels)
      // kept clear at the edges so outer markers do not touch the screen border.
      CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), cameraPadding);
      map.moveCamera(cu);
    }
    else if (mapLocations.size() == 1 && mapLocations.get(0).getMapLocationMapItemPosition() != null) {
      MapLocation mapLocation = mapLocations.get(0);
      final LatLng position = mapLocation.getMapLocationMapItemPosition();

      // Zoom 15.5 with bearing 0 centres the single location, north up, at street-level detail.
      CameraPosition cp = new CameraPosition.Builder().target(position).zoom(15.5f).bearing(0).build();
      CameraUpdate cu = CameraUpdateFactory.newCameraPosition(cp);
      map.moveCamera(cu);

      Marker marker = map.addMarker(new MarkerOptions().position(position));
      markerLocationExtras.put(marker.getId(), mapLocation);
      // With one location, its marker is selected and its popup shown at once, without waiting for
      // a tap.
      selectMarker(marker);
      showPopup(mapLocation);
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // inflate menu, this adds items to the action bar if it is present
    getMenuInflater().inflate(R.menu.maps_simple_menu, menu);
    // The map type items are added after this screen's own menu, into the same menu.
    mapMenuViewUtil.createMapViewItems(getMenuInflater(), menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }

    // Map type items are tried first; anything they do not handle goes to the drawer activity's
    // handling.
    return mapMenuViewUtil.mapViewItemSelected(item) || super.onOptionsItemSelected(item);
  }

  @Override protected void onResume() {
    super.onResume();

    // Runs on every resume, so the saved map type and the map and marker listeners are applied
    // again each time.
    setUpMapIfNeeded(new OnMapReadyCallback() {
      @Override public void onMapReady(GoogleMap googleMap) {
        if (map == null) {
          map = googleMap;
        }

        setupMap();
      }
    });
  }

  /**
   * Clears the location list shared through MapUtil so it does not outlive this screen.
   */
  @Override public void finish() {
    mapUtil.clearMapLocationList();

    super.finish();
  }

  /**
   * Requests the map from the map fragment; the callback is invoked once the map is ready.
   * Called from both {@link #onCreate(Bundle)} and {@link #onResume()}.
   */
  private void setUpMapIfNeeded(OnMapReadyCallback onMapReadyCallback) {
    // The fragment with id map is expected in activity_maps_simple; the cast and getMapAsync call
    // rely on it.
    SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
    mapFragment.getMapAsync(onMapReadyCallback);
  }

  /**
   * Applies the last map type saved in Prefs; a click on empty map hides the popup and restores
   * the marker's normal icon, and marker taps go to onMarkerClick.
   */
  private void setupMap() {
    // Restore last selected map type
    map.setMapType(prefs.getMapLastType());

    map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
      @Override public void onMapClick(LatLng point) {
        popupView.setVisibility(View.GONE);
        resetSelectedMarker();
      }
    });

    map.setOnMarkerClickListener(this);
  }

  private void showPopup(MapLocation mapLocation) {
    popupView.setVisibility(View.VISIBLE);
    // The stored location is the one used later by the details and navigate buttons.
    selectedLocation = mapLocation;

    itemTitleTextView.setText(mapLocation.getMapLocationMapItemName());

    // The subtitle shows only the street part of the address, or is cleared when there is no
    // address.
    MapAddress address = mapLocation.getMapLocationMapItemAddress();
    // When the address is null, the subtitle is cleared.
    if (address != null) {
      itemSubTitleTextView.setText(address.getMapAddressStreet());
    }
    else {
      itemSubTitleTextView.setText("");
    }
  }

  private void selectMarker(Marker marker) {
    selectedMarker = marker;
    updateMarkerIcon(selectedMarker, true);
  }

  /**
   * Only restores the unselected icon; selectedMarker still refers to the same marker afterwards.
   */
  private void resetSelectedMarker() {
    if (selectedMarker == null) {
      return;
    }

    updateMarkerIcon(selectedMarker, false);
  }

  /**
   * The icon comes from MapUtil by location type and selected state; an unknown marker id or a
   * null descriptor leaves the current icon unchanged.
   */
  private void updateMarkerIcon(Marker marker, boolean isSelected) {
    MapLocation mapLocation = markerLocationExtras.get(marker.getId());
    if (mapLocation != null) {
      BitmapDescriptor bitmapDescriptor = mapUtil.getMarkerIcon(mapLocation.getMapLocationMapItemType(), isSelected, 0);
      if (bitmapDescriptor != null) {
        marker.setIcon(bitmapDescriptor);
      }
    }
  }

  /**
   * The old selection's icon is restored before the new marker is highlighted; when the same
   * marker is tapped again it is reset and then selected once more.
   */
  @Override public boolean onMarkerClick(Marker marker) {
    String markerId = marker.getId();
    resetSelectedMarker();
    selectMarker(marker);

    // A marker with no stored location gets the new icon handling but no popup, so the popup keeps
    // its previous content.
    if(markerLocationExtras.containsKey(markerId)) {
      showPopup(markerLocationExtras.get(markerId));
    }

    // return false to indicate that we have not consumed the event and that we wish
    // for the default behavior to occur (which is for the camera to move such that the
    // marker is centered and for the marker's info window to open, if it has one).
    return false;
  }

  /**
   * With the finish flag set, the screen simply closes; otherwise details open only when the
   * selected location has a non-empty item id.
   */
  @OnClick public void onItemDetailsNameClick() {
    if (finishOnDetailsClick) {
      // Finish, just need to show the item on the previous screen
      finish();
    }
    else if (!StringUtils.isEmpty(selectedLocation.getMapLocationMapItemID())) {
      // Show the item's details
      internalIntents.showDetailsFromMapLocation(this, selectedLocation);
    }
  }

  @OnClick public void onItemDetailsNavigateClick() {
    // Navigation needs a selected location, so nothing happens before a popup has been shown.
    if (selectedLocation != null) {
      externalIntents.navigateAddress(this,
          selectedLocation.getMapLocationMapItemPosition(),
          selectedLocation.getMapLocationMapItemType());
    }
  }

  /**
   * Called through the bus subscription; does nothing before the map is ready or when the type is
   * already the new one.
   */
  public void handle(MapTypePreferenceChangedEvent event) {
    int newMapType = event.getNewMapType();

    if (map != null && map.getMapType() != newMapType) {
      map.setMapType(newMapType);
    }
  }
}
