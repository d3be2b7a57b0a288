/*
 * Shows a screen for editing the privacy levels of a household profile and, unless it is opened
 * for the household itself, of one individual's profile. onActivityCreated injects dependencies,
 * binds the launch arguments, loads the profiles from EditProfileUtil, and only then fills and
 * wires the views. Tapping a field row opens a popup of allowed levels, and tapping the household
 * row opens a dialog instead. Both choices go through updateVisibility, which writes the level
 * into the profile object and updates the matching view. A new household level is also pushed down
 * to the field rows.
 */
package org.valnoria.ldstools.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;

import butterknife.BindView;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.dagger.Injector;
import org.valnoria.ldstools.ui.dialog.PrivacyHouseholdLimitDialogFragment;
import org.valnoria.ldstools.ui.widgets.VisibilityEditView;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.webservice.directory.directoryprofile.DtoEditProfileItem;
import org.valnoria.ldstools.webservice.directory.directoryprofile.PrivacySetting;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

import static org.valnoria.ldstools.ui.widgets.VisibilityEditView.Type.HOUSEHOLD_ADDRESS;
import static org.valnoria.ldstools.ui.widgets.VisibilityEditView.Type.HOUSEHOLD_EMAIL;
import static org.valnoria.ldstools.ui.widgets.VisibilityEditView.Type.HOUSEHOLD_MAP;
import static org.valnoria.ldstools.ui.widgets.VisibilityEditView.Type.HOUSEHOLD_PHONE;
import static org.valnoria.ldstools.ui.widgets.VisibilityEditView.Type.HOUSEHOLD_PHOTO;
import static org.valnoria.ldstools.ui.widgets.VisibilityEditView.Type.HOUSEHOLD_VISIBILITY;
import static org.valnoria.ldstools.ui.widgets.VisibilityEditView.Type.PERSONAL_EMAIL;
import static org.valnoria.ldstools.ui.widgets.VisibilityEditView.Type.PERSONAL_PHONE;
import static org.valnoria.ldstools.ui.widgets.VisibilityEditView.Type.PERSONAL_PHOTO;

public class VisibilityEditFragment extends LDSToolsFragment {

    /**
     * Also used as the fragment-manager tag for the household limit dialog.
     */
    private static final String TAG = "VisibilityEditFragment";
    /**
     * These key strings must match the literals the bundle adapter looks up, or bindArguments
     * throws for a missing key.
     */
    private static final String ARG_INDIVIDUAL_ID = "ARG_INDIVIDUAL_ID";
    private static final String ARG_IS_HOUSEHOLD = "ARG_IS_HOUSEHOLD";
    private static final String ARG_HAS_HOUSEHOLD_RIGHTS = "ARG_HAS_HOUSEHOLD_RIGHTS";

    /**
     * bindArguments overwrites this -1 default, and because the key is required, a missing id
     * throws rather than leaving -1 in place.
     */
    @BindArgument
    long individualId = -1;
    @BindArgument
    boolean isHousehold;
    @BindArgument
    boolean hasHouseholdRights;

    @BindView
    View householdVisibilityLimitLayout;
    @BindView
    VisibilityEditView householdVisibilityEditView;
    @BindView
    View individualSectionView;
    @BindView
    VisibilityEditView visibilityEditIndPhoto;
    @BindView
    VisibilityEditView visibilityEditIndPhone;
    @BindView
    VisibilityEditView visibilityEditIndEmail;
    @BindView
    View householdSectionView;
    @BindView
    VisibilityEditView visibilityEditHouseholdPhoto;
    @BindView
    VisibilityEditView visibilityEditHouseholdPhone;
    @BindView
    VisibilityEditView visibilityEditHouseholdEmail;
    @BindView
    VisibilityEditView visibilityEditHouseholdAddress;
    @BindView
    VisibilityEditView visibilityEditHouseholdMap;

    @Inject
    EditProfileUtil editProfileUtil;

    /**
     * Always loaded in onActivityCreated; its master level is used as the limit for every field
     * row.
     */
    private DtoEditProfileItem householdProfileData;
    /**
     * Left null when isHousehold is true, so only the individual rows and their PERSONAL_* update
     * cases read it.
     */
    private DtoEditProfileItem individualProfileData;

    /**
     * Puts all three arguments under the keys the adapter requires. Creating the fragment any
     * other way leaves the bundle incomplete, and bindArguments then throws.
     */
    public static VisibilityEditFragment newInstance(long individualId, boolean isHousehold, boolean hasHouseholdRights) {
        final VisibilityEditFragment fragment = new VisibilityEditFragment();
        final Bundle args = new Bundle();
        args.putLong(ARG_INDIVIDUAL_ID, individualId);
        args.putBoolean(ARG_IS_HOUSEHOLD, isHousehold);
        args.putBoolean(ARG_HAS_HOUSEHOLD_RIGHTS, hasHouseholdRights);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Injection must come first so that editProfileUtil is non-null when the profiles are
        // loaded below.
        Injector.get().inject(this);
        setHasOptionsMenu(true);
        // Arguments are bound before isHousehold and individualId are read; otherwise they would
        // still hold false and -1 here.
        PocketKnife.bindArguments(this);

        // The profiles are fetched before setInitialValues because that method dereferences
        // householdProfileData, and individualProfileData when isHousehold is false.
        householdProfileData = editProfileUtil.getHouseholdProfile();

        if (!isHousehold) {
            individualProfileData = editProfileUtil.getIndividualProfile(individualId);
        }

        PocketKnife.restoreInstanceState(this, savedInstanceState);

        // Views are filled before listeners are attached, so setup does not run against rows that
        // are already clickable.
        setInitialValues();
        setListeners();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_visibility_edit;
    }

    /**
     * Each row is set up with its type, the household master level as the limit, and its own
     * current level. For example, when isHousehold is true and hasHouseholdRights is false, the
     * limit layout and both sections are GONE and no row is set up.
     */
    private void setInitialValues() {
        householdVisibilityLimitLayout.setVisibility(hasHouseholdRights ? View.VISIBLE : View.GONE);

        individualSectionView.setVisibility(isHousehold ? View.GONE : View.VISIBLE);
        householdSectionView.setVisibility(hasHouseholdRights ? View.VISIBLE : View.GONE);

        if (hasHouseholdRights) {
            // The household row gets the master level both as its limit and as its current value.
            householdVisibilityEditView.setup(HOUSEHOLD_VISIBILITY, householdProfileData.getMasterLevel(), householdProfileData.getMasterLevel());
        }

        if (!isHousehold) {
            visibilityEditIndPhoto.setup(PERSONAL_PHOTO, householdProfileData.getMasterLevel(), individualProfileData
                .getImageLevel());
            visibilityEditIndPhone.setup(PERSONAL_PHONE, householdProfileData.getMasterLevel(), individualProfileData
                .getPhoneLevel());
            visibilityEditIndEmail.setup(PERSONAL_EMAIL, householdProfileData.getMasterLevel(), individualProfileData
                .getEmailLevel());
        }

        if (hasHouseholdRights) {
            visibilityEditHouseholdPhoto.setup(HOUSEHOLD_PHOTO, householdProfileData.getMasterLevel(), householdProfileData
                .getImageLevel());
            visibilityEditHouseholdPhone.setup(HOUSEHOLD_PHONE, householdProfileData.getMasterLevel(), householdProfileData
                .getPhoneLevel());
            visibilityEditHouseholdEmail.setup(HOUSEHOLD_EMAIL, householdProfileData.getMasterLevel(), householdProfileData
                .getEmailLevel());
            visibilityEditHouseholdAddress.setup(HOUSEHOLD_ADDRESS, householdProfileData.getMasterLevel(), householdProfileData
                .getAddressLevel());
            visibilityEditHouseholdMap.setup(HOUSEHOLD_MAP, householdProfileData.getMasterLevel(), householdProfileData.getMapLevel());
        }
    }

    /**
     * Builds a popup whose items come from getPrivacySettingMenuOptions, keeping that list's order
     * through the running counter i.
     */
    private void onPrivacyTypeClick(View v) {
        if (v instanceof VisibilityEditView) {

            final VisibilityEditView.Type type = ((VisibilityEditView) v).getType();

            final PopupMenu popup = new PopupMenu(getContext(), v);

            // Menu item ids are the PrivacySetting ordinals
            int i = 0;
            for (PrivacySetting privacySetting : getPrivacySettingMenuOptions(type)) {
                // Each item id is the setting's ordinal, so the click listener can map back with
                // PrivacySetting.values()[id] without needing a lookup table.
                popup.getMenu().add(0, privacySetting.ordinal(), i++, getString(privacySetting.getTextResId()));
            }

            popup.setOnMenuItemClickListener(item -> {
                updateVisibility(type, PrivacySetting.values()[item.getItemId()]);
                return true;
            });

            popup.show();
        }
    }

    /**
     * Writes the chosen level into the profile object backing the row's type, then refreshes that
     * row's view. No case exists for unknown types, so they change nothing.
     */
    private void updateVisibility(VisibilityEditView.Type type, PrivacySetting privacySetting) {

        switch (type) {
            case HOUSEHOLD_VISIBILITY:
                // A household change updates the household row twice, once as its own limit and
                // once as its value. It then cascades the new limit to every field row through
                // updateHouseholdPrivacyFields.
                householdProfileData.setMasterLevel(privacySetting);
                householdVisibilityEditView.updateHouseholdPrivacySetting(privacySetting);
                householdVisibilityEditView.updatePrivacySetting(privacySetting);
                updateHouseholdPrivacyFields(privacySetting);
                break;
            case HOUSEHOLD_PHONE:
                householdProfileData.setPhoneLevel(privacySetting);
                visibilityEditHouseholdPhone.updatePrivacySetting(privacySetting);
                break;
            case HOUSEHOLD_EMAIL:
                householdProfileData.setEmailLevel(privacySetting);
                visibilityEditHouseholdEmail.updatePrivacySetting(privacySetting);
                break;
            case HOUSEHOLD_ADDRESS:
                householdProfileData.setAddressLevel(privacySetting);
                visibilityEditHouseholdAddress.updatePrivacySetting(privacySetting);
                break;
            case HOUSEHOLD_MAP:
                householdProfileData.setMapLevel(privacySetting);
                visibilityEditHouseholdMap.updatePrivacySetting(privacySetting);
                break;
            case HOUSEHOLD_PHOTO:
                householdProfileData.setImageLevel(privacySetting);
                visibilityEditHouseholdPhoto.updatePrivacySetting(privacySetting);
                break;
            case PERSONAL_PHONE:
                individualProfileData.setPhoneLevel(privacySetting);
                visibilityEditIndPhone.updatePrivacySetting(privacySetting);
                break;
            case PERSONAL_EMAIL:
                individualProfileData.setEmailLevel(privacySetting);
                visibilityEditIndEmail.updatePrivacySetting(privacySetting);
                break;
            case PERSONAL_PHOTO:
                individualProfileData.setImageLevel(privacySetting);
                visibilityEditIndPhoto.updatePrivacySetting(privacySetting);
                break;

        }
    }

    /**
     * The household row is offered STAKE's limit settings. Field rows are offered the limit
     * settings of the current master level, so changing the household level changes which choices
     * later popups list.
     */
    private List<PrivacySetting> getPrivacySettingMenuOptions(VisibilityEditView.Type type) {

        if (type == HOUSEHOLD_VISIBILITY) {
            return PrivacySetting.STAKE.getLimitSettings();
        }

        return householdProfileData.getMasterLevel().getLimitSettings();
    }

    /**
     * The household row opens the limit dialog, while every field row opens the popup; both paths
     * end in updateVisibility.
     */
    private void setListeners() {
        householdVisibilityEditView.setOnClickListener(v -> onHouseholdSettingClick());
        visibilityEditIndPhoto.setOnClickListener(v -> onPrivacyTypeClick(v));
        visibilityEditIndEmail.setOnClickListener(v -> onPrivacyTypeClick(v));
        visibilityEditIndPhone.setOnClickListener(v -> onPrivacyTypeClick(v));
        visibilityEditHouseholdPhoto.setOnClickListener(v -> onPrivacyTypeClick(v));
        visibilityEditHouseholdEmail.setOnClickListener(v -> onPrivacyTypeClick(v));
        visibilityEditHouseholdPhone.setOnClickListener(v -> onPrivacyTypeClick(v));
        visibilityEditHouseholdAddress.setOnClickListener(v -> onPrivacyTypeClick(v));
        visibilityEditHouseholdMap.setOnClickListener(v -> onPrivacyTypeClick(v));
    }

    /**
     * Individual rows are skipped when isHousehold is true, matching setInitialValues, which never
     * set them up. Household rows are updated even if their section is hidden.
     */
    public void updateHouseholdPrivacyFields(PrivacySetting privacySetting) {
        if (!isHousehold) {
            visibilityEditIndPhoto.updateHouseholdPrivacySetting(privacySetting);
            visibilityEditIndEmail.updateHouseholdPrivacySetting(privacySetting);
            visibilityEditIndPhone.updateHouseholdPrivacySetting(privacySetting);
        }
        visibilityEditHouseholdPhoto.updateHouseholdPrivacySetting(privacySetting);
        visibilityEditHouseholdEmail.updateHouseholdPrivacySetting(privacySetting);
        visibilityEditHouseholdPhone.updateHouseholdPrivacySetting(privacySetting);
        visibilityEditHouseholdAddress.updateHouseholdPrivacySetting(privacySetting);
        visibilityEditHouseholdMap.updateHouseholdPrivacySetting(privacySetting);
    }

    /**
     * The dialog's OK choice goes through the same HOUSEHOLD_VISIBILITY path as a menu selection,
     * so the cascade to field rows still happens.
     */
    private void onHouseholdSettingClick() {
        PrivacyHouseholdLimitDialogFragment.newInstance()
            .setOnOkSelectedListener(privacySetting -> updateVisibility(HOUSEHOLD_VISIBILITY, privacySetting))
            .show(getFragmentManager(), TAG);
    }

}
