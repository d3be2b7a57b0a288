/*
 * Shows one individual's details (name, photo, callings, contact rows, membership data, household
 * members and lists) with an inline map and optional street view for the address. onCreateView
 * binds views, and onActivityCreated injects dependencies and picks the individual from the saved
 * stack, launch URI or intent extras. Every load then runs through loadIndividual, which clears
 * and refills the tables. fragmentStack keeps viewed row ids with the current one at its head:
 * tapping a household member pushes, onBackPressed pops, and the stack survives recreation through
 * saved state. Photos arrive through async ImageDownloadTask callbacks, and bus events arrive only
 * while the fragment is resumed.
 */
package org.valnoria.ldstools.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.LDSToolsProvider;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.domain.ImageType;
import org.valnoria.ldstools.domain.LeaderFeature;
import org.valnoria.ldstools.domain.calling.Calling;
import org.valnoria.ldstools.domain.calling.CallingManager;
import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.domain.household.Household;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.Individual;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.leaderaccess.LeaderAccessManager;
import org.valnoria.ldstools.domain.unit.Unit;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.event.DirectoryItemSelectedEvent;
import org.valnoria.ldstools.event.LDSAnalyticEvent;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.task.EditIndividualTask;
import org.valnoria.ldstools.task.ImageDownloadTask;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.MapUtil;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.ldstools.util.PinUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.TableRowViewUtil;
import org.valnoria.mobile.log.LDSMobileLogger;
import org.valnoria.mobile.util.AsyncUtil;
import org.valnoria.mobile.util.NFCUtil;
import org.valnoria.mobile.util.UIUtil;

public class IndividualFragment extends Fragment implements ImageDownloadTask.ImageDownloadListener, StreetViewPanorama.OnStreetViewPanoramaChangeListener, StreetViewPanorama.OnStreetViewPanoramaClickListener {

    /**
     * Log tag used with log.i and log.e throughout this class.
     */
    public static final String TAG = LDSTools.createTag(IndividualFragment.class);

    /**
     * Intent extra key. onActivityCreated reads it as a row id, while showListsAndOrgs puts the
     * LDS individual id under the same key when starting CustomListSelectionActivity.
     */
    public static final String EXTRAS_INDIVIDUAL_ID = "ID";
    /**
     * Bundle key for fragmentStack, written in onSaveInstanceState and read in onActivityCreated.
     */
    private static final String SAVE_STATE_STACK = "INDIVIDUAL_STACK";
    /**
     * Request codes for activities started from here. onActivityResult tells results apart by
     * these values, so they must stay distinct from each other and from the literal 1000 that
     * method also checks.
     */
    public static final int PHOTO_PREVIEW = 10;
    public static final int SIGN_IN_SIMPLE = 20;
    public static final int EDIT_INDIVIDUAL = 30;
    public static final int EDIT_LISTS = 31;

    /**
     * Exactly one of these two is visible: loadIndividual shows dataView when an individual was
     * found and noDataView otherwise.
     */
    @InjectView(R.id.individual_data) View dataView;
    @InjectView(R.id.individual_no_data) View noDataView;

    @InjectView(R.id.directory_name) TextView nameTextView;
    @InjectView(R.id.individual_image) ImageView photoImageView;
    @InjectView(R.id.individual_image_progress) ProgressBar photoRefreshProgress;
    @InjectView(R.id.individual_unit_name) TextView unitNameTextView;
    @InjectView(R.id.individual_calling_name) TextView callingNameTextView;

    @InjectView(R.id.individual_scroll_area) ScrollView scrollView;

    // Contact Information
    @InjectView(R.id.contact_info) LinearLayout contactInfoLayout;
    @InjectView(R.id.contact_information_table) TableLayout contactInfoTable;

    // Membership Info
    @InjectView(R.id.membership_info) LinearLayout membershipInfoLayout;
    @InjectView(R.id.membership_info_table) TableLayout membershipInfoTable;

    // Household Members
    @InjectView(R.id.household_members_table) TableLayout householdTable;
    @InjectView(R.id.ind_youth_info) TextView youthInfoTextView;

    // Lists and Organizations
    @InjectView(R.id.lists_orgs_table) TableLayout listsOrgsTable;

    /**
     * Package-private so the inject adapter in this package can assign them directly;
     * onActivityCreated calls LDSTools.injectFragment before its first use of any of them.
     */
    @Inject Prefs prefs;
    @Inject Bus bus;
    @Inject LDSMobileLogger log;
    @Inject PhotoUtil photoUtil;
    @Inject HouseholdManager householdManager;
    @Inject IndividualManager individualManager;
    @Inject CallingManager callingManager;
    @Inject InternalIntents internalIntents;
    @Inject ExternalIntents externalIntents;
    @Inject LeaderAccessManager leaderAccessManager;
    @Inject UnitManager unitManager;
    @Inject CustomListManager customListManager;
    /**
     * Providers rather than single tasks: get() is called once for each download and each edit.
     */
    @Inject Provider<ImageDownloadTask> imageDownloadTaskProvider;
    @Inject Provider<EditIndividualTask> individualEditDataTaskProvider;
    @Inject AsyncUtil<Boolean> asyncUtilBoolean;
    @Inject PinUtil pinUtil;
    @Inject MapUtil mapUtil;
    @Inject TableRowViewUtil tableRowViewUtil;
    @Inject PlayServicesUtil playServicesUtil;
    @Inject Picasso picasso;
    @Inject DateUtil dateUtil;

    /**
     * Row ids of viewed individuals, newest at the head. loadIndividual pushes an id that differs
     * from the head, onBackPressed pops, and loadIndividualByIdFromDualView clears. Example:
     * viewing A and then tapping household member B gives [B, A], and back returns to A.
     */
    private ArrayDeque<Long> fragmentStack = new ArrayDeque<>();
    /**
     * Set in onCreateOptionsMenu and null until the menu exists, so loadIndividual checks it
     * before updating its visibility.
     */
    private MenuItem editMenuItem;
    /**
     * Kept as a field so onSaveInstanceState can store its state and onActivityCreated can restore
     * it.
     */
    private EditIndividualTask editIndividualTask;
    /**
     * Replaced on every load; household and unit are only refreshed when an individual is found.
     */
    private Individual individual;
    private Household household;
    private Unit unit;
    /**
     * True once updatePhoto displayed a stored image file. refreshPhoto overwrites it, and
     * onImageDownloaded reads it to decide whether a finished download may replace the shown
     * image.
     */
    private boolean individualImageLoaded = false;
    /**
     * Null until the address row is first tapped and setupAndShowMap obtains it; updateAddressMap
     * skips all map work while it is null.
     */
    private GoogleMap map;
    @InjectView(R.id.contact_address) View addressMapView;
    @InjectView(R.id.street_view_layout) View streetViewLayout;
    /**
     * Only set when advanced maps are enabled; every use below checks it for null.
     */
    @Nullable private StreetViewPanorama streetViewPanorama;
    /**
     * The MRN row when it was added as a sign-in prompt. It is only assigned in showMembershipData
     * and is read by showMRN and showMRNPrompt, so neither may run before that assignment.
     */
    private View mrnView;

    /**
     * Row handlers for an email address: a tap starts composing to it, and a long press opens a
     * popup with name and address, returning true so the tap handler does not also fire.
     */
    public final class EmailClickListener implements View.OnClickListener, View.OnLongClickListener {

        private String name;
        private String email;

        private EmailClickListener(String name, String email) {
            this.name = name;
            this.email = email;
        }

        @Override
        public void onClick(View v) {
            externalIntents.createEmail(getActivity(), email);
        }

        @Override
        public boolean onLongClick(View v) {
            externalIntents.createEmailPopup(getActivity(), name, email);
            return true;
        }
    }

    /**
     * Same pattern for phone numbers: a tap dials the number directly, and a long press opens a
     * popup for it.
     */
    public final class PhoneClickListener implements View.OnClickListener, View.OnLongClickListener {

        private String name;
        private String phone;

        private PhoneClickListener(String name, String phone) {
            this.name = name;
            this.phone = phone;
        }

        @Override
        public void onClick(View v) {
            externalIntents.dialDirectNumber(getActivity(), phone);
        }

        @Override
        public boolean onLongClick(View v) {
            externalIntents.phonePopup(getActivity(), name, phone);
            return true;
        }
    }

    /**
     * Address row handler. With Google Play installed, a tap toggles the inline map; showing it
     * creates the map the first time, points street view at the household and scrolls toward the
     * tapped row. Without Play, the tap goes to showAddress. A long press offers the actions of
     * addressPopup.
     */
    public class AddressClickListener implements View.OnClickListener, View.OnLongClickListener {

        @Override
        public void onClick(View v) {
            if (playServicesUtil.isGooglePlayInstalled()) {
                if (addressMapView.getVisibility() == View.GONE) {
                    addressMapView.setVisibility(View.VISIBLE);
                    setupAndShowMap();
                    showStreetView();

                    scrollView.scrollTo(0, v.getTop());
                } else {
                    addressMapView.setVisibility(View.GONE);
                }
            } else {
                showAddress();
            }
        }

        @Override
        public boolean onLongClick(View v) {
            addressPopup();
            return true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.individual_fragment, container, false);
        ButterKnife.inject(this, rootView);

        return rootView;
    }

    /**
     * The lifecycle runs this after onCreateView, so the bound views exist; dependencies are
     * injected first because every load below uses them. The individual comes from the head of a
     * restored stack, else from the launching intent's URI, else from the row id in its extras.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LDSTools.injectFragment(this);

        if (savedInstanceState != null) {
            Serializable tempStack = savedInstanceState.getSerializable(SAVE_STATE_STACK);
            // The restored value is accepted as either an ArrayDeque or an ArrayList of ids. An
            // ArrayList is copied in iteration order, so its first element becomes the head; any
            // other type or a missing key leaves the empty deque from the field initializer.
            if (tempStack instanceof ArrayDeque) {
                fragmentStack = (ArrayDeque<Long>)tempStack;
            } else if (tempStack instanceof ArrayList) {
                List<Long> tempList = (List<Long>)tempStack;
                fragmentStack = new ArrayDeque<>();
                fragmentStack.addAll(tempList);
            }

            // Restores any edit task stored by onSaveInstanceState.
            editIndividualTask = EditIndividualTask.restoreState(savedInstanceState, getActivity());
        }

        if (fragmentStack == null) {
            fragmentStack = new ArrayDeque<>();
        }

        // An empty stack means a fresh start. A non-empty one means recreation, so the saved head
        // is reloaded, and loadIndividual does not push it again.
        if (fragmentStack.isEmpty()) {
            Uri uri = getActivity().getIntent().getData();
            if (uri != null) {
                // Load from URI
                String uriString = uri.toString();
                log.i(TAG, "Loading individual URI: " + uriString);
                boolean loaded;
                // URIs containing "individual-int" carry the row id in path segment 1; other URIs
                // carry the unit and individual LDS ids in segments 1 and 2. Example: segments [x,
                // 42, 7] give unit 42 and individual 7. A non-numeric segment makes Long.parseLong
                // throw NumberFormatException, and too few segments make get throw
                // IndexOutOfBoundsException.
                if (uriString.contains("individual-int")) {
                    loaded = loadIndividualById(Long.parseLong(uri.getPathSegments().get(1)));
                } else {
                    long unitId = Long.parseLong(uri.getPathSegments().get(1));
                    long individualId = Long.parseLong(uri.getPathSegments().get(2));
                    loaded = loadIndividualByLdsId(unitId, individualId);
                }
                // Reached when no individual or no household was found; the dialog's OK button
                // finishes the host activity.
                if (!loaded) {
                    // ERROR
                    new AlertDialog.Builder(getActivity()).setTitle(R.string.error).setMessage(R.string.error_individual_not_found).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getActivity().finish();
                        }
                    }).show();
                }
            } else {
                // Bundle.getLong returns 0 when the key is absent, so a missing id still triggers
                // a load with row id 0.
                Bundle extras = getActivity().getIntent().getExtras();
                if (extras != null) {
                    // Load from ID in Extras
                    loadIndividualById( extras.getLong(EXTRAS_INDIVIDUAL_ID) );
                }
            }
        } else {
            // Load from ID on Fragment Stack
            loadIndividualById(fragmentStack.peek());
        }

        // Street view is only set up behind the advanced-maps preference; otherwise its layout is
        // hidden and streetViewPanorama stays null.
        if (prefs.enableAdvancedMaps()) {
            streetViewLayout.setVisibility(View.VISIBLE);
            // Initialize the Street View Panorama
            streetViewPanorama = mapUtil.setUpStreetViewPanoramaIfNeeded(savedInstanceState, getFragmentManager(), R.id.map_street_view, this, this);
        } else {
            streetViewLayout.setVisibility(View.GONE);
        }

        // Makes the fragment take part in the options menu, which drives onCreateOptionsMenu and
        // onPrepareOptionsMenu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so onDirectoryItemSelected receives events only then;
        // register and unregister must stay paired across onResume and onPause.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    /**
     * Saves the deque itself under SAVE_STATE_STACK, together with the edit task's state, for
     * onActivityCreated to read back.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putSerializable(SAVE_STATE_STACK, fragmentStack);

        EditIndividualTask.saveState(bundle, editIndividualTask);
    }

    /**
     * Editing needs an individual who is an LDS member and a current user whose unit is known.
     * That user must also either be head or spouse in the same household as the individual, or
     * hold ward or stake admin rights in that unit. The household checks use LDS ids from prefs
     * and from the individual, not row ids. A null individual or unit yields false.
     */
    private boolean canEditIndividual() {
        boolean canEdit = false;

        if (individual != null) {
            long currentUserId = prefs.getCurrentUserId();
            long forIndividualId = individual.getLdsIndividualId();

            Unit userUnit = unitManager.findByRowId(prefs.getCurrentUnitId());

            if (userUnit != null) {
                boolean fromSameHousehold = individualManager.isFromSameHouseholdByLdsId(currentUserId, forIndividualId);
                boolean userIsHeadOfHousehold = individualManager.isHeadOrSpouseForHouseholdByLdsId(currentUserId);
                boolean isHeadOfHousehold = fromSameHousehold && userIsHeadOfHousehold;

                boolean isAdmin = userUnit.isUserWardAdminRights() || userUnit.isUserStakeAdminRights();

                boolean canViewMembershipRecord = isHeadOfHousehold || isAdmin;
                boolean isLDSMember = individual.isLdsMember();
                canEdit = canViewMembershipRecord && isLDSMember;
            }
        }

        return canEdit;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Only hides the edit item; loadIndividual later sets its visibility both ways whenever
        // the viewed individual changes.
        boolean canEditIndividual = canEditIndividual();

        if (!canEditIndividual) {
            MenuItem item = menu.findItem(R.id.menu_item_edit);
            if (item != null) item.setVisible(false);
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.individual_menu, menu);
        // Kept so loadIndividual can update the edit item's visibility without a menu reference.
        editMenuItem = menu.findItem(R.id.menu_item_edit);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Returns true for the three items handled here and defers any other item to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        switch (item.getItemId()) {

            case R.id.menu_item_edit :
                editIndividual();
                break;

            case R.id.ind_menu_new_contact :
                externalIntents.addToContacts(getActivity(), individual, household);
                break;

            case R.id.ind_menu_existing_contact :
                promptForContact();
                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    private void promptForContact() {
        externalIntents.promptPickContact(this);
    }

    /**
     * Assumes an individual is loaded; the edit item is only visible when canEditIndividual found
     * one. Asks the provider for a task on each edit and keeps it for state saving. It passes
     * EDIT_INDIVIDUAL, the code that onActivityResult answers by reloading the individual.
     */
    private void editIndividual() {
        editIndividualTask = individualEditDataTaskProvider.get();
        editIndividualTask.init(this, individual.getId(), EDIT_INDIVIDUAL);
        editIndividualTask.execute();
    }

    /**
     * Returns false when one or no entry remains, so the caller can handle back itself. Otherwise
     * it drops the head and reloads the new head, which loadIndividual does not push again because
     * it already matches. Example: [C, B, A] becomes [B, A] and shows B.
     */
    public boolean onBackPressed() {
        boolean handled = false;
        if (fragmentStack != null && fragmentStack.size() > 1) {
            fragmentStack.pop();
            loadIndividualById(fragmentStack.peek());
            handled = true;
        }
        return handled;
    }

    /**
     * Otto delivers this only between onResume and onPause, while the fragment is registered.
     */
    @Subscribe
    public void onDirectoryItemSelected(DirectoryItemSelectedEvent event) {
        loadIndividualByIdFromDualView(event.getIndividualId());
    }

    /**
     * When the chosen id differs from the stack head, the stack is cleared first so back cannot
     * walk into earlier selections, and loadIndividual then pushes the new id as the only entry.
     * Choosing the id already at the head reloads nothing and reports success. The -1 default
     * applies only to an empty stack.
     */
    public boolean loadIndividualByIdFromDualView(long individualId) {
        boolean loaded;
        if (fragmentStack != null) {
            long currentId = -1;
            if (!fragmentStack.isEmpty()) {
                currentId = fragmentStack.getFirst();
            }
            if (currentId != individualId) {
                fragmentStack.clear();
                individual = individualManager.findByRowId(individualId);
                loaded = loadIndividual();
            } else {
                loaded = true;
            }
        } else {
            loaded = loadIndividualById(individualId);
        }
        return loaded;
    }

    public boolean loadIndividualById(long individualRowId) {
        individual = individualManager.findByRowId(individualRowId);
        return loadIndividual();
    }

    public boolean loadIndividualByLdsId(long unitLdsId, long individualLdsId) {
        individual = individualManager.findByLdsUnitIdAndLdsIndividualId(unitLdsId, individualLdsId);
        return loadIndividual();
    }

    /**
     * Shared end of every load path; it expects the individual field to be set already. The four
     * tables are emptied before refilling because the same views are reused for each individual.
     * Returns true only when both the individual and its household were found. With an individual
     * but no household, the data view is shown with empty tables and false is returned.
     */
    private boolean loadIndividual() {
        boolean loaded = false;

        boolean foundIndividual = individual != null;
        dataView.setVisibility(foundIndividual ? View.VISIBLE : View.GONE);
        noDataView.setVisibility(foundIndividual ? View.GONE : View.VISIBLE);

        if (foundIndividual) {
            long individualRowId = individual.getId();
            log.i(TAG, "Loading Individual: " + individualRowId);

            if (editMenuItem != null) editMenuItem.setVisible(canEditIndividual());

            // Pushes only an id that differs from the head, so reloads of the current individual
            // after an edit, a photo preview or a back step leave the stack unchanged. peek
            // returns a Long that is unboxed for the comparison.
            if (fragmentStack.isEmpty() || fragmentStack.peek() != individualRowId) {
                fragmentStack.push(individualRowId);
            }

            // Scroll back to the top for the refresh
            scrollView.scrollTo(0, 0);

            contactInfoTable.removeAllViews();
            membershipInfoTable.removeAllViews();
            householdTable.removeAllViews();
            listsOrgsTable.removeAllViews();

            // unit comes from the household, so the NFC, membership, household and lists steps
            // below all see the unit of the individual's household.
            household = householdManager.findByRowId(individual.getHouseholdId());
            if (household != null) {
                unit = unitManager.findByRowId(household.getUnitId());

                setupNFC();

                List<Individual> individuals = individualManager.findAllByHouseholdId(individual.getHouseholdId());

                populateIndividualFields();

                showMembershipData();
                showHouseholdMembers(individuals, individual.getLdsIndividualId());

                // The youth info text is hidden when the user leads this unit or when the current
                // user's unit id equals the unit's row id, and shown otherwise.
                boolean isYouthLeader = leaderAccessManager.isLeaderForUnit(unit) || prefs.getCurrentUserUnitId() == unit.getId();
                youthInfoTextView.setVisibility(isYouthLeader ? View.GONE : View.VISIBLE);

                showListsAndOrgs();

                loaded = true;
            }
        }

        return loaded;
    }

    /**
     * On Ice Cream Sandwich and later, with NFC hardware present, sets an NDEF message holding
     * this individual's external URI as the activity's push message. Each load replaces the
     * previous message. Without NFC, getDefaultAdapter returns null and nothing happens.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void setupNFC() {
        if (unit == null || individual == null) {
            log.e(TAG, "Failed to setup NFC (individual or unit was null)");
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(getActivity());

            if (nfcAdapter != null) {
                Uri uri = LDSToolsProvider.createExternalIndividualUri(unit, individual);
                NdefRecord uriRecord = NFCUtil.createUri(uri);

                NdefMessage msg = new NdefMessage(new NdefRecord[]{ uriRecord });
                nfcAdapter.setNdefPushMessage(msg, getActivity());
            }
        }
    }

    /**
     * Relies on individual and household being non-null, which loadIndividual checks before
     * calling. Personal phone and email rows are listed only when they differ from the
     * household's, while household phone, email and address rows are always added when any contact
     * field is present. Example: personal and household phone both "123" gives only the household
     * row. isSameText is false when either value is null, so a null personal value still gets a
     * row.
     */
    private void populateIndividualFields() {
        nameTextView.setText(individual.getNormalizedName());

        // Photo Download
        updatePhoto();
        // Shows any stored photo at once, then starts a background check for a newer one that may
        // not replace an image already shown.
        refreshPhoto(false);

        // Contact Information
        if (containsContactData()) {
            contactInfoLayout.setVisibility(View.VISIBLE);
            if (!isSameText(individual.getPhone(), household.getPhone())) {
                addContactPhone(contactInfoTable, individual.getPreferredName(), getString(R.string.personal).toUpperCase(), individual.getPhone());
            }
            addContactPhone(contactInfoTable, household.getCoupleName(), getString(R.string.household).toUpperCase(), household.getPhone());
            if (!isSameText(individual.getEmail(), household.getEmail())) {
                addContactEmail(contactInfoTable, individual.getPreferredName(), getString(R.string.personal).toUpperCase(), individual.getEmail());
            }
            addContactEmail(contactInfoTable, household.getCoupleName(), getString(R.string.household).toUpperCase(), household.getEmail());
            addContactAddress(contactInfoTable, getString(R.string.household).toUpperCase(), household.getFullAddress());
            updateAddressMap();
        } else {
            contactInfoLayout.setVisibility(View.GONE);
        }

        // Unit Name
        if (unit != null) {
            unitNameTextView.setText(unit.getUnitName());
        }

        // Callings
        List<Calling> callings = callingManager.findAllByLdsIndividualId(individual.getLdsIndividualId());
        StringBuilder callingNames = new StringBuilder();
        for (Calling calling : callings) {
            if (!TextUtils.isEmpty(callingNames)) {
                callingNames.append(", ");
            }
            callingNames.append(calling.getName());
        }

        if (TextUtils.isEmpty(callingNames)) {
            callingNameTextView.setVisibility(View.GONE);
            callingNameTextView.setText("");
        } else {
            callingNameTextView.setVisibility(View.VISIBLE);
            callingNameTextView.setText(callingNames.toString());
        }
    }

    /**
     * Null-safe equality in which two nulls count as different.
     */
    private boolean isSameText(String text1, String text2) {
        return text1 != null && text2 != null && text1.equals(text2);
    }

    /**
     * True when any of the five individual or household contact fields is non-empty;
     * TextUtils.isEmpty treats null as empty.
     */
    private boolean containsContactData() {
        return
                !TextUtils.isEmpty(individual.getPhone())
                || !TextUtils.isEmpty(individual.getEmail())
                || !TextUtils.isEmpty(household.getPhone())
                || !TextUtils.isEmpty(household.getEmail())
                || !TextUtils.isEmpty(household.getFullAddress());
    }

    /**
     * Picks the individual's own image file, falls back to the household's, and otherwise shows a
     * placeholder icon that photoUtil chooses from the individual's id. A null activity means the
     * fragment is detached, so nothing is touched. The image is resized to fit inside a square of
     * the photo_individual_size dimension.
     */
    public void updatePhoto() {
        Context context = getActivity();
        if (context != null) {
            File file = photoUtil.getImageFile(ImageType.INDIVIDUAL, individual.getId());
            if (file == null) file = photoUtil.getImageFile(ImageType.HOUSEHOLD, individual.getHouseholdId());
            if (file != null) {
                int dimSize = UIUtil.getDimensionValue(context, R.dimen.photo_individual_size);
                picasso.load(file).resize(dimSize, dimSize).centerInside().into(photoImageView);
                individualImageLoaded = true;
            } else {
                log.i(TAG, "No photo for individualId: " + individual.getId());
                photoImageView.setImageResource(photoUtil.getPhotoTempIconRes(ImageType.INDIVIDUAL, individual.getId()));
            }
        }
    }

    @OnClick(R.id.individual_image) public void onPhotoClick() {
        // The preview returns with PHOTO_PREVIEW, which makes onActivityResult reload the
        // individual and so pick up a changed photo.
        internalIntents.showImagePreview(this, individual.getId(), PHOTO_PREVIEW);
    }

    /**
     * Offers a one-item dialog whose only entry, index 0, forces a photo refresh; returning true
     * consumes the long press so no click follows.
     */
    @OnLongClick(R.id.individual_image) public boolean onPhotoLongClick() {
        // Display the refresh option
        final CharSequence[] items = {
                getString(R.string.menu_photo_refresh)
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.photo));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0 :
                        refreshPhoto(true);
                        break;
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(true);
        alert.show();

        return true;
    }

    /**
     * manualRefresh decides whether the result may replace the photo even when nothing new
     * arrives. On load, refreshPhoto(false) sets the flag to true, so a download reporting no new
     * photo keeps the current image. A manual refresh sets it to false, so onImageDownloaded
     * redraws regardless. The spinner shown here is hidden again in onImageDownloaded.
     */
    private void refreshPhoto(boolean manualRefresh) {
        // If the individual image has already been loaded, don't let the refresh replace a good individual image for the household or maybe no photo at all
        individualImageLoaded = !manualRefresh;

        photoRefreshProgress.setVisibility(View.VISIBLE);
        // The task reports back to this fragment, and manualRefresh is passed as the task's
        // argument.
        asyncUtilBoolean.executeAsync(imageDownloadTaskProvider.get().init(ImageType.INDIVIDUAL, individual.getId(), this), manualRefresh);
    }

    /**
     * Dispatches on request code. A photo preview reloads the individual. 1000 with RESULT_OK
     * updates the contact identified by data's URI with this individual and household. A sign-in
     * shows the MRN once temporarily authenticated. An edit reloads regardless of result, and a
     * lists edit rebuilds only the lists table. Codes with no branch are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PHOTO_PREVIEW && individual != null) {
            loadIndividualById(individual.getId());
        } else if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            externalIntents.updateContact(getActivity(), data.getData(), individual, household);
        } else if (requestCode == SIGN_IN_SIMPLE && LDSTools.isTempAuthenticated()) {
            showMRN();
        } else if (requestCode == EDIT_INDIVIDUAL) {
            loadIndividualById(individual.getId());
        } else if (requestCode == EDIT_LISTS) {
            listsOrgsTable.removeAllViews();
            showListsAndOrgs();
        }
    }

    /**
     * Callback for the main photo. An individual image that neither downloaded nor exists locally
     * triggers a second download for the household image with this same listener, so the spinner
     * keeps running until that call returns. Every other outcome redraws on the UI thread.
     */
    @Override
    public void onImageDownloaded(final ImageType imageType, final long rowId, final boolean photoDownloaded, boolean checkingForNewImage) {
        if (individual != null) {
            // If there was no specific individual image, look for a household image
            if (imageType == ImageType.INDIVIDUAL && !photoDownloaded && !photoUtil.isImageAvailable(imageType, rowId)) {
                // The incoming checkingForNewImage flag is passed on as the household task's
                // argument.
                asyncUtilBoolean.executeAsync(imageDownloadTaskProvider.get().init(ImageType.HOUSEHOLD, individual.getHouseholdId(), this), checkingForNewImage);
            } else {
                // Refresh the photo and stop the photoRefreshSpinner
                Activity activity = getActivity();
                if (activity != null) {
                    // Posted through runOnUiThread so the views are only touched on the UI thread,
                    // whichever thread delivers this callback.
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            photoRefreshProgress.setVisibility(View.GONE);

                            // Redraws only if a photo actually arrived or the shown image may be
                            // replaced, per the flag refreshPhoto set.
                            if (photoDownloaded || !individualImageLoaded) {
                                if (individual != null) {
                                    // The individual may change while a download runs, so the
                                    // result is applied only if its type and row id still match
                                    // the individual now shown or that individual's household.
                                    // photoImageView can be null after ViewInjector.reset.
                                    boolean isIndividualImage = imageType == ImageType.INDIVIDUAL && individual.getId() == rowId;
                                    boolean isHouseholdImage = imageType == ImageType.HOUSEHOLD && individual.getHouseholdId() == rowId;
                                    if ((isIndividualImage || isHouseholdImage) && photoImageView != null) {
                                        updatePhoto();
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * One listener serves both tap and long press; name appears in the popup, and value is both
     * displayed and dialed.
     */
    private void addContactPhone(final TableLayout table, final String name, final String title, final String value) {
        final PhoneClickListener clickListener = new PhoneClickListener(name, value);
        createContactItemTableRow(table, title, value, clickListener, clickListener);
    }

    private void addContactEmail(final TableLayout table, final String name, final String title, final String value) {
        final EmailClickListener clickListener = new EmailClickListener(name, value);
        createContactItemTableRow(table, title, value, clickListener, clickListener);
    }

    private void addContactAddress(final TableLayout table, final String title, final String value) {
        final AddressClickListener clickListener = new AddressClickListener();
        createContactItemTableRow(table, title, value, clickListener, clickListener);
    }

    /**
     * A null row from addTableRow gets no listeners, and a null longClickListener leaves long
     * press unset.
     */
    private void createContactItemTableRow(final TableLayout table, String rowName, String rowValue, View.OnClickListener clickListener, View.OnLongClickListener longClickListener) {
        View tableRow = tableRowViewUtil.addTableRow(getActivity(), table, rowName, rowValue);
        if (tableRow != null) {
            tableRow.setOnClickListener(clickListener);
            if (longClickListener != null) tableRow.setOnLongClickListener(longClickListener);
        }
    }

    /**
     * Requires mrnView from showMembershipData. Logs an analytics event, puts the MRN in place of
     * the prompt text, shows the second line and removes the prompt's tap handler so tapping no
     * longer starts sign-in.
     */
    private void showMRN() {
        bus.post(new LDSAnalyticEvent("MRN View"));
        TextView titleTextView = (TextView) mrnView.findViewById(R.id.text1);
        TextView item2Text = (TextView) mrnView.findViewById(R.id.text2);
        item2Text.setVisibility(View.VISIBLE);
        titleTextView.setText(individual.getMrn());
        titleTextView.setOnClickListener(null);
    }

    /**
     * Hides the second line and makes the first line start SignInSimpleActivity. Its result under
     * SIGN_IN_SIMPLE reaches onActivityResult, which calls showMRN once temporarily authenticated.
     */
    private void showMRNPrompt() {
        TextView titleTextView = (TextView) mrnView.findViewById(R.id.text1);
        TextView item2Text = (TextView) mrnView.findViewById(R.id.text2);
        item2Text.setVisibility(View.GONE);
        titleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), SignInSimpleActivity.class);
                startActivityForResult(i, SIGN_IN_SIMPLE);
            }
        });
    }

    /**
     * The section appears for leaders of the unit or when the individual has an MRN. Rows are
     * added in order: full name, MRN when non-empty, birth date with age, then links to
     * ordinances, marriage (married individuals only) and other information when the
     * MEMBERSHIP_RECORDS feature is allowed for the unit.
     */
    private void showMembershipData() {
        boolean allowMembershipRecords = leaderAccessManager.isLeaderForUnit(unit) || individual.hasMrn();
        if (!allowMembershipRecords) {
            membershipInfoLayout.setVisibility(View.GONE);
        } else {
            membershipInfoLayout.setVisibility(View.VISIBLE);

            tableRowViewUtil.addTableRow(getActivity(), membershipInfoTable, getString(R.string.full_name).toUpperCase(), individual.getFullName());

            String mrn = individual.getMrn();
            if (mrn != null && !mrn.isEmpty()) {
                // With a PIN set, the MRN is shown directly. Without one, a prompt row is added
                // and kept in mrnView; it shows the MRN at once if the session is already
                // temporarily authenticated and asks for sign-in otherwise.
                if (pinUtil.pinExists()) {
                    tableRowViewUtil.addTableRow(getActivity(), membershipInfoTable, getString(R.string.mrn).toUpperCase(), mrn);
                } else {
                    mrnView = tableRowViewUtil.addTableRow(getActivity(), membershipInfoTable, getString(R.string.mrn).toUpperCase(), getString(R.string.ind_show_mrn));

                    if (LDSTools.isTempAuthenticated()) {
                        showMRN();
                    } else {
                        showMRNPrompt();
                    }
                }
            }

            String birthDate = dateUtil.formatDateAndAge(individual.getBirthDate());
            tableRowViewUtil.addTableRow(getActivity(), membershipInfoTable, getString(R.string.birth_date).toUpperCase(), birthDate);

            if (leaderAccessManager.isFeatureAllowed(LeaderFeature.MEMBERSHIP_RECORDS, unit)) {
                View ordinancesRowView = tableRowViewUtil.addTableRow(getActivity(), membershipInfoTable, getString(R.string.ordinance_title));
                ordinancesRowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each link reads the individual field when tapped, so it acts on whoever
                        // is loaded at that moment.
                        internalIntents.showIndividualOrdinances(getActivity(), individual.getId(), individual.isBornInCovenant());
                    }
                });

                if (individual.isMarried()) {
                    View marriageRowView = tableRowViewUtil.addTableRow(getActivity(), membershipInfoTable, getString(R.string.marriage_title));
                    marriageRowView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            internalIntents.showIndividualMarriage(getActivity(), individual.getId());
                        }
                    });
                }
                View otherInfoRowView = tableRowViewUtil.addTableRow(getActivity(), membershipInfoTable, getString(R.string.other_info_title));
                otherInfoRowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        internalIntents.showIndividualOtherInformation(getActivity(), individual.getId());
                    }
                });
            }
        }
    }

    /**
     * Adds one row per household member, inflating a separator before every row except the first;
     * this relies on loadIndividual having emptied the table. The loop variable shadows the
     * individual field, so inside the loop individual means the member being listed. The viewed
     * individual, matched by LDS id, is bolded and not clickable; every other row loads that
     * member, which pushes it onto fragmentStack. Each row starts its own download with a listener
     * bound to that row's image and spinner.
     */
    private void showHouseholdMembers(List<Individual> individuals, long currentIndividualId) {
        boolean isLeader = leaderAccessManager.isLeaderForUnit(unit);

        LayoutInflater inflater = LayoutInflater.from(getActivity());

        for (Individual individual : individuals) {
            View tableRow;

            if (householdTable.getChildCount() > 0) {
                View separator = inflater.inflate(R.layout.table_row_separator, null);
                householdTable.addView(separator);
            }

            String individualText;
            TextView indNameTextView;
            // Both branches inflate the same layout and look up the same view, so CHILD rows look
            // like all others.
            switch (individual.getIndividualType()) {
                case CHILD:
                    tableRow = inflater.inflate(R.layout.table_row_image_item, null);
                    indNameTextView = (TextView)tableRow.findViewById(R.id.text1);
                    break;

                default :
                    tableRow = inflater.inflate(R.layout.table_row_image_item, null);
                    indNameTextView = (TextView)tableRow.findViewById(R.id.text1);
                    break;
            }

            individualText = individual.getNormalizedName();

            // Bold the individual currently being viewed
            if (individual.getLdsIndividualId() == currentIndividualId) {
                indNameTextView.setTypeface(indNameTextView.getTypeface(), Typeface.BOLD);
            } else {
                // Link to individual details
                tableRow.setOnClickListener(new IndividualClickListener(individual));
            }

            // Leaders see the age text appended after a single space.
            if (isLeader) {
                individualText += " " + individual.getAgeText();
            }

            indNameTextView.setText(individualText);

            // Photo Download
            ImageView individualPhotoImageView = (ImageView) tableRow.findViewById(R.id.image);
            ProgressBar individualPhotoRefreshProgress = (ProgressBar) tableRow.findViewById(R.id.image_progress);
            individualPhotoRefreshProgress.setVisibility(View.VISIBLE);

            asyncUtilBoolean.executeAsync(imageDownloadTaskProvider.get().init(ImageType.INDIVIDUAL, individual.getId(), new IndividualImageDownloadListener(individualPhotoImageView, individualPhotoRefreshProgress)), false);

            householdTable.addView(tableRow);
        }
    }

    /**
     * Points the panorama at the household within 200 metres and registers the change listener so
     * the layout can be hidden if no panorama exists there.
     */
    private void showStreetView() {
        if (streetViewPanorama != null) {
            streetViewPanorama.setOnStreetViewPanoramaChangeListener(this);
            streetViewPanorama.setPosition(household.getMapPosition(), 200);
        }
    }

    /**
     * A null location means no panorama was found near the position, so the layout is hidden;
     * otherwise the view is oriented toward the household.
     */
    @Override
    public void onStreetViewPanoramaChange(StreetViewPanoramaLocation streetViewPanoramaLocation) {
        if (streetViewPanoramaLocation != null) {
            streetViewLayout.setVisibility(View.VISIBLE);
            mapUtil.setStreetViewOrientation(streetViewPanorama, household.getMapPosition(), MapUtil.ZoomType.HOUSEHOLD);
        } else {
            streetViewLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStreetViewPanoramaClick(StreetViewPanoramaOrientation streetViewPanoramaOrientation) {
        // Opens a full street view screen from the panorama's current state.
        internalIntents.showMapStreetView(getActivity(), streetViewPanorama);
    }

    /**
     * Per-row listener for household member photos. It hides the row's spinner and shows the file
     * if one exists, sized to fit photo_individual_list_size. Unlike the fragment's own listener,
     * it has no household fallback and no check of which individual is shown.
     */
    private class IndividualImageDownloadListener implements ImageDownloadTask.ImageDownloadListener {
        private ImageView individualPhotoImageView;
        private ProgressBar individualPhotoRefreshProgress;

        private IndividualImageDownloadListener(ImageView individualPhotoImageView, ProgressBar individualPhotoRefreshProgress) {
            this.individualPhotoImageView = individualPhotoImageView;
            this.individualPhotoRefreshProgress = individualPhotoRefreshProgress;
        }

        @Override
        public void onImageDownloaded(ImageType imageType, long rowId, boolean photoDownloaded, boolean checkingForNewImage) {
            individualPhotoRefreshProgress.setVisibility(View.GONE);
            File file = photoUtil.getImageFile(imageType, rowId);
            Context context = getActivity();
            if (file != null && context != null) {
                int dimSize = UIUtil.getDimensionValue(context, R.dimen.photo_individual_list_size);
                picasso.load(file).resize(dimSize, dimSize).centerInside().into(individualPhotoImageView);
            }
        }
    }

    /**
     * Joins the individual's custom list names with ", " into one row, showing the none string in
     * the subtitle colour when there are none. Tapping opens CustomListSelectionActivity with the
     * individual's LDS id. Because this method only appends, the EDIT_LISTS result clears
     * listsOrgsTable before calling it again.
     */
    private void showListsAndOrgs() {
        StringBuilder listsAndOrgs = new StringBuilder();

        List<String> listNames = customListManager.findAllNamesByLdsIndividualId(individual.getLdsIndividualId());
        for (String listName : listNames) {
            if (listsAndOrgs.length() > 0) {
                listsAndOrgs.append(", ");
            }
            listsAndOrgs.append(listName);
        }

        boolean listsExist = listsAndOrgs.length() > 0;

        String rowText = listsExist ? listsAndOrgs.toString() : getString(R.string.none);
        View rowView = tableRowViewUtil.addTableRow(getActivity(), listsOrgsTable, rowText);

        TextView textView = (TextView) rowView.findViewById(R.id.text1);
        if (textView != null) {
            textView.setTextColor(listsExist ? getResources().getColor(R.color.default_text) : getResources().getColor(R.color.default_text_subtitle));
        }

        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CustomListSelectionActivity.class);
                intent.putExtra(IndividualFragment.EXTRAS_INDIVIDUAL_ID, individual.getLdsIndividualId());
                startActivityForResult(intent, EDIT_LISTS);
            }
        });
    }

    /**
     * Uses the in-app map when Play Services is installed and the household has coordinates;
     * otherwise externalIntents.showAddress handles the household.
     */
    private void showAddress() {
        bus.post(new LDSAnalyticEvent("Address View"));
        if (playServicesUtil.isGooglePlayInstalled() && household.hasLatLng()) {
            internalIntents.showMapHouseholdLocation(getActivity(), household);
        } else {
            externalIntents.showAddress(getActivity(), household);
        }
    }

    /**
     * Item index maps to action: 0 views the address, 1 navigates, 2 shares a text formatted from
     * household name and address, and 3 copies the address; any other index does nothing.
     */
    public final void addressPopup() {
        final CharSequence[] items = {
                getString(R.string.ext_intent_address),
                getString(R.string.ext_intent_nav_address),
                getString(R.string.share),
                getString(R.string.copy)};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.action));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0 :
                        showAddress();
                        break;
                    case 1 :
                        bus.post(new LDSAnalyticEvent("Address Navigate"));
                        externalIntents.navigateAddress(getActivity(), household);
                        break;
                    case 2 :
                        String shareAll = String.format(getString(R.string.ext_intent_address_prefix), household.getName(), household.getFullAddress());
                        externalIntents.share(getActivity(), getString(R.string.address), shareAll);
                        break;
                    case 3 :
                        externalIntents.copyToClipboard(getActivity(), household.getFullAddress());
                        break;
                    default :
                        break;
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(true);
        alert.show();
    }

    /**
     * Creates the inline map fragment only if no fragment is found under R.id.map.
     * executePendingTransactions runs the commit at once so getMap can be called right afterwards,
     * and setupMap tolerates a null map.
     */
    private void setupAndShowMap() {
        if (getChildFragmentManager().findFragmentById(R.id.map) == null) {
            SupportMapFragment mapFragment = new SupportMapFragment();
            getChildFragmentManager().beginTransaction().replace(R.id.contact_address_map, mapFragment).commit();
            getChildFragmentManager().executePendingTransactions();
            map = mapFragment.getMap();
            setupMap();
        }
    }

    /**
     * Disables zoom controls and all scroll, zoom, rotate and tilt gestures so the map stays a
     * fixed preview. Taps on the map or marker open the address instead, and the marker handler
     * returns true to suppress the default marker behaviour. Ends by drawing the current
     * household.
     */
    private void setupMap() {
        if (map != null) {
            map.getUiSettings().setZoomControlsEnabled(false);
            map.getUiSettings().setScrollGesturesEnabled(false);
            map.getUiSettings().setRotateGesturesEnabled(false);
            map.getUiSettings().setZoomGesturesEnabled(false);
            map.getUiSettings().setTiltGesturesEnabled(false);

            map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    showAddress();
                }
            });
            map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    showAddress();
                    return true;
                }
            });

            updateAddressMap();
        }
    }

    /**
     * Clears and redraws on each load. Coordinates come from the household, else from
     * mapUtil.updateHouseholdLatLng, else from getMapPosition when that returns null. The camera
     * is set to zoom 15.5 at bearing 0 with one marker. Street view is repositioned even when no
     * map exists.
     */
    private void updateAddressMap() {
        if (map != null) {
            map.clear();

            LatLng location = household.hasLatLng() ? household.getMapPosition() : mapUtil.updateHouseholdLatLng(household);
            if (location == null) {
                location = household.getMapPosition();
            }

            CameraPosition myCameraPosition = new CameraPosition.Builder().target(location).zoom(15.5f).bearing(0).build();
            map.moveCamera(CameraUpdateFactory.newCameraPosition(myCameraPosition));
            map.addMarker(new MarkerOptions().position(location));
        }

        if (streetViewPanorama != null) {
            streetViewPanorama.setPosition(household.getMapPosition(), 200);
        }
    }

    /**
     * Household row handler; loading by row id pushes the member onto fragmentStack, so back
     * returns to the previous individual.
     */
    private class IndividualClickListener implements View.OnClickListener {
        private Individual listIndividual = null;

        public IndividualClickListener(Individual individual) {
            this.listIndividual = individual;
        }

        @Override
        public void onClick(View v) {
            loadIndividualById( listIndividual.getId() );
        }
    }

}
