/*
 * Shows details for one map location: a static map preview with a marker, an optional street view,
 * the address, phone and meeting times. The location comes from saved state, from a ward lookup by
 * id through ldsMapsService, or from a serialized object in the activity's intent. The shared
 * location field then drives the title, menu actions, map and marker taps, share text and street
 * view orientation. The order matters: onCreate injects dependencies, onCreateView binds views and
 * sets up the map, and onActivityCreated resolves the location and fills the views.
 */
package org.valnoria.ldstools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.api.LDSMapsService;
import org.valnoria.ldstools.api.dto.maps.DtoMapAssignedMeetinghouse;
import org.valnoria.ldstools.api.dto.maps.DtoMapLocation;
import org.valnoria.ldstools.api.dto.maps.DtoMapLocationMeetinghouse;
import org.valnoria.ldstools.api.dto.maps.DtoMapLocationWard;
import org.valnoria.ldstools.api.maps.MapAddress;
import org.valnoria.ldstools.api.maps.MapItemType;
import org.valnoria.ldstools.api.maps.MapLocation;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.MapUtil;
import org.valnoria.ldstools.util.TableRowViewUtil;
import org.valnoria.mobile.log.LDSMobileLogger;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

@SuppressWarnings("unused")
public class MapsLocationDetailsFragment extends Fragment implements StreetViewPanorama.OnStreetViewPanoramaChangeListener,
        StreetViewPanorama.OnStreetViewPanoramaClickListener {

    public static final String TAG = LDSTools.createTag(MapsLocationDetailsFragment.class);

    /**
     * When both extras are present, the id takes priority over the serialized object, and
     * LOCATION_TYPE is not read in this class.
     */
    public static final String EXTRAS_LOCATION_TYPE = "LOCATION_TYPE";
    public static final String EXTRAS_LOCATION_ID = "LOCATION_ID";
    public static final String EXTRAS_LOCATION_OBJ = "LOCATION_OBJ";

    /**
     * Key for the location kept across instance-state saves.
     */
    private static final String BUNDLE_LOCATION = "LOCATION";

    @Inject
    Prefs prefs;
    @Inject
    LDSMobileLogger log;
    @Inject
    MapUtil mapUtil;
    @Inject
    TableRowViewUtil tableRowViewUtil;
    @Inject
    InternalIntents internalIntents;
    @Inject
    ExternalIntents externalIntents;
    @Inject
    LDSMapsService ldsMapsService;

    @InjectView(R.id.map_address)
    TextView mapAddressTextView;
    @InjectView(R.id.map_phone)
    TextView mapPhoneTextView;
    @InjectView(R.id.map_ward_info_tile)
    View meetingTimesTileView;
    @InjectView(R.id.map_ward_info)
    TableLayout meetingTimesTableView;
    @InjectView(R.id.street_view_layout)
    View streetViewLayout;

    /**
     * This stays null when getMap returns null, so every use of it is guarded.
     */
    private GoogleMap map;
    /**
     * This is only set when advanced maps are enabled, and it is null otherwise.
     */
    @Nullable
    private StreetViewPanorama streetViewPanorama;
    /**
     * Set from saved state, the intent or the ward lookup. Only the menu actions check it for null
     * before use.
     */
    private MapLocation location;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, because onActivityCreated reads prefs, mapUtil and
        // ldsMapsService.
        LDSTools.injectFragment(this);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.maps_location_details_fragment, container, false);
        // Binds the view fields before anything below or in onActivityCreated touches them.
        ButterKnife.inject(this, rootView);

        // This only looks up the map fragment. The marker is placed later, once a location is
        // known.
        setUpMapIfNeeded();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);

        setHasOptionsMenu(true);

        if (savedState != null) {
            // The saved value must be a DtoMapLocation, or this cast throws a ClassCastException.
            location = (DtoMapLocation) savedState.getSerializable(BUNDLE_LOCATION);
        }

        if (prefs.enableAdvancedMaps()) {
            streetViewLayout.setVisibility(View.VISIBLE);
            // This fragment is passed as both the change listener and the click listener for the
            // panorama.
            streetViewPanorama = mapUtil.setUpStreetViewPanoramaIfNeeded(savedState, getFragmentManager(), R.id.map_street_view, this, this);
        } else {
            streetViewLayout.setVisibility(View.GONE);
        }

        // A null location here means there was no saved state, so the intent decides where the
        // data comes from.
        if (location == null) {
            // Activity was just created

            Intent intent = getActivity().getIntent();
            if (intent.hasExtra(EXTRAS_LOCATION_ID)) {
                // Top level activity was started with an Id
                String locationID = intent.getStringExtra(EXTRAS_LOCATION_ID);
                // The lookup is asynchronous, so the result can arrive after the fragment has lost
                // its activity or view.
                ldsMapsService.wardDetails(locationID, new Callback<DtoMapLocationWard>() {
                    @Override
                    public void success(DtoMapLocationWard dtoMapLocationWard, Response response) {
                        // This skips the update when the fragment is detached or its views were
                        // reset, so the nulled view fields are never touched.
                        if (getActivity() == null || getView() == null) {
                            return;
                        }
                        onLDSItemDetailsFound(dtoMapLocationWard);
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        // On failure the error is only logged, and the screen stays without
                        // location data.
                        log.e(TAG, "Failed to find map locations [" + retrofitError.getMessage() + "]", retrofitError);
                    }
                });

            } else {
                // Precondition: the intent carries either the id or the object extra, because
                // showLocationData reads fields of the location directly.
                location = (MapLocation) intent.getSerializableExtra(EXTRAS_LOCATION_OBJ);
                showLocationData(location);
            }
        } else {
            showLocationData(location);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (location != null) {
            // The location is only written when it is known, which keeps the null check in
            // onActivityCreated meaningful after a restore.
            outState.putSerializable(BUNDLE_LOCATION, location);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so late callbacks must check getView before using them.
        ButterKnife.reset(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.maps_location_details_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled defaults to true for the two menu items. Other ids fall through to the
        // superclass result.
        boolean handled = true;

        switch (item.getItemId()) {

            case R.id.menu_map_navigate:
                if (location != null) {
                    // Navigation uses the location's coordinates as computed by mapUtil, not its
                    // address.
                    externalIntents.navigateAddress(getActivity(), mapUtil.getLatLngForMapLocation(location));
                }
                break;

            case R.id.menu_map_share:
                if (location != null) {
                    // The location name and the built share text are both passed to the share
                    // intent.
                    externalIntents.share(getActivity(), getLocationName(), getShareText());
                }
                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    /**
     * The map is only looked up once. The cast assumes the fragment with id map is a
     * SupportMapFragment, and if getMap returns null, setupMap is skipped and the map stays null.
     */
    private void setUpMapIfNeeded() {
        // Do a null check to confirm that we have not already instantiated the map.
        if (map == null) {
            // Try to obtain the map from the SupportMapFragment.
            Fragment fragment = getFragmentManager().findFragmentById(R.id.map);
            map = ((SupportMapFragment) fragment).getMap();
            // Check if we were successful in obtaining the map.
            if (map != null) {
                setupMap();
            }
        }
    }

    private void setupMap() {
        // Every gesture and zoom control is turned off, so the map acts as a fixed preview and
        // taps open the full map instead.
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setScrollGesturesEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setZoomGesturesEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);

        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // This reads the location field at tap time, so it uses whatever location has been
                // resolved by then.
                internalIntents.showMapLocation(getActivity(), location);
            }
        });

        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                internalIntents.showMapLocation(getActivity(), location);
                // Returning true consumes the tap, so the map's default marker behaviour of
                // centring and showing an info window does not run.
                return true;
            }
        });
    }

    /**
     * Stores the location before displaying it, so menu actions and saved state see the same
     * object.
     */
    public void onLDSItemDetailsFound(DtoMapLocation location) {
        this.location = location;
        showLocationData(location);
    }

    private String getLocationName() {
        return mapUtil.formatLocationName(location.getMapItemType(), location.getMapItemName());
    }

    /**
     * Fills the title, address, phone, map marker, street view position and meeting-time rows from
     * one location.
     */
    private void showLocationData(MapLocation location) {

        // Set the title for the activity
        ((ActionBarActivity) getActivity()).getSupportActionBar().setTitle(getLocationName());

        MapAddress address = location.getMapItemAddress();
        if (address != null) {
            // With no address, the text view keeps whatever text it already had.
            mapAddressTextView.setText(address.getFullAddress());
        }

        String phone = location.getMapItemPhone();
        // A null or empty phone hides the view, so onCallMapLocation is only reachable with a real
        // number.
        if (phone != null && !phone.isEmpty()) {
            mapPhoneTextView.setVisibility(View.VISIBLE);
            mapPhoneTextView.setText(phone);
        } else {
            mapPhoneTextView.setVisibility(View.GONE);
        }

        // Add a marker and move the camera
        LatLng position = mapUtil.getLatLngForMapLocation(location);
        if (map != null) {
            mapUtil.addMarker(map, position, location.getMapItemType(), "", false, 1);

            // Zoom 15.5 with bearing 0 gives a close, north-up view centred on the location.
            CameraPosition myCameraPosition = new CameraPosition.Builder()
                    .target(position)
                    .zoom(15.5f)
                    .bearing(0)
                    .build();
            map.moveCamera(CameraUpdateFactory.newCameraPosition(myCameraPosition));
        }

        if (streetViewPanorama != null) {
            // The panorama searches within 200 metres of the position, and its result arrives in
            // onStreetViewPanoramaChange.
            streetViewPanorama.setPosition(position, 200);
        }

        // The tile stays hidden for any location that is not a meetinghouse.
        boolean showMeetingTimeTile = false;
        if (location instanceof DtoMapLocationMeetinghouse) {
            // If this is a meetinghouse, show the worship times for the assigned wards

            DtoMapLocationMeetinghouse meetinghouseLocation = (DtoMapLocationMeetinghouse) location;

            final List<DtoMapAssignedMeetinghouse> assignedWards = meetinghouseLocation.getAssignedWards();
            // A meetinghouse with no assigned wards also hides the tile.
            if (!assignedWards.isEmpty()) {
                showMeetingTimeTile = true;
            } else {
                showMeetingTimeTile = false;
            }

            // Add a row with the meeting time for each assigned ward
            for (final DtoMapAssignedMeetinghouse ward : assignedWards) {
                String label = getString(R.string.maps_sacrament_meeting) + ": " + ward.getWorshipTime();
                View view = tableRowViewUtil.addTableRow(getActivity(), meetingTimesTableView, label, ward.getName());
                // addTableRow may return null, in which case that row simply gets no click
                // handler.
                if (view != null) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap on a row opens that ward's details by its id.
                            internalIntents.showMapWardDetails(getActivity(), ward.getId());
                        }
                    });
                }
            }
        }

        meetingTimesTileView.setVisibility(showMeetingTimeTile ? View.VISIBLE : View.GONE);
    }


    @OnClick(R.id.map_phone)
    public void onCallMapLocation() {
        String phone = location.getMapItemPhone();
        if (phone != null && !phone.isEmpty()) {
            externalIntents.dialNumber(getActivity(), phone);
        }
    }

    private String getShareText() {
        // Each part is followed by a blank line. For example, a location with an address and no
        // phone gives "Name\n\nAddress\n\n".
        StringBuilder builder = new StringBuilder();
        builder.append(getLocationName()).append("\n\n");

        MapAddress mapAddress = location.getMapItemAddress();
        if (mapAddress != null) {
            builder.append(mapAddress.getFullAddress()).append("\n\n");
        }

        // Only null is checked here, so an empty phone string still adds a blank line.
        if (location.getMapItemPhone() != null) {
            builder.append(location.getMapItemPhone()).append("\n\n");
        }

        return builder.toString();
    }

    @Override
    public void onStreetViewPanoramaChange(StreetViewPanoramaLocation streetViewPanoramaLocation) {
        // A null location means there is no panorama near the position, so the street view area is
        // hidden.
        if (streetViewPanoramaLocation != null) {
            // There is data for this panorama.  Show the streetview layout
            streetViewLayout.setVisibility(View.VISIBLE);

            boolean isTemple = (location.getMapItemType() == MapItemType.TEMPLE);
            boolean isMeetinghouse = (location.getMapItemType() == MapItemType.MEETINGHOUSE);

            // Show temples and meetinghouses from a slightly higher angle
            float tilt = ((isTemple || isMeetinghouse) ? 10.0f : 0.0f);

            // Any type that is not a temple, including non-meetinghouse types, uses the
            // MEETINGHOUSE zoom type.
            MapUtil.ZoomType type = isTemple ? MapUtil.ZoomType.TEMPLE : MapUtil.ZoomType.MEETINGHOUSE;
            mapUtil.setStreetViewOrientation(streetViewPanorama, mapUtil.getLatLngForMapLocation(location), tilt, type);

        } else {
            streetViewLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStreetViewPanoramaClick(StreetViewPanoramaOrientation streetViewPanoramaOrientation) {
        // Passes the live panorama so the full street view can open at its current position.
        internalIntents.showMapStreetView(getActivity(), streetViewPanorama);
    }
}
