/*
 * Loads the editable profile of one person, or of a household's head, in the background, then
 * opens the edit screen. A caller runs one of the init overloads and then executes the task.
 * onPreExecute shows a progress dialog, and doInBackground resolves the individual, looks up its
 * LDS id and calls the profile service. onPostExecute dismisses the dialog, then either stores the
 * profile in EditProfileUtil and opens the screen, or shows an error. saveState and restoreState
 * keep the identifiers and request code across recreation; the activity, FragmentManager and
 * services are transient.
 */
package org.valnoria.ldstools.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.ui.dialog.ProgressDialogFragment;
import org.valnoria.ldstools.util.EditProfileUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.directory.LDSDirectoryService;
import org.valnoria.ldstools.webservice.directory.directoryprofile.DtoEditProfile;
import org.valnoria.mobile.util.LdsNetworkUtil;

import retrofit2.Response;

import timber.log.Timber;

public class EditIndividualTask extends AsyncTask<Void, Void, DtoEditProfile> implements Serializable {

    public static final long serialVersionUID = 1L;
    private static final String TAG = "EditIndividualTask";

    /**
     * Holds a household id or an individual id, depending on isHousehold. individualId keeps the
     * resolved individual, and onPostExecute passes on that resolved id.
     */
    private long individualOrHouseholdId;
    private long individualId;  // Set in doInBackground()
    private boolean isHousehold;
    private boolean hasHouseholdEditRights;
    private transient Activity activity;
    private transient FragmentManager fragmentManager;
    private int requestCode;

    transient LDSDirectoryService directoryService;
    transient EditProfileUtil editProfileUtil;
    transient HouseholdManager householdManager;
    transient IndividualManager individualManager;
    transient InternalIntents internalIntents;
    transient LdsNetworkUtil networkUtil;
    transient WebserviceUtil webserviceUtil;

    private static final String SAVE_STATE_ID = "SAVE_STATE_" + TAG;

    public void init(AppCompatActivity activity, long individualOrHouseholdId, boolean isHousehold, boolean hasHouseholdEditRights,
                     int requestCode) {
        // Takes the support FragmentManager from the activity, so callers with an
        // AppCompatActivity need not pass one.
        init(activity, activity.getSupportFragmentManager(), individualOrHouseholdId, isHousehold, hasHouseholdEditRights, requestCode);
    }

    public void init(Activity activity, FragmentManager fragmentManager, long individualOrHouseholdId, boolean isHousehold,
                     boolean hasHouseholdEditRights, int requestCode) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.individualOrHouseholdId = individualOrHouseholdId;
        this.isHousehold = isHousehold;
        this.hasHouseholdEditRights = hasHouseholdEditRights;
        this.requestCode = requestCode;
    }

    /**
     * Rebinds the activity and the FragmentManager after restore.
     */
    private void attach(FragmentActivity activity) {
        this.activity = activity;
        fragmentManager = activity.getSupportFragmentManager();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        ProgressDialogFragment.newInstance(R.string.downloading).show(fragmentManager, TAG);
    }

    @Override
    public DtoEditProfile doInBackground(Void... params) {

        DtoEditProfile dtoEditProfile = null;

        // A null activity or a missing connection skips the service call, and null is returned.
        if (activity != null && networkUtil.isConnected()) {
            if (isHousehold) {
                // Example: for household id 42 whose head of house is individual 7, individualId
                // becomes 7, and the LDS id for 7 is looked up and that profile fetched. With
                // isHousehold false, an id of 7 is used as is.
                individualId = householdManager.findHeadOfHouseIndividualId(individualOrHouseholdId);
            } else {
                individualId = individualOrHouseholdId;
            }
            long ldsIndividualId = individualManager.findLDSIndividualId(individualId);

            Response<DtoEditProfile> response = webserviceUtil.executeServiceCall(directoryService.householdProfile(ldsIndividualId));
            if (response.isSuccessful()) {
                dtoEditProfile = response.body();
            } else {
                // A failed response yields null; its message is logged only when it is non-empty.
                if (StringUtils.isNotEmpty(response.message()))
                    Timber.e(response.message());
            }
        }

        return dtoEditProfile;
    }

    @Override
    public void onPostExecute(DtoEditProfile dtoEditProfile) {

        // Dismissing before the branch closes the dialog on both success and failure.
        dismissDialog();

        if (dtoEditProfile != null) {
            // reset runs before setEditProfile, so whatever it clears cannot include the profile
            // just stored.
            editProfileUtil.reset();
            editProfileUtil.setEditProfile(dtoEditProfile);
            internalIntents.showEditInformation(activity, individualId, isHousehold, hasHouseholdEditRights, requestCode);
        } else {
            // The message depends on the connection state now, not when the download ran: offline
            // shows the no-connection text, otherwise the download-failed text appears.
            if (!networkUtil.isConnected()) {
                new MaterialDialog.Builder(activity)
                        .content(R.string.error_no_connection)
                        .positiveText(R.string.ok).show();
            } else {
                new MaterialDialog.Builder(activity)
                        .content(R.string.error_download_failed)
                        .positiveText(R.string.ok).show();
            }
        }
    }

    private void dismissDialog() {
        ProgressDialogFragment fragment = (ProgressDialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    /**
     * Returns null when there is no saved state or no saved task. Otherwise the task is rebound to
     * the new activity and its FragmentManager, with the services still null.
     */
    public static EditIndividualTask restoreState(Bundle savedInstanceState, FragmentActivity activity) {
        if (savedInstanceState == null) return null;
        EditIndividualTask task = (EditIndividualTask) savedInstanceState.getSerializable(SAVE_STATE_ID);
        if (task != null)
            task.attach(activity);
        return task;
    }

    /**
     * Does nothing if either argument is null; otherwise stores the task under SAVE_STATE_ID,
     * replacing any task already saved there.
     */
    public static void saveState(Bundle outState, EditIndividualTask task) {
        if (task == null || outState == null)
            return;
        outState.putSerializable(SAVE_STATE_ID, task);
    }

}
