/*
 * Shows one ward or meetinghouse: its name, address, phone, a static map with a marker, an
 * optional Street View panorama, meeting times for wards and a leadership contact. onCreate builds
 * the views, the map and the panorama, then either restores the ward from saved state or fetches
 * it by the id in the starting intent through ldsMapsService. A fetched ward is rendered in the
 * success callback. showWardData fills every section from the ward, and the ward field it leaves
 * set is what the menu, click handlers and onSaveInstanceState read. The map and panorama are set
 * up before any rendering so that showWardData can place the marker and position the panorama.
 */
package org.valnoria.ldstools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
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

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.api.LDSMapsService;
import org.valnoria.ldstools.api.dto.maps.DtoMapAddress;
import org.valnoria.ldstools.api.dto.maps.DtoMapContact;
import org.valnoria.ldstools.api.dto.maps.DtoMapLocationWard;
import org.valnoria.ldstools.api.maps.MapAddress;
import org.valnoria.ldstools.api.maps.MapItemType;
import org.valnoria.ldstools.event.LDSAnalyticScreenEvent;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.MapUtil;
import org.valnoria.ldstools.util.TableRowViewUtil;
import org.valnoria.mobile.log.LDSMobileLogger;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MapsWardDetailsActivity extends LDSToolsDrawerActivity implements
        StreetViewPanorama.OnStreetViewPanoramaChangeListener, StreetViewPanorama.OnStreetViewPanoramaClickListener{

    @Inject LDSMobileLogger log;
    @Inject Prefs prefs;
    @Inject ExternalIntents externalIntents;
    @Inject LDSMapsService ldsMapsService;
    @Inject MapUtil mapUtil;
    @Inject TableRowViewUtil tableRowViewUtil;
    @Inject InternalIntents internalIntents;

    @InjectView(R.id.map_ward_address) TextView mapAddressTextView;
    @InjectView(R.id.map_ward_phone) TextView mapPhoneTextView;

    @InjectView(R.id.map_section_schedule) View scheduleView;
    @InjectView(R.id.map_ward_schedule_times) TableLayout scheduleTableView;
    @InjectView(R.id.map_ward_leadership) TableLayout leadershipTableView;

    @InjectView(R.id.street_view_layout) View streetViewLayout;
    /**
     * Null when advanced maps are off or the setup helper returns null; showWardData checks for
     * null before positioning it.
     */
    @Nullable private StreetViewPanorama streetViewPanorama;

    /**
     * Key under which the loaded ward is kept across recreation, so a recreated screen redraws
     * without a new request.
     */
    private static final String BUNDLE_WARD = "WARD";
    /**
     * Intent extra holding the id of the ward to fetch; it is read only when no saved ward exists.
     */
    public static final String EXTRAS_WARD_ID = "WARD_ID";

    /**
     * Null when the map fragment gives no map, in which case no marker is added and the camera is
     * not moved.
     */
    private GoogleMap map;
    /**
     * Current ward, set by a restore or a successful request; it is null until then, and the menu
     * actions check for that.
     */
    private DtoMapLocationWard ward;

    //---------------------------------------------------------------------------------------------
    // Lifecycle
    //---------------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features have to be requested before setContentView, or Android throws.
        supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.maps_ward_details);

        // Binding must follow setContentView so the annotated ids can be found in the inflated
        // layout.
        ButterKnife.inject(this);
        bus.post(new LDSAnalyticScreenEvent("Maps - Ward Detail"));

        // Set up the action bar.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        setupDrawer(false, R.string.nav_directory, false);

        // The map has to exist before showWardData runs below, or the marker and camera step is
        // skipped.
        setUpMapIfNeeded();

        if(savedInstanceState != null) ward = (DtoMapLocationWard) savedInstanceState.getSerializable(BUNDLE_WARD);


        if (prefs.enableAdvancedMaps()) {
            streetViewLayout.setVisibility(View.VISIBLE);
            // Created before the ward is shown so showWardData can position it; this activity is
            // passed twice, as the change listener and as the click listener.
            streetViewPanorama = mapUtil.setUpStreetViewPanoramaIfNeeded(
                    savedInstanceState,
                    getSupportFragmentManager(),
                    R.id.map_street_view,
                    this,
                    this
            );
        } else {
            streetViewLayout.setVisibility(View.GONE);
        }

        // A restored ward skips the network request entirely; with neither a saved ward nor the
        // extra, the screen stays empty.
        if (ward == null) {
            Intent intent = getIntent();
            if (intent.hasExtra(EXTRAS_WARD_ID)) {
                String wardId = intent.getStringExtra(EXTRAS_WARD_ID);
                // The progress indicator stays on until onLDSWardDetailsFound turns it off; the
                // failure path only logs and leaves ward null.
                setSupportProgressBarIndeterminateVisibility(true);
                ldsMapsService.wardDetails(wardId, new Callback<DtoMapLocationWard>() {
                    @Override
                    public void success(DtoMapLocationWard dtoMapLocationWard, Response response) {
                        onLDSWardDetailsFound(dtoMapLocationWard);
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        log.e(TAG, "Failed to ward details [" + retrofitError.getMessage() + "]", retrofitError);
                    }
                });
            }
        } else {
            showWardData(ward);
        }
    }

    private void setUpMapIfNeeded() {
        if (map == null) {
            // getMap can return null when Google Play services is unavailable, and map then stays
            // null.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.map);
            map = ((SupportMapFragment) fragment).getMap();
            if (map != null) {
                setupMap();
            }
        }
    }

    private void setupMap() {
        // All gestures are turned off so the map acts as a static preview; taps on it instead open
        // the full map screen for the ward.
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setScrollGesturesEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setZoomGesturesEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);
        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                internalIntents.showMapLocation(MapsWardDetailsActivity.this, ward);
            }
        });
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                internalIntents.showMapLocation(MapsWardDetailsActivity.this, ward);
                // Returning true consumes the tap, so the default marker behaviour (info window
                // and camera move) does not run.
                return true;
            }
        });

    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Nothing is saved before the ward arrives, so an activity recreated at that point repeats
        // the request.
        if (ward != null) {
            outState.putSerializable(BUNDLE_WARD, ward);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.maps_ward_details_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Handled items return true; unknown ids go to the superclass, and its result is returned.
        switch (menuItem.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;

            case R.id.menu_map_navigate:
                // Navigate and share do nothing until the ward has loaded.
                if (ward != null) {
                    externalIntents.navigateAddress(this, mapUtil.getLatLngForMapLocation(ward));
                }
                break;

            case R.id.menu_map_share:
                if (ward != null) {
                    externalIntents.share(this, ward.getMapItemName(), getShareText());
                }
                break;

            default:
                return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }

    //---------------------------------------------------------------------------------------------
    // Callbacks
    //---------------------------------------------------------------------------------------------

    public void onLDSWardDetailsFound(DtoMapLocationWard ward) {
        // Stored first so the menu, click handlers and saved state see the loaded ward.
        this.ward = ward;
        setSupportProgressBarIndeterminateVisibility(false);
        showWardData(ward);
    }

    @SuppressWarnings("ConstantConditions")
    private void showWardData(DtoMapLocationWard ward) {
        getSupportActionBar().setTitle(ward.getName());

        //Address
        DtoMapAddress address = ward.getAddress();
        if (address != null) {
            mapAddressTextView.setText(address.getFullAddress());
        }

        //Phone
        String phone = ward.getMapItemPhone();
        // A missing number and an empty number both hide the phone view, which also removes its
        // tap target.
        if (phone != null && !phone.isEmpty()) {
            mapPhoneTextView.setVisibility(View.VISIBLE);
            mapPhoneTextView.setText(phone);
        } else {
            mapPhoneTextView.setVisibility(View.GONE);
        }

        //Map
        LatLng position = mapUtil.getLatLngForMapLocation(ward);
        if (map != null) {
            mapUtil.addMarker(map, position, MapItemType.MEETINGHOUSE, "", false, 1);

            CameraPosition myCameraPosition = new CameraPosition.Builder()
                    .target(position)
                    .zoom(15.5f)
                    .bearing(0)
                    .build();
            map.moveCamera(CameraUpdateFactory.newCameraPosition(myCameraPosition));
        }

        if (streetViewPanorama != null) {
            // 200 is the search radius in metres for the nearest panorama; if none is found, the
            // change callback receives null and hides the layout.
            streetViewPanorama.setPosition(position, 200);
        }

        //Services
        boolean isWardType = ward.getMapItemType() == MapItemType.WARD;
        // Only wards show meeting times; other item types hide the schedule section.
        if(isWardType){
            scheduleView.setVisibility(View.VISIBLE);

            String firstMeetingTime = getMeetingTime(ward.getFirstMeetingTime());
            String sacramentMeetingTime = getMeetingTime(ward.getSacramentMeetingTime());

            // Rows are appended to the tables, not replaced, so each call adds another schedule
            // pair and another contact row.
            tableRowViewUtil.addTableRow(this, scheduleTableView, null, getString(R.string.maps_first_meeting)+": "+firstMeetingTime);
            tableRowViewUtil.addTableRow(this, scheduleTableView, null, getString(R.string.maps_sacrament_meeting)+": "+sacramentMeetingTime);
        } else {
            scheduleView.setVisibility(View.GONE);
        }

        //Leadership
        final DtoMapContact contact = ward.getContact();
        if(contact != null){
            // The phone goes on a second line only if present: name N with phone P shows "N\nP",
            // and without a phone just "N".
            String phoneLine = contact.getPhone() != null ? "\n"+contact.getPhone() : "";
            View clickableRow = tableRowViewUtil.addTableRow(this, leadershipTableView, contact.getTitle(), contact.getName()+phoneLine);
            // When addTableRow returns no row, the contact is not tappable.
            if (clickableRow != null) {
                clickableRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the contact captured at render time, so a later change to the ward
                        // field does not alter the dialled number.
                        externalIntents.dialNumber(MapsWardDetailsActivity.this, contact.getPhone());
                    }
                });
            }
        }

    }

    /**
     * Null and empty times both show the "none" string; a time such as "9:00" is returned
     * unchanged.
     */
    private String getMeetingTime(String time) {
        return time == null || time.isEmpty() ? getString(R.string.none) : time;
    }


    //---------------------------------------------------------------------------------------------
    // UI Events
    //---------------------------------------------------------------------------------------------

    @OnClick(R.id.map_ward_phone)
    public void onCallMapLocation() {
        // Called by the phone view's click listener; a missing or empty number dials nothing.
        String phone = ward.getMapItemPhone();
        if (phone != null && !phone.isEmpty()) {
            externalIntents.dialNumber(this, phone);
        }
    }

    /**
     * Builds blocks separated by blank lines: the name, the full address if any, the two meeting
     * times for wards, and then the phone if it is not null.
     */
    private String getShareText() {
        final StringBuilder content = new StringBuilder();

        content.append(ward.getMapItemName()).append("\n\n");

        MapAddress mapAddress = ward.getMapItemAddress();
        if (mapAddress != null) {
            content.append(mapAddress.getFullAddress()).append("\n\n");
        }

        boolean isWardType = ward.getMapItemType() == MapItemType.WARD;
        if(isWardType){
            content.append(getString(R.string.maps_first_meeting)).append(": ").append(ward.getFirstMeetingTime()).append("\n");
            content.append(getString(R.string.maps_sacrament_meeting)).append(": ").append(ward.getSacramentMeetingTime()).append("\n");
            content.append('\n');
        }

        if(ward.getMapItemPhone() != null) {
            content.append(ward.getMapItemPhone()).append("\n\n");
        }

        return content.toString();
    }


    @Override
    public void onStreetViewPanoramaChange(StreetViewPanoramaLocation streetViewPanoramaLocation) {
        // A null location means no panorama was found near the position, so the Street View
        // section is hidden.
        if (streetViewPanoramaLocation != null) {
            streetViewLayout.setVisibility(View.VISIBLE);
            // When a panorama is found, the view is aimed at the ward's coordinates through
            // mapUtil.
            mapUtil.setStreetViewOrientation(streetViewPanorama, mapUtil.getLatLngForMapLocation(ward), 10, MapUtil.ZoomType.MEETINGHOUSE);
        } else {
            streetViewLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStreetViewPanoramaClick(StreetViewPanoramaOrientation streetViewPanoramaOrientation) {
        // Tapping the panorama opens a separate Street View screen for the current panorama.
        internalIntents.showMapStreetView(this, streetViewPanorama);
    }

}
