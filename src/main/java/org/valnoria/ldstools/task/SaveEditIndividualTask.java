/*
 * Saves two edited profile items to the directory service off the UI thread, the household item
 * first and then the individual item. A progress dialog is shown while the task runs, and the
 * result goes to a listener. Call init before execute to supply the activity, the profiles and the
 * listener; the service and logger fields are filled by injection. The task is Serializable so
 * that saveState and restoreState can carry it in a Bundle across an activity rebuild. Only the
 * two profile items are serialized, and restoreState hands the activity and listener back through
 * attach.
 */
package org.valnoria.ldstools.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBarActivity;

import java.io.Serializable;

import javax.inject.Inject;

import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.api.LDSDirectoryService;
import org.valnoria.ldstools.api.dto.directoryprofile.DtoEditProfileItem;
import org.valnoria.ldstools.dialog.ProgressDialogFragment;
import org.valnoria.ldstools.dialog.SimpleDialog;
import org.valnoria.mobile.log.LDSMobileLogger;
import org.valnoria.mobile.util.NetworkUtil;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The Boolean result is true only when both posts returned status 200; the task publishes no
 * progress.
 */
public class SaveEditIndividualTask extends AsyncTask<Void, Void, Boolean> implements Serializable {

    public static final long serialVersionUID = 1L;
    private static final String TAG = LDSTools.createTag(SaveEditIndividualTask.class);
    /**
     * Bundle key shared by saveState and restoreState; it is built from TAG, so it is specific to
     * this class.
     */
    private static final String SAVE_STATE_ID = "SAVE_STATE_" + TAG;

    /**
     * This counts total calls to editProfile, not retries after the first, so each profile is
     * posted at most three times.
     */
    private static final int MAX_RETRY = 3;

    /**
     * Marked transient because an Activity and its fragment manager cannot be serialized; after a
     * restore, attach sets them again.
     */
    private transient Activity activity;
    private transient FragmentManager fragmentManager;
    private transient OnSaveEditIndividualListener listener;

    private DtoEditProfileItem householdProfile;
    private DtoEditProfileItem individualProfile;

    @Inject
    transient LDSDirectoryService directoryService;
    @Inject
    transient LDSMobileLogger log;

    public interface OnSaveEditIndividualListener {
        void onIndividualEditSaveResults(boolean success);
    }

    public void init(Activity activity, DtoEditProfileItem householdProfile, DtoEditProfileItem individualProfile, OnSaveEditIndividualListener listener) {
        this.activity = activity;
        // The cast requires activity to be an ActionBarActivity; any other Activity throws
        // ClassCastException here.
        this.fragmentManager = ((ActionBarActivity) activity).getSupportFragmentManager();
        this.householdProfile = householdProfile;
        this.individualProfile = individualProfile;
        this.listener = listener;
    }

    /**
     * Rebinds the activity and UI references after restore.
     */
    private void attach(Activity activity, OnSaveEditIndividualListener listener) {
        this.activity = activity;
        this.fragmentManager = ((ActionBarActivity) activity).getSupportFragmentManager();
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Show the dialog
        ProgressDialogFragment dialog = ProgressDialogFragment.createInstance(R.string.saving);
        dialog.show(fragmentManager, TAG);
    }

    @Override
    public Boolean doInBackground(Void... objects) {
        Boolean results = true;

        // Check for network connection
        if (!NetworkUtil.isConnected(activity)) {
            results = false;
        } else {

            try {
                // Both posts run before either response is checked, so the individual item is sent
                // even if the household post returned a non-200 status.
                Response responseHousehold = postWithRetry(true, householdProfile);
                Response responseIndividual = postWithRetry(false, individualProfile);
                if (!responseOk(responseHousehold) || !responseOk(responseIndividual)) {
                    results = false;
                }
            } catch (RetrofitError error) {
                log.e(TAG, "Failed to save Individual Edit", error);
                results = false;
            }

        }

        return results;
    }

    private Response postWithRetry(boolean isHouseholdProfileItem, DtoEditProfileItem profileItem) {
        Response results = null;
        boolean keepTrying = true;
        for (int i = 0; keepTrying && i < MAX_RETRY; i++) {
            try {
                results = directoryService.editProfile(isHouseholdProfileItem, profileItem);
                keepTrying = false; // Success
            } catch (Exception e) {
                // Only a failure whose text names an EOFException is retried. For example, EOF,
                // EOF, then success returns the third response after logging counts 1 and 2. Three
                // EOFs leave results null, which responseOk treats as failure.
                if (e.toString().contains("java.io.EOFException")) {
                    log.e(TAG, "Failed to upload file... retrying (count [" + (i + 1) + "]");
                } else {
                    throw e;
                }
            }
        }
        return results;
    }

    private boolean responseOk(Response response) {
        // Only status 200 counts as success; any other code, even 201, fails the save.
        return (response != null) && (response.getStatus() == 200);
    }

    @Override
    public void onPostExecute(Boolean success) {
        if (success) {
            dismissDialog();
        } else {
            dismissDialog();

            // Connectivity is checked again here, so the message reflects the network state when
            // the task finished.
            if (!NetworkUtil.isConnected(activity)) {
                SimpleDialog.createInstance(R.string.error_no_connection).show(fragmentManager, TAG + "ERROR");
            } else {
                SimpleDialog.createInstance(R.string.error_save_failed).show(fragmentManager, TAG + "ERROR");
            }

        }

        // The listener is told the result after any error dialog is shown, and it is skipped when
        // no listener was given.
        if (listener != null) {
            listener.onIndividualEditSaveResults(success);
        }
    }

    private void dismissDialog() {
        // This looks up the progress dialog by the tag used in onPreExecute; error dialogs use TAG
        // plus "ERROR", so they are never matched or dismissed here.
        ProgressDialogFragment dialog = (ProgressDialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static SaveEditIndividualTask restoreState(Bundle savedInstanceState, Activity activity, OnSaveEditIndividualListener listener) {
        SaveEditIndividualTask task;

        // Returns null on a fresh start with no bundle, or when nothing was saved under
        // SAVE_STATE_ID.
        if (savedInstanceState == null) {
            task = null;
        } else {
            task = (SaveEditIndividualTask) savedInstanceState.getSerializable(SAVE_STATE_ID);
            if (task != null) {
                task.attach(activity, listener);
            }
        }

        return task;
    }

    public static void saveState(Bundle outState, SaveEditIndividualTask task) {
        // Does nothing when either argument is null, so restoreState later finds no task.
        if ((task != null) && (outState != null)) {
            outState.putSerializable(SAVE_STATE_ID, task);
        }
    }

}
