/*
 * Drives the map screen: it shows church locations or local household markers on a Google map,
 * lets the user search, tap or long-press to find the nearest or assigned location, and shows a
 * bottom popup for the current selection. Map data comes from the maps web service through
 * Retrofit callbacks, or from a background task for households, and each result rebuilds the
 * markers and the markerLocationExtras and markers maps keyed by marker id. Selection state lives
 * in shared fields (selectedLocation, selectedLocationId, selectedMarkerId, reference and searched
 * marker ids) that many methods set and clear, and part of it is saved across recreation through
 * PocketKnife and serialized Bundle entries. The map only works after the asynchronous map
 * callback assigns it, and location actions first go through a permission check that maps request
 * codes back to MapActionCode.
 */
package org.valnoria.ldstools.ui.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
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

import javax.inject.Provider;

import org.apache.commons.lang3.StringUtils;
import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.api.maps.LDSMapItem;
import org.valnoria.ldstools.api.maps.MapAddress;
import org.valnoria.ldstools.api.maps.MapItemType;
import org.valnoria.ldstools.api.maps.MapLocation;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.event.MapTypePreferenceChangedEvent;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.task.MapsFindLocalDataLocationsTask;
import org.valnoria.ldstools.ui.menu.UnitViewMode;
import org.valnoria.ldstools.util.MapMenuViewUtil;
import org.valnoria.ldstools.util.MapUtil;
import org.valnoria.ldstools.webservice.LDSToolsServices;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.ldstools.webservice.map.DtoMapLocation;
import org.valnoria.ldstools.webservice.map.DtoMapLocationCluster;
import org.valnoria.ldstools.webservice.map.DtoMapLocationMeetinghouse;
import org.valnoria.ldstools.webservice.map.DtoMapLocationSearch;
import org.valnoria.ldstools.webservice.map.DtoMapLocationWard;
import org.valnoria.ldstools.webservice.map.LDSMapsService;
import org.valnoria.mobile.ui.util.LdsUiUtil;
import org.valnoria.mobile.util.AsyncUtil;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketknife.PocketKnife;
import pocketknife.SaveState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class MapsActivity extends LDSToolsDrawerActivity
        implements ActionBar.OnNavigationListener,
        SearchView.OnQueryTextListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleMap.OnCameraChangeListener,
        GoogleMap.OnMapClickListener,
        GoogleMap.OnMapLongClickListener,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMyLocationChangeListener,
        MapsFindLocalDataLocationsTask.LDSMapsLocalDataLocationsListener {

    /**
     * Intent extra holding a serialized MapLocation; onCreate shows it only on a fresh start, not
     * after recreation.
     */
    public static final String EXTRA_INITIAL_LOCATION = "INITIAL_LOCATION";

    /**
     * Compared against Location.getAccuracy(), which is in meters, so only a fix better than 100 m
     * triggers the first automatic jump to the user.
     */
    private static final int MY_LOCATION_ACCURACY = 100;
    /**
     * A cluster marker tapped below this zoom is zoomed into instead of being shown in the popup.
     */
    private static final float MAX_CLUSTER_ZOOM = 20f;
    /**
     * Sent as the icon-size parameter of every cluster request.
     */
    private static final String MARKER_ICON_SIZE = "28,28";
    /**
     * In dp; onCreate converts it to pixels once into cameraPadding, which every bounds-based
     * camera move uses.
     */
    public static final int DEFAULT_PADDING = 100;

    LDSToolsConfig ldsToolsConfig;
    Prefs prefs;
    Application application;
    ExternalIntents externalIntents;
    InternalIntents internalIntents;
    MapMenuViewUtil mapMenuViewUtil;
    LDSToolsServices ldsToolsServices;
    MapUtil mapUtil;
    LDSMapsService ldsMapsService;
    Provider<MapsFindLocalDataLocationsTask> mapsFindHouseholdLocationsTaskProvider;
    AsyncUtil<Void> asyncUtilVoid;
    LdsNetworkUtil networkUtil;
    LdsUiUtil uiUtil;

    /**
     * Ordinals double as permission request codes: GO_TO_MY_LOCATION is 0 and
     * FIND_LOCATIONS_IN_WINDOW is 1, and getMapActionCode turns the code back into the constant.
     */
    enum MapActionCode {
        GO_TO_MY_LOCATION,
        FIND_LOCATIONS_IN_WINDOW
    }

    private GoogleMap map;
    private GoogleApiClient googleApiClient;
    private int cameraPadding;
    /**
     * Comma-separated layer list sent with search queries; the temple layer is only searched when
     * prototypes are enabled.
     */
    private String searchLayers;
    private MapLocation selectedLocation;
    private MenuItem searchMenuItem;

    private SearchView searchView;
    /**
     * Set by onQueryTextSubmit for a non-empty query; showItemPopup uses it to keep the results
     * button visible for a search result.
     */
    @SaveState
    boolean showSearchResults = false;
    @SaveState
    String selectedLocationId, selectedMarkerId, referenceMarkerId, searchedMarkerId;
    @SaveState
    LatLng referenceMarkerPosition;
    @SaveState
    boolean promptedForPermission = false;
    /**
     * List shown by the results button; it comes from a tapped cluster, a search result or a
     * lookup, and null or empty makes the button fall back to a bounds search.
     */
    private List<MapLocation> selectedLocationCustomResults;
    private List<MapLocation> allAvailableWards;

    @BindView
    View popupView;
    @BindView
    View wardInformationView;
    @BindView
    View resultsListView;
    @BindView
    View viewAllWardsForLocationView;
    @BindView
    View navigateView;
    @BindView
    View mapItemIconView;
    @BindView
    ImageView mapIconImageView;
    @BindView
    TextView itemTitleTextView;
    @BindView
    View itemSubTitleProgressView;
    @BindView
    TextView itemSubTitleTextView;

    /**
     * Maps marker id to the MapLocation it was drawn for; reference and searched markers are not
     * in it, which is how onMarkerClick tells them apart.
     */
    private Map<String, MapLocation> markerLocationExtras = new HashMap<>();
    private FusedLocationProviderApi fusedLocationProviderApi = LocationServices.FusedLocationApi;
    /**
     * Once true, onMyLocationChange stops moving the camera; setupMap also sets it when a last
     * camera position was restored so the user's view is kept.
     */
    private boolean myLocationFound = false;
    /**
     * onLayerMenuItemSelected clears this before each put, so it holds one layer at a time and
     * getSelectedLayer reads that single entry.
     */
    private Map<MapItemType, Boolean> selectedMapItemTypes = new HashMap<>();
    /**
     * Lets isMapsServiceAvailable show its error once per activity instance unless a caller
     * explicitly asks for it again.
     */
    private boolean showNetworkPrompt = true;
    /**
     * All markers currently on the map by id, including reference and searched markers, so they
     * can be removed or re-iconed later.
     */
    private Map<String, Marker> markers = new HashMap<>();
    private MapLocation searchedMarkerLocation;

    /**
     * Keys for Serializable state that PocketKnife does not handle; onSaveInstanceState writes and
     * onCreate reads each of them.
     */
    private static final String SAVE_ALL_AVAILABLE_WARDS = "ALL_AVAILABLE_WARDS";
    private static final String SAVE_SELECTED_LOCATION = "SELECTED_LOCATION";
    private static final String SAVE_SELECTED_LOCATION_RESULTS = "SELECTED_LOCATION_RESULTS";
    private static final String SAVE_MARKER_LOCATION_EXTRAS = "MARKER_LOCATION_EXTRAS";
    private static final String SAVE_SEARCHED_POSITION = "SEARCHED_MARKER_POSITION";


    public MapsActivity() {
        // Dependencies are injected in the constructor, so every injected field is set before
        // onCreate runs.
        Injector.get().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.activity_maps);

        // Pixel padding for bounds-based camera moves, e.g. 100 dp on a density of 2.0 becomes 200
        // px.
        cameraPadding = uiUtil.dpToPx(this, DEFAULT_PADDING);

        analytics.postScreen("Maps");

        popupView.setVisibility(View.GONE);

        internalIntents.onStartRootActivity(MapsActivity.class, this);

        boolean enablePrototypes = prefs.isPrototypesEnabled();
        int titleResId = enablePrototypes ? R.string.nav_maps : R.string.meetinghouses;

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(titleResId);
        }

        searchLayers = enablePrototypes ? "location,wards,stakes,temple" : "location,wards,stakes";
        // The layer used last time is the only initial entry, which makes it the selected layer
        // before any menu interaction.
        selectedMapItemTypes.put(prefs.getMapLastLayer(), true);

        setupUnitNavigation(titleResId, UnitViewMode.ALL);
        updateActionBar(prefs.getMapLastLayer());

        // Restores the @SaveState fields before the serialized objects below and before the map
        // callback, which reads selectedLocation and referenceMarkerPosition.
        PocketKnife.restoreInstanceState(this, savedInstanceState);

        // Restore saved objects
        if (savedInstanceState != null) {
            // The casts match the concrete types written in onSaveInstanceState; if a key was
            // never written the field becomes null.
            selectedLocation = (MapLocation) savedInstanceState.getSerializable(SAVE_SELECTED_LOCATION);
            selectedLocationCustomResults = (ArrayList<MapLocation>) savedInstanceState.getSerializable(SAVE_SELECTED_LOCATION_RESULTS);
            markerLocationExtras = (HashMap<String, MapLocation>) savedInstanceState.getSerializable(SAVE_MARKER_LOCATION_EXTRAS);
            searchedMarkerLocation = (MapLocation) savedInstanceState.getSerializable(SAVE_SEARCHED_POSITION);
            allAvailableWards = (ArrayList<MapLocation>) savedInstanceState.getSerializable(SAVE_ALL_AVAILABLE_WARDS);
        }

        // getMapAsync delivers the map later; onStart registers its own callback too, and
        // whichever runs first assigns map, so both check for null.
        setUpMapIfNeeded(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                if (map == null) {
                    map = googleMap;
                }
                Intent intent = getIntent();
                // The intent's initial location wins only on a fresh start; after recreation the
                // restored selection and reference marker are shown again instead.
                if (savedInstanceState == null && intent != null && intent.hasExtra(EXTRA_INITIAL_LOCATION)) {
                    showInitialLocation((MapLocation) intent.getSerializableExtra(EXTRA_INITIAL_LOCATION));
                } else if (selectedLocation != null) {
                    showInitialLocation(selectedLocation);
                    showReferenceMarker();
                }
            }
        });

        // Called for its side effect: the first call shows the no-connection toast or the
        // maintenance dialog.
        isMapsServiceAvailable();
    }

    @Override
    protected DrawerIconType getDrawerIconType() {
        return DrawerIconType.HAMBURGER;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the @SaveState fields; the non-annotated objects follow as Serializables.
        PocketKnife.saveInstanceState(this, outState);

        // Saved values.
        outState.putSerializable(SAVE_SELECTED_LOCATION, selectedLocation);
        // These casts require the fields to hold ArrayList and HashMap instances (or null) at save
        // time.
        outState.putSerializable(SAVE_SELECTED_LOCATION_RESULTS, (ArrayList<MapLocation>) selectedLocationCustomResults);
        outState.putSerializable(SAVE_MARKER_LOCATION_EXTRAS, (HashMap<String, MapLocation>) markerLocationExtras);
        outState.putSerializable(SAVE_SEARCHED_POSITION, searchedMarkerLocation);
        outState.putSerializable(SAVE_ALL_AVAILABLE_WARDS, (ArrayList<MapLocation>) allAvailableWards);
    }

    /**
     * The household layer hides the title and enables the unit selector, since household markers
     * depend on the chosen unit; every other layer shows the title and disables it.
     */
    private void updateActionBar(MapItemType mapItemType) {
        ActionBar actionBar = getSupportActionBar();

        switch (mapItemType) {

            case HOUSEHOLD:
                if (actionBar != null) {
                    actionBar.setDisplayShowTitleEnabled(false);
                }
                enableOrDisableUnitSelector(true);
                break;

            default:
                if (actionBar != null) {
                    actionBar.setDisplayShowTitleEnabled(true);
                    actionBar.setTitle(prefs.isPrototypesEnabled() ? R.string.nav_maps : R.string.meetinghouses);
                }
                enableOrDisableUnitSelector(false);
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        // Markers are reloaded only when selectUnit reports that the unit changed.
        if (selectUnit(itemId)) {
            findLocationsInWindow();
        }
        return true;
    }

    /**
     * Selects the given location and moves the camera to it: a LOCATION result is framed by its
     * bounds and gets a searched marker, while other types switch to their layer and center at a
     * type-specific zoom.
     */
    private void showInitialLocation(MapLocation mapLocation) {
        if (mapLocation == null) {
            return;
        }

        selectedLocationId = mapLocation.getMapLocationMapItemID();
        selectedLocation = mapLocation;
        selectedLocationCustomResults = null;
        MapItemType mapItemType = mapLocation.getMapLocationMapItemType();

        if (mapItemType == MapItemType.LOCATION) {
            addSearchedMarker(mapLocation);
            // Uses the full screen width and height as the map size because this can run right
            // after the map becomes ready, before the map has been laid out.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(mapLocation.getMapLocationMapItemBounds(),
                    getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, cameraPadding));
            showItemPopup(mapLocation.getMapLocationMapItemType(), mapLocation.getMapLocationMapItemName(), "");
        } else {
            // Switches the layer without clearing, because the selection was just set above.
            onLayerMenuItemSelected(null, mapItemType, false);

            float initialZoom;

            switch (mapItemType) {
                case HOUSEHOLD:
                    initialZoom = 18f;
                    break;

                case WARD:
                    // A ward is selected by its facility id, so the meetinghouse marker it meets
                    // in is highlighted once markers load.
                    selectedLocationId = mapLocation.getMapLocationMapFacilityID();
                    selectedLocation = mapLocation;
                    initialZoom = 17f;
                    break;

                default:
                    initialZoom = 15.5f;
                    break;
            }

            showLocation(mapUtil.getLatLngForMapLocation(mapLocation), initialZoom, false);

            MapAddress mapLocationMapItemAddress = mapLocation.getMapLocationMapItemAddress();
            showItemPopup(mapLocation.getMapLocationMapItemType(),
                    mapLocation.getMapLocationMapItemName(),
                    mapLocationMapItemAddress != null ? mapLocationMapItemAddress.getMapAddressStreet() : "");
        }
    }

    private void showLocation(Location location) {
        if (location != null) {
            showLocation(new LatLng(location.getLatitude(), location.getLongitude()), 15.5f, false);
        } else {
            Timber.e("Location null");
        }
    }

    /**
     * Centers the camera on latLng with north up; a zoom of 0 or less falls back to 15.5.
     */
    private void showLocation(LatLng latLng, float zoom, boolean animate) {

        float mapZoom = zoom > 0
                ? zoom
                : 15.5f;

        CameraPosition cm = new CameraPosition.Builder()
                .target(latLng)
                .zoom(mapZoom)
                .bearing(0f)
                .build();

        if (animate) {
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cm));
        } else {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cm));
        }
    }

    private void showLocation(MapLocation mapLocation) {
        showLocation(null, mapLocation, null, true);
    }

    /**
     * Selects mapLocation, stores the list of related locations, optionally moves the camera and
     * shows the popup. With fromPosition set, the camera fits both points, e.g. a tapped point and
     * the nearest temple both stay in view with cameraPadding around them; without it, it centers
     * on the location at zoom 17.
     */
    private void showLocation(LatLng fromPosition, MapLocation mapLocation, List<MapLocation> allAvailableWards, boolean updateCamera) {

        if (!isMapsServiceAvailable()) {
            return;
        }

        if (mapLocation == null) {
            return;
        }

        selectedLocationId = mapLocation.getMapLocationMapFacilityID();
        selectedLocation = mapLocation;
        // A ward's related list is the set of wards for the tapped spot (used by the
        // view-all-wards button); for any other type it becomes the results list.
        if (mapLocation.getMapLocationMapItemType() != null && mapLocation.getMapLocationMapItemType() == MapItemType.WARD) {
            this.allAvailableWards = allAvailableWards;
        } else {
            selectedLocationCustomResults = allAvailableWards;
        }

        if (updateCamera) {
            List<LatLng> latLngs = new ArrayList<>();
            if (fromPosition != null) {
                latLngs.add(fromPosition);
            }
            latLngs.add(mapUtil.getLatLngForMapLocation(mapLocation));

            // Two points need a bounds update; a single point has no area to fit, so it is
            // centered at a fixed zoom instead.
            if (latLngs.size() > 1) {

                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LatLng latLng : latLngs) {
                    builder.include(latLng);
                }
                LatLngBounds mapLocationMapItemBounds = builder.build();
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(mapLocationMapItemBounds, cameraPadding));

            } else if (latLngs.size() == 1) {
                showLocation(latLngs.get(0), 17f, true);
            }
        }

        MapAddress mapLocationMapItemAddress = mapLocation.getMapLocationMapItemAddress();
        String locationAddress = mapLocationMapItemAddress != null ? mapLocationMapItemAddress.getMapAddressStreet() : "";
        showItemPopup(mapLocation.getMapLocationMapItemType(), mapLocation.getMapLocationMapItemName(), locationAddress);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem mapLayerMenuItem = menu.findItem(R.id.menu_map_layer);

        if (mapLayerMenuItem != null) {
            // The layer menu is only offered when prototypes are enabled; without it the layer
            // stays whatever was saved last.
            mapLayerMenuItem.setVisible(prefs.isPrototypesEnabled());
        }

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.maps_menu, menu);

        setupSearchMenuItem(menu);
        setupLayers(menu);

        // Kept so onQueryTextSubmit can collapse the search view after a query.
        searchMenuItem = menu.findItem(R.id.menu_map_search);

        mapMenuViewUtil.createMapViewItems(getMenuInflater(), menu);

        return true;
    }

    /**
     * Wires the SearchView: query submit goes to this activity, a tap re-checks the service, and
     * expand or collapse moves the layer item.
     */
    private void setupSearchMenuItem(Menu menu) {
        MenuItem searchMenuItem = menu.findItem(R.id.menu_map_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        searchView.setQueryHint(getString(R.string.menu_map_search));
        searchView.setOnQueryTextListener(this);
        searchView.setOnSearchClickListener(new OnSearchClickListener(searchMenuItem));
        MenuItemCompat.setOnActionExpandListener(searchMenuItem, new OnSearchViewExpandListener(menu));
    }

    /**
     * When the service is unavailable a tap on search shows the error and collapses the view
     * again.
     */
    private class OnSearchClickListener implements View.OnClickListener {

        private MenuItem searchItem;

        public OnSearchClickListener(MenuItem searchItem) {
            this.searchItem = searchItem;
        }

        @Override
        public void onClick(View v) {
            if (!isMapsServiceAvailable(true)) {
                // Posted so the collapse runs after the SearchView has finished expanding from
                // this click.
                searchView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (searchItem == null) {
                            return;
                        }
                        MenuItemCompat.collapseActionView(searchItem);
                    }
                });
            }
        }
    }

    /**
     * While search is expanded the layer item only shows if there is room, and returns to always
     * shown on collapse; expanding also refills the last query.
     */
    private class OnSearchViewExpandListener implements MenuItemCompat.OnActionExpandListener {

        private Menu menu;

        public OnSearchViewExpandListener(Menu menu) {
            this.menu = menu;
        }

        @Override
        public boolean onMenuItemActionExpand(MenuItem item) {
            MenuItemCompat.setShowAsAction(menu.findItem(R.id.menu_map_layer), MenuItem.SHOW_AS_ACTION_IF_ROOM);
            final String lastSearchText = prefs.getLastMapSearchText();
            if (StringUtils.isNotEmpty(lastSearchText)) {
                // Posted so the query is set after the expanded view is laid out; false fills the
                // text without submitting it.
                searchView.post(new Runnable() {
                    @Override
                    public void run() {
                        searchView.setQuery(lastSearchText, false);
                    }
                });
            }
            return true;
        }

        @Override
        public boolean onMenuItemActionCollapse(MenuItem item) {
            MenuItemCompat.setShowAsAction(menu.findItem(R.id.menu_map_layer), MenuItem.SHOW_AS_ACTION_ALWAYS);
            return true;
        }
    }

    /**
     * Checks the menu item of the selected layer; layers other than meetinghouse, temple and
     * household leave no item checked.
     */
    private void setupLayers(Menu menu) {
        for (Map.Entry<MapItemType, Boolean> entry : selectedMapItemTypes.entrySet()) {

            MapItemType mapItemType = entry.getKey();

            switch (mapItemType) {

                case MEETINGHOUSE:
                    checkMenuItem(menu, R.id.menu_map_layer_meetinghouses);
                    break;

                case TEMPLE:
                    checkMenuItem(menu, R.id.menu_map_layer_temples);
                    break;

                case HOUSEHOLD:
                    checkMenuItem(menu, R.id.menu_map_layer_households);
                    break;
            }
        }
    }

    private void checkMenuItem(Menu menu, int menuItemResId) {
        MenuItem menuItem = menu.findItem(menuItemResId);

        if (menuItem != null) {
            menuItem.setChecked(true);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.menu_map_layer_households:
                onLayerMenuItemSelected(item, MapItemType.HOUSEHOLD, true);
                return true;

            case R.id.menu_map_layer_meetinghouses:
                onLayerMenuItemSelected(item, MapItemType.MEETINGHOUSE, true);
                return true;

            case R.id.menu_map_layer_temples:
                onLayerMenuItemSelected(item, MapItemType.TEMPLE, true);
                return true;
        }

        return mapMenuViewUtil.mapViewItemSelected(item) || super.onOptionsItemSelected(item);
    }

    /**
     * Switches the map to a layer and reloads the markers for it; nothing happens when the layer
     * is already selected or is LOCATION. The same-layer check runs before the unit mapping below,
     * so asking for WARD while on the meetinghouse layer still clears and reloads.
     * shouldClosePopupAndClearSelection is false when the caller has just set up a selection it
     * wants to keep.
     */
    private void onLayerMenuItemSelected(MenuItem item, MapItemType mapItemType, boolean shouldClosePopupAndClearSelection) {
        if (mapItemType == getSelectedLayer() || mapItemType == MapItemType.LOCATION) {
            return;
        }

        if (shouldClosePopupAndClearSelection) {
            closePopupAndClearSelection();
        }

        // Unit types (wards, stakes and the type at ordinal 10) are shown on the meetinghouse layer.
        switch (mapItemType) {
            case WARD:
            case STAKE:
                mapItemType = MapItemType.MEETINGHOUSE;
                break;

            default:
                if (mapItemType.ordinal() == 10) {
                    mapItemType = MapItemType.MEETINGHOUSE;
                }
                break;
        }

        updateActionBar(mapItemType);

        // Clearing first keeps exactly one selected layer.
        selectedMapItemTypes.clear();
        selectedMapItemTypes.put(mapItemType, true);
        // Rebuilds the options menu so setupLayers checks the new layer's item.
        supportInvalidateOptionsMenu();

        if (item != null) {

            item.setChecked(true);
        }

        findLocationsInWindow();
    }

    @Override
    public void onStart() {
        super.onStart();
        // setupMap runs on each start once the map is ready, re-registering listeners and
        // restoring the saved camera and map type.
        setUpMapIfNeeded(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                if (map == null) {
                    map = googleMap;
                }
                setupMap();
            }
        });
        // setUpMapIfNeeded builds googleApiClient synchronously, so it exists here even though the
        // map arrives later.
        googleApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();

        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (map != null) {
            CameraPosition cameraPosition = map.getCameraPosition();
            MapItemType selectedLayer = getSelectedLayer();
            // Saves the layer, camera target, zoom and map type so the next start can return to
            // the same view.
            prefs.saveMapLastState(selectedLayer, cameraPosition.target, cameraPosition.zoom, map.getMapType());
        }
    }

    /**
     * Requests the map and builds the location client once; later calls reuse the same client.
     */
    private void setUpMapIfNeeded(OnMapReadyCallback onMapReadyCallback) {

        final SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        supportMapFragment.getMapAsync(onMapReadyCallback);

        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(getApplicationContext())
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }
    }

    private void setupMap() {
        // Runs before the listeners are set; with permission already granted it loads markers for
        // the current camera right away.
        checkForPermissionAndTakeAction(MapActionCode.FIND_LOCATIONS_IN_WINDOW);

        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.setOnMyLocationChangeListener(this);
        map.setMapType(prefs.getMapLastType());
        map.setOnCameraChangeListener(this);
        map.setOnMarkerClickListener(this);
        map.setOnMapClickListener(this);
        map.setOnMapLongClickListener(this);

        if (prefs.isHasMapLastLatLng()) {
            // Quickly bring the camera back to where the user was last.
            myLocationFound = true;
            // Moved without animation, and after the permission check above, so the camera change
            // listener set just before reloads markers for the restored view.
            map.moveCamera(CameraUpdateFactory.newCameraPosition(prefs.getMapLastCameraPosition()));
        }
    }

    /**
     * Hides the popup and drops the selection and the reference marker; the searched marker is
     * left for callers to clear.
     */
    private void closePopupAndClearSelection() {
        popupView.setVisibility(View.GONE);
        clearSelection();
        clearReferenceMarker();
    }

    private void clearSelection() {
        clearSelectedMarker();
        showSearchResults = false;
        selectedLocationId = null;
        selectedLocation = null;
        selectedLocationCustomResults = new ArrayList<>();
    }

    /**
     * Returns the previously selected marker to its unselected icon for the current layer, with a
     * cluster count of 0.
     */
    private void clearSelectedMarker() {
        Marker oldSelectedMarker = markers.get(selectedMarkerId);
        if (oldSelectedMarker != null) {
            BitmapDescriptor oldSelectedMarkerIcon = mapUtil.getMarkerIcon(getSelectedLayer(), false, 0);
            if (oldSelectedMarkerIcon != null) {
                oldSelectedMarker.setIcon(oldSelectedMarkerIcon);
            }
        }
        selectedMarkerId = null;
        clearReferenceMarker();
        showSearchResults = false;
    }

    private void clearReferenceMarker() {
        clearMarker(referenceMarkerId);
        referenceMarkerId = null;
        referenceMarkerPosition = null;
    }

    private void clearSearchedMarker() {
        clearMarker(searchedMarkerId);
        searchedMarkerId = null;
        searchedMarkerLocation = null;
    }

    /**
     * Removes the marker from the map only; a null id is ignored.
     */
    private void clearMarker(String gMarkerId) {
        if (gMarkerId == null) {
            return;
        }

        Marker gMarker = markers.get(gMarkerId);
        if (gMarker != null) {
            gMarker.remove();
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        if (location == null) {
            return;
        }

        // Only the first accurate fix is used, so later location updates do not pull the camera
        // back.
        if (!myLocationFound) {
            if (location.getAccuracy() < MY_LOCATION_ACCURACY) {
                myLocationFound = true;
                showLocation(location);
                // Adds a reference marker at the user's position and shows the nearest location of
                // the current layer.
                findNearestLDSLocation(new LatLng(location.getLatitude(), location.getLongitude()), getSelectedLayer(), true);
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int status) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * Sends the query with the visible map bounds and hands the response to onLDSMapSearchResults;
     * returning true marks the submit as handled, while an unavailable service returns false after
     * showing the error.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        if (!isMapsServiceAvailable(true)) {
            return false;
        }

        analytics.postEvent("Search Maps");

        // Stays true for the search result so its popup keeps the results button, which lists
        // further matches.
        showSearchResults = StringUtils.isNotEmpty(query);

        prefs.setLastMapSearchText(query);
        MenuItemCompat.collapseActionView(searchMenuItem);
        String bounds = mapUtil.buildBoundsQueryParam(map.getProjection().getVisibleRegion().latLngBounds);

        ldsMapsService.search(query, bounds, 1, 1, searchLayers)
                .enqueue(new Callback<List<DtoMapLocationSearch>>() {
                    @Override
                    public void onResponse(Call<List<DtoMapLocationSearch>> call, Response<List<DtoMapLocationSearch>> response) {
                        // getCurrentFocus can return null here, so the keyboard is only hidden
                        // when a view has focus.
                        View focusView = getCurrentFocus();
                        if (focusView != null) {
                            inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                        }
                        onLDSMapSearchResults(response.body());
                    }

                    @Override
                    public void onFailure(Call<List<DtoMapLocationSearch>> call, Throwable t) {
                        Timber.e("Failed to get search results [" + t.getMessage() + "]");
                    }
                });

        return true;
    }

    public void onLDSMapSearchResults(List<DtoMapLocationSearch> mapItems) {
        popupView.setVisibility(View.GONE);

        if (mapItems == null || mapItems.isEmpty()) {
            return;
        }

        // Only the first result is shown; selectedLocation and selectedLocationId are set both
        // here and in the switch because switching layers below clears the selection.
        MapLocation mapLocation = selectedLocation = mapItems.get(0);
        selectedLocationId = mapLocation.getMapLocationMapItemID();
        selectedLocationCustomResults = null;
        MapItemType mapItemType = mapLocation.getMapLocationMapItemType();

        // For a LOCATION result this returns at once, so the current layer and selection state
        // stay as they are.
        onLayerMenuItemSelected(null, mapItemType, true);
        switch (mapItemType) {
            case TEMPLE:
            case MEETINGHOUSE:
                selectedLocationId = mapLocation.getMapLocationMapItemID();
                showLocation(mapLocation);
                resultsListView.setVisibility(View.VISIBLE);
                break;

            case WARD:
            case STAKE:
                // Wards and stakes are selected by their facility id so the meetinghouse marker
                // gets highlighted.
                selectedLocationId = mapLocation.getMapLocationMapFacilityID();
                showLocation(mapLocation);
                resultsListView.setVisibility(View.VISIBLE);
                break;

            case LOCATION:
                onLocationResult(mapLocation);
                break;
        }
    }

    private void onLocationResult(MapLocation mapLocation) {
        onLocationResult(mapLocation, true);
    }

    /**
     * Shows a place result: animate frames the place's bounds, otherwise the camera recenters on
     * it at the current zoom. The popup is set up for a place, without navigation or icon, and
     * keeps the results button.
     */
    private void onLocationResult(MapLocation mapLocation, boolean animate) {
        if (animate) {
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(mapLocation.getMapLocationMapItemBounds(), cameraPadding));
        } else {
            float zoom = map.getCameraPosition().zoom;
            showLocation(mapLocation.getMapLocationMapItemPosition(), zoom, true);
        }

        // A place result replaces any reference marker from an earlier tap.
        clearReferenceMarker();
        addSearchedMarker(mapLocation);

        popupView.setVisibility(View.VISIBLE);
        navigateView.setVisibility(View.GONE);
        mapItemIconView.setVisibility(View.GONE);
        resultsListView.setVisibility(View.VISIBLE);
        wardInformationView.setVisibility(View.GONE);
        itemTitleTextView.setText(mapLocation.getMapLocationMapItemName());
        itemSubTitleTextView.setVisibility(View.GONE);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // False leaves the default SearchView behavior; nothing is searched until submit.
        return false;
    }

    private void showReferenceMarker() {
        if (referenceMarkerPosition != null) {
            addReferenceMarker(referenceMarkerPosition);
        }
    }

    /**
     * At most one reference marker exists: the previous one is removed before the star pin is
     * placed, and its id and position are kept so it can be restored.
     */
    private void addReferenceMarker(LatLng latLng) {
        clearReferenceMarker();

        MarkerOptions refMarkerOptions = new MarkerOptions().position(new LatLng(latLng.latitude, latLng.longitude));
        refMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_starpin)));

        Marker refMarker = map.addMarker(refMarkerOptions);
        referenceMarkerId = refMarker.getId();
        referenceMarkerPosition = latLng;

        markers.put(referenceMarkerId, refMarker);
    }

    /**
     * At most one searched marker exists; passing null only removes the current one, which
     * onLDSLocationsFound relies on when there is no search.
     */
    private void addSearchedMarker(MapLocation mapLocation) {
        clearSearchedMarker();

        if (mapLocation == null) {
            return;
        }

        MarkerOptions refMarkerOptions = new MarkerOptions().position(mapLocation.getMapLocationMapItemPosition());
        Marker searchedMarker = map.addMarker(refMarkerOptions);
        searchedMarkerId = searchedMarker.getId();
        searchedMarkerLocation = mapLocation;

        markers.put(searchedMarkerId, searchedMarker);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap while a reference or searched marker is shown only dismisses them and reloads,
        // rather than starting a new lookup.
        if (referenceMarkerId != null || searchedMarkerId != null) {
            clearSearchedMarker();
            closePopupAndClearSelection();
            findLocationsInWindow();
            return;
        }

        if (!isMapsServiceAvailable()) {
            return;
        }

        // The meetinghouse layer resolves the ward assigned to the tapped point, the temple layer
        // finds the nearest temple; other layers ignore taps.
        switch (getSelectedLayer()) {

            case MEETINGHOUSE:
                findAssignedWard(latLng);
                break;

            case TEMPLE:
                findNearestLDSLocation(latLng, MapItemType.TEMPLE, true);
                break;
        }
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        // Unlike a short tap, a long press also continues with the lookup after dismissing the
        // markers.
        if (referenceMarkerId != null || searchedMarkerId != null) {
            clearSearchedMarker();
            closePopupAndClearSelection();
            findLocationsInWindow();
        }

        if (!isMapsServiceAvailable()) {
            return;
        }

        switch (getSelectedLayer()) {

            case MEETINGHOUSE:
                // A long press on the meetinghouse layer finds the nearest meetinghouse instead of
                // the assigned ward.
                findNearestLDSLocation(latLng, MapItemType.MEETINGHOUSE, true);
                break;

            case TEMPLE:
                findNearestLDSLocation(latLng, MapItemType.TEMPLE, true);
                break;
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Each camera change reloads the markers for the new visible region, which is what keeps
        // clusters in step with zoom.
        findLocationsInWindow();
    }

    /**
     * Returning true consumes the click so the map does not center or open an info window; false
     * lets the map's default handling run.
     */
    @Override
    public boolean onMarkerClick(final Marker marker) {
        String gMarkerId = marker.getId();

        if (selectedMarkerId != null && StringUtils.equals(selectedMarkerId, gMarkerId)) {
            return true;
        }

        // The selection is cleared before the marker's location is looked up, so even a click on
        // an unknown marker drops the current selection.
        clearSelection();
        MapLocation mapLocation = markerLocationExtras.containsKey(gMarkerId)
                ? markerLocationExtras.get(gMarkerId)
                : null;

        // The searched place marker has no entry in markerLocationExtras; clicking it reshows its
        // popup without changing the zoom.
        if (mapLocation == null && searchedMarkerId != null && StringUtils.equals(searchedMarkerId, gMarkerId) && searchedMarkerLocation != null) {
            onLocationResult(searchedMarkerLocation, false);
            return true;
        }

        if (mapLocation != null) {
            // Check if the clicked marker is the selected location, if so we don't need to select it.
            if (mapLocation.getMapLocationMapItemID() != null && StringUtils.equals(mapLocation.getMapLocationMapItemID(), selectedLocationId)) {
                return false;
            }

            return checkForSearchedLocation(mapLocation, marker);
        }

        // Markers without a stored location, such as the reference marker, get the default
        // handling.
        return false;
    }

    /**
     * Decides whether a clicked marker is a spread-out cluster to zoom into (returns true) or an
     * item to select and show (returns false). A cluster of 3 items at zoom 14 with different
     * positions is zoomed to its bounds; the same cluster at zoom 20 or with stacked positions is
     * selected instead.
     */
    private boolean checkForSearchedLocation(final MapLocation mapLocation, final Marker marker) {
        // Show selected cluster on a map first instead of the bottom screen info.
        if (mapLocation.getMapLocationClusterSize() > 1 && map.getCameraPosition().zoom < MAX_CLUSTER_ZOOM && !mapLocation.isAllMapLocationClusterItemsInSamePosition()) {
            popupView.setVisibility(View.GONE);

            LatLngBounds bounds = mapLocation.getMapLocationMapItemBounds();

            if (bounds != null) {
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, cameraPadding));
            }

            return true;
        }

        checkItemType(marker, mapLocation.getMapLocationMapItemName(), mapLocation);
        return false;
    }

    /**
     * Selects the marker: its cluster items become the results list, its icon switches to the
     * selected variant with the item count, and the popup is filled by item type.
     */
    private void checkItemType(Marker marker, String mapLocationMapItemName, MapLocation mapLocation) {
        selectedLocationId = "";
        selectedLocationCustomResults = mapLocation.getMapLocationClusterItems();
        selectedLocationId = mapLocation.getMapLocationMapItemID();
        MapItemType mapLocationMapItemType = mapLocation.getMapLocationMapItemType();
        BitmapDescriptor markerIcon = mapUtil.getMarkerIcon(mapLocationMapItemType, true, selectedLocationCustomResults.size());
        if (markerIcon != null) {
            marker.setIcon(markerIcon);
        }

        selectedMarkerId = marker.getId();
        // Clearing the searched marker here keeps the searched and selected markers from both
        // being shown.
        clearSearchedMarker();

        switch (mapLocationMapItemType) {
            case TEMPLE:
            case MEETINGHOUSE:
                // Meetinghouses and temples need a details request for their address; other types
                // show the address they already carry.
                onMeetingHouseOrTemple(mapLocationMapItemType, mapLocationMapItemName, mapLocation);
                break;

            case STAKE:
            case WARD:
            default:
                selectedLocation = mapLocation;
                MapAddress mapLocationMapItemAddress = mapLocation.getMapLocationMapItemAddress();
                showItemPopup(mapLocationMapItemType, mapLocationMapItemName, mapLocationMapItemAddress != null ? mapLocationMapItemAddress.getMapAddressStreet() : "");
                break;
        }
    }

    /**
     * selectedLocation stays null until onLDSItemDetailsFound fills it in, and the progress view
     * stays visible until then, which makes onItemDetailsNameClick ignore clicks.
     */
    private void onMeetingHouseOrTemple(MapItemType mapItemType, String itemName, MapLocation mapLocation) {
        selectedLocation = null;

        showItemPopup(mapItemType, itemName, "");
        if (!isMapsServiceAvailable(true)) {
            return;
        }
        itemSubTitleProgressView.setVisibility(View.VISIBLE);
        findLocationDetails(mapItemType, mapLocation.getMapLocationMapItemID());
    }

    /**
     * Shows the popup for one item. The default branch shows the results button when there are two
     * or more cluster items or the item came from a search: for 3 cluster items it shows, for a
     * single tapped item outside a search it hides. The stake branch leaves the results and ward
     * views as they were.
     */
    private void showItemPopup(MapItemType mapItemType, String itemName, String subTitleDetails) {
        popupView.setVisibility(View.VISIBLE);
        navigateView.setVisibility(View.VISIBLE);
        mapItemIconView.setVisibility(View.VISIBLE);

        boolean hasMoreItemsToShow;

        switch (mapItemType) {
            case STAKE:
                mapIconImageView.setImageResource(mapItemType.getResCircleId());
                break;

            case WARD:
                resultsListView.setVisibility(View.GONE);
                wardInformationView.setVisibility(View.VISIBLE);
                viewAllWardsForLocationView.setVisibility(allAvailableWards != null ? View.VISIBLE : View.GONE);
                mapIconImageView.setImageResource(mapItemType.getResCircleId());
                break;

            default:
                hasMoreItemsToShow = selectedLocationCustomResults != null && selectedLocationCustomResults.size() > 1 || showSearchResults;
                resultsListView.setVisibility(hasMoreItemsToShow ? View.VISIBLE : View.GONE);
                wardInformationView.setVisibility(View.GONE);
                mapIconImageView.setImageResource(mapItemType.getResPinId());
                break;
        }

        itemTitleTextView.setText(mapUtil.formatLocationName(mapItemType, itemName));
        itemSubTitleTextView.setVisibility(View.VISIBLE);
        itemSubTitleTextView.setText(subTitleDetails);
    }

    /**
     * Falls back to MEETINGHOUSE when nothing is selected; otherwise returns the single selected
     * layer.
     */
    private MapItemType getSelectedLayer() {
        return selectedMapItemTypes != null && !selectedMapItemTypes.isEmpty() ? getSelectedMapItemTypes().get(0) : MapItemType.MEETINGHOUSE;
    }

    /**
     * Collects the layers whose flag is true, in HashMap iteration order.
     */
    private List<MapItemType> getSelectedMapItemTypes() {
        List<MapItemType> selectedTypes = new ArrayList<>();
        for (Map.Entry<MapItemType, Boolean> entry : selectedMapItemTypes.entrySet()) {
            boolean include = entry.getValue();
            MapItemType mapItemType = entry.getKey();
            if (include) {
                selectedTypes.add(mapItemType);
            }
        }
        return selectedTypes;
    }

    @OnClick
    public void onViewAllWardsThatMeetHereClick() {
        if (selectedLocation == null) {
            return;
        }

        if (selectedLocation.getMapLocationMapFacilityID() == null) {
            return;
        }

        // Looks the meetinghouse up by the selected item's facility id and opens its details
        // screen with the response.
        ldsMapsService.meetinghouseDetails(selectedLocation.getMapLocationMapFacilityID())
                .enqueue(new Callback<DtoMapLocationMeetinghouse>() {
                    @Override
                    public void onResponse(Call<DtoMapLocationMeetinghouse> call, final Response<DtoMapLocationMeetinghouse> response) {
                        showMeetinghouseDetails(response.body());
                    }

                    @Override
                    public void onFailure(Call<DtoMapLocationMeetinghouse> call, Throwable t) {
                        Timber.e("Failed to get meetinghouse details [" + t.getMessage() + "]");
                    }
                });
    }

    private void showMeetinghouseDetails(DtoMapLocationMeetinghouse mapLocationMeetinghouse) {
        internalIntents.showDetailsFromMapLocation(MapsActivity.this, mapLocationMeetinghouse);
    }

    @OnClick
    public void onMapItemIconClick() {
        onItemDetailsNameClick();
    }

    @OnClick
    public void onItemDetailsNameClick() {
        if (!isMapsServiceAvailable()) {
            return;
        }

        // A visible progress view means details are still loading and selectedLocation is not set
        // yet, so the click is ignored.
        if (itemSubTitleProgressView.getVisibility() == View.VISIBLE) {
            return;
        }

        if (selectedLocation == null) {
            // Without a loaded selection this looks up markerLocationExtras using
            // selectedLocationId as the key, and does nothing if there is no entry.
            MapLocation mapLocation = markerLocationExtras.get(selectedLocationId);
            if (mapLocation != null) {
                internalIntents.showMapLocationDetails(this, selectedLocationId, markerLocationExtras.get(selectedLocationId).getMapLocationMapItemType());
            }
        } else {
            internalIntents.showDetailsFromMapLocation(this, selectedLocation);
        }
    }

    @OnClick
    public void onItemDetailsNavigateClick() {
        if (!isMapsServiceAvailable()) {
            return;
        }

        if (selectedLocation != null) {
            externalIntents.navigateAddress(this, mapUtil.getLatLngForMapLocation(selectedLocation), selectedLocation.getMapLocationMapItemType());
        }
    }

    @OnClick
    public void onItemDetailsResultsClick() {
        if (!isMapsServiceAvailable()) {
            return;
        }

        // A non-empty results list is shown directly; otherwise the last search text is re-run
        // over the visible map bounds.
        if (selectedLocationCustomResults != null && !selectedLocationCustomResults.isEmpty()) {
            internalIntents.showMapSearchResults(this, getString(R.string.maps_results_list), selectedLocationCustomResults);
        } else {
            internalIntents.showMapSearchResults(this, prefs.getLastMapSearchText(), map.getProjection().getVisibleRegion().latLngBounds);
        }
    }

    @OnClick
    public void onViewAllWardsForLocationClick() {
        if (!isMapsServiceAvailable()) {
            return;
        }

        // A ward list already loaded for this selection is reused instead of asking the service
        // again.
        if (allAvailableWards != null && !allAvailableWards.isEmpty()) {
            showAllAvailableWards();
            return;
        }

        LatLng position = selectedLocation.getMapLocationMapItemPosition();

        if (position == null) {
            return;
        }

        String coordinates = mapUtil.buildCoordinatesQueryParam(position);
        ldsMapsService.assignedWards(coordinates)
                .enqueue(new Callback<List<DtoMapLocationWard>>() {
                    @Override
                    public void onResponse(Call<List<DtoMapLocationWard>> call, Response<List<DtoMapLocationWard>> response) {
                        // Nothing is shown if the response has no body, for example on an HTTP error.
                        if (response.body() == null) {
                            return;
                        }
                        // Cached so the next click shows the list without a new request.
                        allAvailableWards = new ArrayList<>(response.body());
                        showAllAvailableWards();
                    }

                    @Override
                    public void onFailure(Call<List<DtoMapLocationWard>> call, Throwable t) {
                        Timber.e("Failed to find assigned ward [" + t.getMessage() + "]");
                    }
                });
    }

    private void showAllAvailableWards() {
        internalIntents.showMapSearchResults(this, getString(R.string.wards), allAvailableWards);
    }

    /**
     * Each call gets a fresh task from the provider, set up with the visible bounds, the map
     * projection and the current unit; it reports back through onLDSHouseholdLocationsFound.
     */
    private void findLocalDataLocations(LatLngBounds bounds) {
        MapsFindLocalDataLocationsTask task = mapsFindHouseholdLocationsTaskProvider.get();
        task.init(bounds, map.getProjection(), prefs.getCurrentUnitId());
        task.setMapLocationListener(this);

        //noinspection unchecked
        asyncUtilVoid.executeAsync(task, null, null);
    }

    @Override
    public void onLDSHouseholdLocationsFound(List<LDSMapItem> mapItems) {
        // The whole map is rebuilt from the task's result; unlike onLDSLocationsFound, searched
        // and reference markers are not added back.
        clearMapAndMarkers();

        for (LDSMapItem mapItem : mapItems) {
            if (mapItem.hasLatLng()) {
                boolean isSelectedItem = StringUtils.equals(mapItem.getMapLocationMapItemID(), selectedLocationId);
                markerAdded(mapUtil.addMarker(map, mapItem.getMapLocationMapItemPosition(), mapItem.getMapLocationMapItemType(), "", isSelectedItem, mapItem.getMapLocationClusterSize()), mapItem, isSelectedItem);
            }
        }
    }

    /**
     * Household markers come from local data, every other layer from the maps service cluster
     * endpoint.
     */
    private void findLocationsInWindow() {
        if (!isMapsServiceAvailable()) {
            return;
        }

        LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;

        switch (getSelectedLayer()) {
            case HOUSEHOLD:
                findLocalDataLocations(bounds);
                break;

            default:
                findLDSMapsLocations(bounds);
                break;
        }
    }

    private void findLDSMapsLocations(LatLngBounds bounds) {
        if (!isMapsServiceAvailable()) {
            return;
        }

        // The zoom is cut to an int for the request, e.g. 15.5 is sent as 15.
        ldsMapsService.cluster(mapUtil.buildBoundsQueryParam(bounds),
                mapUtil.buildLayerQueryParam(getSelectedMapItemTypes()),
                (int) map.getCameraPosition().zoom,
                MARKER_ICON_SIZE)
                .enqueue(new Callback<List<DtoMapLocationCluster>>() {
                    @Override
                    public void onResponse(Call<List<DtoMapLocationCluster>> call, Response<List<DtoMapLocationCluster>> response) {
                        onLDSLocationsFound(response.body());
                    }

                    @Override
                    public void onFailure(Call<List<DtoMapLocationCluster>> call, Throwable t) {
                        Timber.e("Failed to find map locations [" + t.getMessage() + "]");
                    }
                });
    }

    /**
     * Meetinghouses use the meetinghouse endpoint and every other type the generic location
     * endpoint; both responses go to onLDSItemDetailsFound. An empty id sends no request, which
     * leaves any progress view a caller turned on still visible.
     */
    private void findLocationDetails(MapItemType mapItemType, String mapItemId) {
        if (!isMapsServiceAvailable()) {
            return;
        }

        if (StringUtils.isEmpty(mapItemId)) {
            return;
        }

        if (mapItemType == MapItemType.MEETINGHOUSE) {
            ldsMapsService.meetinghouseDetails(mapItemId)
                    .enqueue(new Callback<DtoMapLocationMeetinghouse>() {
                        @Override
                        public void onResponse(Call<DtoMapLocationMeetinghouse> call, final Response<DtoMapLocationMeetinghouse> response) {
                            onLDSItemDetailsFound(response.body());
                        }

                        @Override
                        public void onFailure(Call<DtoMapLocationMeetinghouse> call, Throwable t) {
                            Timber.e("Failed to get meetinghouse details [" + t.getMessage() + "]");
                        }
                    });
        } else {
            ldsMapsService.locationDetails(mapItemId)
                    .enqueue(new Callback<DtoMapLocation>() {
                        @Override
                        public void onResponse(Call<DtoMapLocation> call, final Response<DtoMapLocation> response) {
                            onLDSItemDetailsFound(response.body());
                        }

                        @Override
                        public void onFailure(Call<DtoMapLocation> call, Throwable t) {
                            Timber.e("Failed to get location details [" + t.getMessage() + "]");
                        }
                    });
        }
    }

    public void onLDSItemDetailsFound(DtoMapLocation dtoMapLocation) {

        // Hidden before the null check so a failed or empty response still stops the loading
        // indicator.
        itemSubTitleProgressView.setVisibility(View.GONE);

        if (dtoMapLocation == null) {
            return;
        }

        // Makes the loaded details the selection, which onItemDetailsNameClick and the navigate
        // button read.
        selectedLocation = dtoMapLocation;
        selectedLocationId = dtoMapLocation.getMapLocationMapItemID();
        selectedLocationCustomResults = null;
        itemTitleTextView.setText(mapUtil.formatLocationName(dtoMapLocation.getMapLocationMapItemType(), dtoMapLocation.getName()));

        itemSubTitleTextView.setVisibility(View.VISIBLE);
        // Shows an empty subtitle if the detail response has no address.
        itemSubTitleTextView.setText(dtoMapLocation.getAddress() != null ? dtoMapLocation.getAddress().getStreet() : "");
    }

    /**
     * A null body keeps the markers already on the map. Otherwise map.clear() removes every
     * marker, so the searched and reference markers are added back around the cluster markers.
     */
    private void onLDSLocationsFound(List<DtoMapLocationCluster> mapItems) {
        if (mapItems == null) {
            return;
        }

        clearMapAndMarkers();
        addSearchedMarker(searchedMarkerLocation);

        for (MapLocation mapItem : mapItems) {
            // The marker of the current selection is drawn in its selected style and its id
            // recorded by markerAdded.
            boolean isSelectedItem = StringUtils.equals(mapItem.getMapLocationMapItemID(), selectedLocationId);
            MapItemType mapItemType = mapItem.getMapLocationMapItemType();
            markerAdded(mapUtil.addMarker(map, mapUtil.getLatLngForMapLocation(mapItem), mapItemType, "", isSelectedItem, mapItem.getMapLocationClusterSize()), mapItem, isSelectedItem);
        }
        showReferenceMarker();
    }

    /**
     * Records the new marker by id; a null marker from mapUtil.addMarker is skipped, and a
     * selected item updates selectedMarkerId.
     */
    private void markerAdded(Marker marker, MapLocation mapItem, boolean isSelectedItem) {
        if (marker == null) {
            return;
        }
        if (isSelectedItem) {
            selectedMarkerId = marker.getId();
        }
        markerLocationExtras.put(marker.getId(), mapItem);
        markers.put(marker.getId(), marker);
    }

    /**
     * Empties the map and both marker lookups; markers gets a new map instead of being cleared.
     */
    private void clearMapAndMarkers() {
        map.clear();
        markerLocationExtras.clear();
        markers = new HashMap<>();
    }

    /**
     * Asks the service for the nearest location of the given type to sourceLatLng, then frames the
     * source point and the result, shows the popup with a loading subtitle and fetches the item's
     * details. addReferenceMarker puts a star pin at the source point.
     */
    private void findNearestLDSLocation(final LatLng sourceLatLng, MapItemType mapItemType, final boolean addReferenceMarker) {
        if (!isMapsServiceAvailable()) {
            return;
        }

        if (mapItemType == null) {
            return;
        }

        String latLng = mapUtil.buildCoordinatesQueryParam(sourceLatLng);
        ldsMapsService.nearest(latLng, mapItemType.getMapItemTypeName(), 1)
                .enqueue(new Callback<List<DtoMapLocation>>() {
                    @Override
                    public void onResponse(Call<List<DtoMapLocation>> call, Response<List<DtoMapLocation>> response) {
                        if (response == null || response.body() == null || response.body().isEmpty()) {
                            return;
                        }

                        if (addReferenceMarker) {
                            addReferenceMarker(sourceLatLng);
                        }

                        // showLocation fills the popup with the address it already has; the call
                        // below then blanks the subtitle while details load.
                        showLocation(sourceLatLng, response.body().get(0), null, true);
                        MapLocation mapLocation = response.body().get(0);

                        showItemPopup(mapLocation.getMapLocationMapItemType(), mapLocation.getMapLocationMapItemName(), "");
                        itemSubTitleProgressView.setVisibility(View.VISIBLE);
                        findLocationDetails(mapLocation.getMapLocationMapItemType(), mapLocation.getMapLocationMapItemID());
                    }

                    @Override
                    public void onFailure(Call<List<DtoMapLocation>> call, Throwable t) {
                        Timber.e("Failed to find nearest LDS Location [" + t.getMessage() + "]");
                    }
                });
    }

    private void findAssignedWard(final LatLng sourceLatLng) {
        if (!isMapsServiceAvailable()) {
            return;
        }

        String latLng = mapUtil.buildCoordinatesQueryParam(sourceLatLng);
        ldsMapsService.assignedWards(latLng)
                .enqueue(new Callback<List<DtoMapLocationWard>>() {
                    @Override
                    public void onResponse(Call<List<DtoMapLocationWard>> call, Response<List<DtoMapLocationWard>> response) {
                        onLDSAssignedWardFound(sourceLatLng, response.body());
                    }

                    @Override
                    public void onFailure(Call<List<DtoMapLocationWard>> call, Throwable t) {
                        Timber.e("Failed to find assigned ward [" + t.getMessage() + "]");
                    }
                });
    }

    public void onLDSAssignedWardFound(LatLng sourceLatLng, List<DtoMapLocationWard> mapLocations) {
        // Nothing is shown if the response body was null or empty.
        if (mapLocations == null || mapLocations.size() <= 0) {
            return;
        }

        // Only the first ward is shown; the whole list is passed on for the view-all-wards button.
        DtoMapLocationWard mapLocation = mapLocations.get(0); // Just get the first one.

        // A ward without a name means no assigned ward was found for the point.
        if (StringUtils.isEmpty(mapLocation.getName())) {
            Toast.makeText(application, R.string.maps_no_assigned_ward, Toast.LENGTH_SHORT).show();
            return;
        }

        // The camera stays where the user tapped.
        showLocation(sourceLatLng, mapLocation, new ArrayList<MapLocation>(mapLocations), false);

        // The reload is asynchronous; when it finishes, onLDSLocationsFound re-adds the reference
        // marker placed below.
        findLocationsInWindow();
        addReferenceMarker(sourceLatLng);
    }

    @OnClick
    public void onMyLocationButtonClick() {
        checkForPermissionAndTakeAction(MapActionCode.GO_TO_MY_LOCATION);
    }

    /**
     * Shows the nearest location of the current layer to the last known position, without a
     * reference marker; on the household layer only the selection is cleared. It needs permission
     * and a connected location client, and shows a dialog when no last location exists.
     */
    private void goToMyLocation() {
        if (!hasLocationPermission()) {
            return;
        }

        clearSelection();

        if (googleApiClient == null || !googleApiClient.isConnected()) {
            return;
        }

        final Location mLastLocation = fusedLocationProviderApi.getLastLocation(googleApiClient);

        if (mLastLocation != null) {

            switch (getSelectedLayer()) {
                case TEMPLE:
                case MEETINGHOUSE:
                    findNearestLDSLocation(new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude()), getSelectedLayer(), false);
                    break;
            }

        } else {
            new MaterialDialog.Builder(this)
                    .content(R.string.maps_error_no_location)
                    .positiveText(R.string.ok)
                    .show();
        }
    }

    private boolean isMapsServiceAvailable() {
        return isMapsServiceAvailable(false);
    }

    /**
     * Reports whether maps requests can be made: the network must be up, the service available and
     * maps not in maintenance. A connection problem shows a toast and wins over the maintenance
     * dialog, and either is shown only on the first call or when showErrorOnLoad is true; later
     * calls fail silently.
     */
    private boolean isMapsServiceAvailable(boolean showErrorOnLoad) {
        boolean hasNetwork = networkUtil.isConnected();
        boolean serviceAvailable = hasNetwork && ldsToolsServices.isServiceAvailable();
        boolean inMaintenance = ldsToolsConfig.isInMaintenance(LDSToolsConfig.MaintenanceFlag.MAPS);
        boolean hasError = !hasNetwork || !serviceAvailable;
        if (showNetworkPrompt || showErrorOnLoad) {
            showNetworkPrompt = false;

            if (hasError) {
                Toast.makeText(application, R.string.error_no_connection, Toast.LENGTH_SHORT).show();
            } else if (inMaintenance) {
                new MaterialDialog.Builder(this)
                        .content(R.string.error_maps_maintenance)
                        .positiveText(R.string.ok)
                        .show();
            }
        }
        return !hasError && !inMaintenance;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Recorded so a later denied FIND_LOCATIONS_IN_WINDOW check does not ask again; the flag
        // is saved with the instance state.
        promptedForPermission = true;
        boolean result = hasLocationPermission();
        //noinspection MissingPermission
        map.setMyLocationEnabled(result);
        if (result) {
            doActionRequiringPermission(getMapActionCode(requestCode));
        }
    }

    /**
     * Turns a request code back into the action that asked for permission; a code outside 0 to 1
     * gives null, which doActionRequiringPermission ignores.
     */
    private MapActionCode getMapActionCode(int requestCode) {
        if (requestCode >= 0 && requestCode < MapActionCode.values().length) {
            return MapActionCode.values()[requestCode];
        }
        return null;
    }

    /**
     * With permission the action runs at once. Without it, a marker load after the user was
     * already asked only turns off the my-location layer, and every other case shows the rationale
     * dialog and asks.
     */
    private void checkForPermissionAndTakeAction(MapActionCode mapActionCode) {
        if (hasLocationPermission()) {
            //noinspection MissingPermission
            map.setMyLocationEnabled(true);
            doActionRequiringPermission(mapActionCode);
        } else if (promptedForPermission && mapActionCode == MapActionCode.FIND_LOCATIONS_IN_WINDOW) {
            map.setMyLocationEnabled(false);
        } else {
            askForPermissionAndTakeAction(mapActionCode);
        }
    }

    /**
     * The system request is only made after the user accepts the rationale dialog; the action's
     * ordinal is sent as the request code.
     */
    private void askForPermissionAndTakeAction(final MapActionCode mapActionCode) {
        new MaterialDialog.Builder(this)
                .title(R.string.nav_maps)
                .content(R.string.maps_permission_request_rationale)
                .positiveText(R.string.ok)
                .onPositive((dialog, which) -> {
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    }, mapActionCode.ordinal());
                })
                .show();
    }

    private void doActionRequiringPermission(MapActionCode mapActionCode) {
        if (!hasLocationPermission() || mapActionCode == null) {
            return;
        }

        switch (mapActionCode) {
            case GO_TO_MY_LOCATION:
                goToMyLocation();
                break;
            case FIND_LOCATIONS_IN_WINDOW:
                findLocationsInWindow();
                break;
        }
    }

    /**
     * Both fine and coarse location must be granted.
     */
    private boolean hasLocationPermission() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Applies a changed map type preference to a ready map, and only when it differs from the
     * current one.
     */
    public void handle(MapTypePreferenceChangedEvent event) {
        int mapType = event.getNewMapType();

        if (map != null && map.getMapType() != mapType) {
            map.setMapType(mapType);
        }
    }
}
