/*
 * Edits privacy levels on a DtoEditProfileItem that is passed in through the hosting activity's
 * intent, together with a limit and a household-or-personal flag. The flag picks which section is
 * visible. Every spinner gets the same list of strings derived from the limit. Each spinner's
 * listener writes its chosen PrivacyType directly into profileData. The All spinner only moves the
 * spinners of the shown section, which then write their own fields. The DoneClickedEvent handler
 * runs only while the fragment is registered on the bus, between onResume and onPause.
 */
package org.valnoria.ldstools.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.api.dto.directoryprofile.DtoEditProfileItem;
import org.valnoria.ldstools.api.dto.directoryprofile.PrivacyType;
import org.valnoria.ldstools.dialog.SimpleDialog;
import org.valnoria.ldstools.event.DoneClickedEvent;
import org.valnoria.ldstools.util.SelectAgainSpinner;

/**
 * Edits the visibility levels of the household or personal profile data. When done is clicked, the edited data is put in the
 * result intent and the {@link VisibilityEditActivity activity} containing this fragment is closed.
 */
public class VisibilityEditFragment extends Fragment {

    public static final String TAG = LDSTools.createTag(VisibilityEditFragment.class);

    /**
     * Keys shared by the launching intent and the result intent; the profile data and household
     * keys appear in both.
     */
    public static final String EXTRA_PROFILE_DATA = "EXTRA_PROFILE_DATA";
    public static final String EXTRA_FOR_HOUSEHOLD = "FOR_HOUSEHOLD";
    /**
     * Read only from the launching intent, never returned.
     */
    public static final String EXTRA_VISIBILITY_LIMIT = "VISIBILITY_LIMIT";

    @Inject
    Bus bus;

    @InjectView(R.id.edit_all_visibility)
    SelectAgainSpinner allVisibilitySpinner;

    @InjectView(R.id.visibility_household_section)
    View householdSectionView;

    @InjectView(R.id.edit_household_visibility_phone)
    Spinner homePhoneVisibilitySpinner;

    @InjectView(R.id.edit_household_visibility_email)
    Spinner homeEmailVisibilitySpinner;

    @InjectView(R.id.edit_household_visibility_address)
    Spinner homeAddressVisibilitySpinner;

    @InjectView(R.id.edit_household_visibility_map)
    Spinner homeMapVisibilitySpinner;

    @InjectView(R.id.edit_household_visibility_image)
    Spinner homeImageVisibilitySpinner;

    @InjectView(R.id.visibility_personal_section)
    View personalSectionView;

    @InjectView(R.id.edit_personal_visibility_phone)
    Spinner personalPhoneVisibilitySpinner;

    @InjectView(R.id.edit_personal_visibility_email)
    Spinner personalEmailVisibilitySpinner;

    @InjectView(R.id.edit_personal_visibility_image)
    Spinner personalImageVisibilitySpinner;

    /**
     * The object under edit; listeners mutate it in place, and saveAndClose returns it.
     */
    private DtoEditProfileItem profileData;
    /**
     * These defaults only stand when getIntent returns null; otherwise both fields are overwritten
     * from the extras.
     */
    private PrivacyType privacyTypeLimit = PrivacyType.STAKE;
    private boolean forHousehold = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View v = inflater.inflate(R.layout.visibility_edit_fragment, container, false);
        // Sets the @InjectView fields through the generated view injector, so they are ready by
        // onActivityCreated.
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets bus here, before onResume calls register.
        LDSTools.injectFragment(this);
        setHasOptionsMenu(true);

        final Intent intent = getActivity().getIntent();

        if (intent != null) {
            privacyTypeLimit = (PrivacyType) intent.getSerializableExtra(EXTRA_VISIBILITY_LIMIT);
            profileData = (DtoEditProfileItem) intent.getSerializableExtra(EXTRA_PROFILE_DATA);
            // A missing flag means household editing.
            forHousehold = intent.getBooleanExtra(EXTRA_FOR_HOUSEHOLD, true);
        }

        // Exactly one of the two sections is visible.
        householdSectionView.setVisibility(forHousehold ? View.VISIBLE : View.GONE);
        personalSectionView.setVisibility(forHousehold ? View.GONE : View.VISIBLE);

        setupSpinnerInitialValues();
        // Listeners are attached after the initial selections, but a Spinner still reports its
        // selection after layout, so each field listener then writes the type shown in its spinner
        // into profileData.
        setupSpinnerListeners();

        if (privacyTypeLimit == PrivacyType.PRIVATE) {
            // No callback is set up; the dialog only informs the user
            SimpleDialog.createInstance(R.string.visibility_private_edit_alert)
                    .show(getFragmentManager(), "EDIT_ALERT");
        }
    }

    /**
     * The spinner widgets come from xml, and the values come from the profile data, so they must be initialized before using, otherwise the
     * xml value takes precedence.
     */
    private void setupSpinnerInitialValues() {
        // One list serves every adapter, so a given position means the same privacy type in every
        // spinner, which lets onAllSpinnerClick copy a position index as is.
        final List<String> visibilityTextItems = privacyTypeLimit.getLimitStrings(getActivity());

        // Passing the limit as the type means the comparison in setupVisibilitySpinner is limit
        // versus limit, which is never greater, so the All spinner keeps its first item.
        setupVisibilitySpinner(allVisibilitySpinner, visibilityTextItems, privacyTypeLimit);

        if (forHousehold) {
            // Only the shown section's spinners get adapters and values here.
            setupVisibilitySpinner(homePhoneVisibilitySpinner, visibilityTextItems, profileData.getPhoneLevel());
            setupVisibilitySpinner(homeEmailVisibilitySpinner, visibilityTextItems, profileData.getEmailLevel());
            setupVisibilitySpinner(homeAddressVisibilitySpinner, visibilityTextItems, profileData.getAddressLevel());
            setupVisibilitySpinner(homeMapVisibilitySpinner, visibilityTextItems, profileData.getMapLevel());
            setupVisibilitySpinner(homeImageVisibilitySpinner, visibilityTextItems, profileData.getImageLevel());
        } else {
            setupVisibilitySpinner(personalPhoneVisibilitySpinner, visibilityTextItems, profileData.getPhoneLevel());
            setupVisibilitySpinner(personalEmailVisibilitySpinner, visibilityTextItems, profileData.getEmailLevel());
            setupVisibilitySpinner(personalImageVisibilitySpinner, visibilityTextItems, profileData.getImageLevel());
        }
    }

    private void setupSpinnerListeners() {
        // Each listener carries a SpinnerItem naming the field it writes; all nine spinners get
        // one, even though only one section is visible.
        allVisibilitySpinner.setOnItemSelectedListener(new VisibilitySpinnerListener(SpinnerItem.ALL));
        homePhoneVisibilitySpinner.setOnItemSelectedListener(new VisibilitySpinnerListener(SpinnerItem.HOME_PHONE));
        homeEmailVisibilitySpinner.setOnItemSelectedListener(new VisibilitySpinnerListener(SpinnerItem.HOME_EMAIL));
        homeAddressVisibilitySpinner.setOnItemSelectedListener(new VisibilitySpinnerListener(SpinnerItem.HOME_ADDRESS));
        homeMapVisibilitySpinner.setOnItemSelectedListener(new VisibilitySpinnerListener(SpinnerItem.HOME_MAP));
        homeImageVisibilitySpinner.setOnItemSelectedListener(new VisibilitySpinnerListener(SpinnerItem.HOME_IMAGE));

        personalPhoneVisibilitySpinner.setOnItemSelectedListener(new VisibilitySpinnerListener(SpinnerItem.PERSONAL_PHONE));
        personalEmailVisibilitySpinner.setOnItemSelectedListener(new VisibilitySpinnerListener(SpinnerItem.PERSONAL_EMAIL));
        personalImageVisibilitySpinner.setOnItemSelectedListener(new VisibilitySpinnerListener(SpinnerItem.PERSONAL_IMAGE));
    }


    /**
     * A click on the 'All' spinner will change all visibility settings for the section currently being edited (either home or personal)
     */
    public void onAllSpinnerClick(int position) {
        // Every target spinner uses the same item list, so the position is valid and means the
        // same type in each.
        if (forHousehold) {
            homePhoneVisibilitySpinner.setSelection(position);
            homeEmailVisibilitySpinner.setSelection(position);
            homeAddressVisibilitySpinner.setSelection(position);
            homeMapVisibilitySpinner.setSelection(position);
            homeImageVisibilitySpinner.setSelection(position);
        } else {
            personalPhoneVisibilitySpinner.setSelection(position);
            personalEmailVisibilitySpinner.setSelection(position);
            personalImageVisibilitySpinner.setSelection(position);
        }
    }


    /**
     * Sets up the spinner's items and selects the given privacy type if its list position is beyond that of the limit.
     */
    private void setupVisibilitySpinner(Spinner visibilitySpinner, List<String> visibilityTextItems, PrivacyType privacyType) {
        visibilitySpinner.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, visibilityTextItems));
        // The selection only moves when the stored type sits past the limit in the list; for
        // example, with the limit at position 0 and a stored type at 2, position 2 is selected,
        // while a stored type at or before the limit leaves the adapter's first item selected.
        if (privacyType.getListPosition(visibilitySpinner) > privacyTypeLimit.getListPosition(visibilitySpinner)) {
            visibilitySpinner.setSelection(privacyType.getListPosition(visibilitySpinner));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so DoneClickedEvent is handled only while this fragment
        // is in the foreground.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the discard item that onOptionsItemSelected handles.
        inflater.inflate(R.menu.discard_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
        case R.id.menu_item_discard:
            // Finishes without calling setResult, so the launcher receives the default
            // RESULT_CANCELED and no edited data.
            getActivity().finish();
            return true;
        default:
            return super.onOptionsItemSelected(menuItem);
        }
    }


    @Subscribe
    public void onDoneClicked(DoneClickedEvent event) {
        // Runs on the posting thread, inside bus.post from the activity's Done click or back
        // press.
        saveAndClose();
    }

    private void saveAndClose() {
        final Intent resultIntent = new Intent();
        // Echoes the flag so the receiver knows which section profileData was edited for.
        resultIntent.putExtra(EXTRA_FOR_HOUSEHOLD, forHousehold);
        resultIntent.putExtra(EXTRA_PROFILE_DATA, profileData);

        final Activity activity = getActivity();
        // The result must be set before finish for the launching activity to receive it.
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }

    private PrivacyType getPrivacyType(Spinner spinner) {
        // Maps the spinner's current selection to a PrivacyType using PrivacyType's own lookup.
        return PrivacyType.getPrivacyTypeForSelectedItem(spinner);
    }


    /**
     * One instance per spinner; it holds the spinner's tag and, for the ALL case only, a flag for
     * the first reported selection.
     */
    private class VisibilitySpinnerListener implements AdapterView.OnItemSelectedListener {

        private SpinnerItem spinnerItem;
        private boolean initialSelectionReported = false;

        protected VisibilitySpinnerListener(SpinnerItem spinnerItem) {
            this.spinnerItem = spinnerItem;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            switch (spinnerItem) {
            case ALL:
                // The All spinner writes no field itself; it only moves the section's spinners,
                // which then update their own fields. The selection reported at first layout is skipped.
                if (initialSelectionReported) {
                    onAllSpinnerClick(position);
                }
                initialSelectionReported = true;
                break;
            case HOME_PHONE:
                profileData.setPhoneLevel(getPrivacyType(homePhoneVisibilitySpinner));
                break;
            case HOME_EMAIL:
                profileData.setEmailLevel(getPrivacyType(homeEmailVisibilitySpinner));
                break;
            case HOME_ADDRESS:
                profileData.setAddressLevel(getPrivacyType(homeAddressVisibilitySpinner));
                break;
            case HOME_MAP:
                profileData.setMapLevel(getPrivacyType(homeMapVisibilitySpinner));
                break;
            case HOME_IMAGE:
                profileData.setImageLevel(getPrivacyType(homeImageVisibilitySpinner));
                break;
            case PERSONAL_PHONE:
                // Personal spinners call the same setters as the household ones; which section is
                // shown decides which set the user actually edits.
                profileData.setPhoneLevel(getPrivacyType(personalPhoneVisibilitySpinner));
                break;
            case PERSONAL_EMAIL:
                profileData.setEmailLevel(getPrivacyType(personalEmailVisibilitySpinner));
                break;
            case PERSONAL_IMAGE:
                profileData.setImageLevel(getPrivacyType(personalImageVisibilitySpinner));
                break;
            default:
                // No constant reaches this branch, because every SpinnerItem constant has its own
                // case; a newly added constant without a case would throw here.
                throw new IllegalStateException("Unexpected spinnerItem [" + spinnerItem + "]");
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing
        }
    }

    /**
     * Tags that tell the shared listener class which spinner fired and which field to write.
     */
    private enum SpinnerItem {
        ALL,
        HOME_PHONE,
        HOME_EMAIL,
        HOME_ADDRESS,
        HOME_MAP,
        HOME_IMAGE,
        PERSONAL_PHONE,
        PERSONAL_EMAIL,
        PERSONAL_IMAGE
    }
}
