/*
 * Saves a list of calendar subscriptions to the server off the main thread and, if the save
 * succeeds, runs a full calendar sync, showing a progress dialog and reporting the result to a
 * listener. Before execute, a caller must call init with a fragment, the list and a listener, and
 * the injected services must be set. onPreExecute then shows the dialog under TAG, doInBackground
 * does the network work, onProgressUpdate changes the dialog text, and onPostExecute removes the
 * dialog, shows an error dialog on failure and calls the listener. saveState and restoreState
 * carry the task through a Bundle, keeping the subscription list and reattaching the task to a new
 * activity.
 */
package org.valnoria.ldstools.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.dialog.ProgressDialogFragment;
import org.valnoria.ldstools.util.ColorsUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarService;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarSync;
import org.valnoria.ldstools.webservice.calendar.calendarassociated.DtoCalendar;
import org.valnoria.ldstools.webservice.calendar.subscription.DtoSubscriptionDetailList;
import org.valnoria.mobile.util.LdsNetworkUtil;

import timber.log.Timber;

/**
 * Async Task class that saves the given calendar subscriptions and then runs a full calendar sync.
 *
 */
@SuppressWarnings("WeakerAccess")
public class SaveCalendarSubscriptionsTask extends AsyncTask<Void, String, Boolean> implements Serializable {

    /**
     * Used both as the progress dialog's fragment tag and in the Bundle key. onPreExecute,
     * onProgressUpdate and dismissDialog must share this tag to reach one dialog.
     */
    private static final String TAG = "SaveCalendarSubscriptionsTask";

    public static final long serialVersionUID = 1L;
    /**
     * Built from TAG, giving "SAVE_STATE_SaveCalendarSubscriptionsTask"; saveState and
     * restoreState read and write under this same key.
     */
    private static final String SAVE_STATE_ID = "SAVE_STATE_" + TAG;

    /**
     * Context, fragment manager, listener and injected services are transient because they cannot
     * go into the saved Bundle. After restoreState the context, fragment manager and listener are
     * set again, and the services stay null unless they are set some other way.
     */
    private transient Context context;

    private transient FragmentManager fragmentManager;

    private transient OnCalendarSubscriptionSavedListener listener;

    @Inject
    transient LDSCalendarSync calendarSync;

    @Inject
    transient LDSCalendarService calendarService;

    @Inject
    transient LdsNetworkUtil networkUtil;

    @Inject
    transient WebserviceUtil webserviceUtil;

    @Inject
    transient ColorsUtil colorsUtil;

    /**
     * The only non-transient instance field, so the list is what the Bundle keeps. init stores the
     * caller's list itself, so colors set in saveSubscriptions show up in the caller's objects.
     */
    private List<DtoCalendar> calendarSubscriptions;

    /**
     * Empty constructor for making objects.
     */
    public SaveCalendarSubscriptionsTask() {
        // Empty Constructor
    }

    /**
     * Sets up the task before it is executed.
     *
     * @param fragment                                   Fragment this Task is created in, used for FragmentManager and Context
     * @param calendarSubscriptions                      List of Objects containing info for all calendar subscriptions
     * @param onCalendarSubscriptionSavedListener Listener from the task creator to tell when complete
     */
    public void init(Fragment fragment, List<DtoCalendar> calendarSubscriptions,
                     OnCalendarSubscriptionSavedListener onCalendarSubscriptionSavedListener) {
        context = fragment.getContext();
        this.fragmentManager = fragment.getFragmentManager();
        this.listener = onCalendarSubscriptionSavedListener;
        this.calendarSubscriptions = calendarSubscriptions;
    }

    /**
     * Reconnects a deserialized task to the new activity. It does not restore the injected
     * services.
     */
    private void attach(FragmentActivity activity,
                        OnCalendarSubscriptionSavedListener onCalendarSubscriptionSavedListener) {
        this.context = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.listener = onCalendarSubscriptionSavedListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is added by tag rather than kept in a field, so later steps look it up in the
        // fragment manager each time.
        ProgressDialogFragment.newInstance(R.string.saving).show(fragmentManager, TAG);
    }

    @Override
    public Boolean doInBackground(Void... emptyParams) {

        // Precondition: the services must already be injected. This check sits before the try, so
        // its exceptions are not caught by the handler below.
        if (!networkUtil.isConnected()) {
            return false;
        }

        try {
            // The sync runs only after the update call reports success. If the sync then throws,
            // the result is still false even though the subscriptions were already saved.
            if (saveSubscriptions()) {
                publishProgress("Syncing Calendar...");
                calendarSync.sync(LDSCalendarSync.SyncMode.FULL);
                return true;
            }

        } catch (Exception e) {
            // Catch all exceptions
            Timber.e(e, "Failed to save calendar subscriptions");
        }

        return false;
    }

    private boolean saveSubscriptions() {
        // A null list throws here and is caught in doInBackground, giving false. An empty list
        // sends an update with no entries.
        for (DtoCalendar subscription : this.calendarSubscriptions) {
            // Only entries without a color get one; colors already set are kept.
            if (subscription.getColor() == null) {
                subscription.setColor(colorsUtil.getRandomColorRgb(false));
            }
        }

        // The result depends only on the response's success flag; the response body is not read.
        return webserviceUtil.executeServiceCall(
                calendarService.subscriptionUpdate(new DtoSubscriptionDetailList(this.calendarSubscriptions))
        ).isSuccessful();
    }

    @Override
    protected void onProgressUpdate(String... values) {
        // Only the first value is used, and the single publishProgress call passes exactly one
        // string.
        String message = values[0];
        ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) fragmentManager.findFragmentByTag
                (TAG);
        // The dialog may not be found, for example after it was dismissed, so a missing one is
        // skipped.
        if (progressDialogFragment != null) {
            progressDialogFragment.setMessage(message);
        }
    }

    @Override
    public void onPostExecute(Boolean success) {
        dismissDialog();

        if (!success) {
            // Connectivity is checked again to pick the message. If the network dropped during the
            // run, the user sees the no-connection text; otherwise the user sees the save-failed
            // text, which also covers a failed sync.
            if (!networkUtil.isConnected()) {
                new MaterialDialog.Builder(context)
                        .content(R.string.error_no_connection)
                        .positiveText(R.string.ok)
                        .show();
            } else {
                new MaterialDialog.Builder(context)
                        .content(R.string.error_save_failed)
                        .positiveText(R.string.ok)
                        .show();
            }
        }

        // The listener gets the result on the main thread in both cases; a task without a listener
        // simply skips this.
        if (listener != null) {
            listener.onCalendarSubscriptionSaved(success);
        }
    }

    private void dismissDialog() {
        ProgressDialogFragment progressDialogFragment = (ProgressDialogFragment) fragmentManager.findFragmentByTag
                (TAG);
        if (progressDialogFragment != null) {
            progressDialogFragment.dismiss();
        }
    }

    /**
     * Returns null for a null Bundle. Otherwise the task comes back with the context, fragment
     * manager and listener taken from the given activity.
     */
    public static SaveCalendarSubscriptionsTask restoreState(Bundle savedInstanceState,
                                                             FragmentActivity activity,
                                                             OnCalendarSubscriptionSavedListener
                                                                     onCalendarSubscriptionSavedListener) {
        if (savedInstanceState == null) {
            return null;
        }

        // A Bundle without the key gives null, which is returned as is and never attached.
        SaveCalendarSubscriptionsTask task = (SaveCalendarSubscriptionsTask) savedInstanceState.getSerializable
                (SAVE_STATE_ID);
        if (task != null) {
            task.attach(activity, onCalendarSubscriptionSavedListener);
        }
        return task;
    }

    public static void saveState(Bundle outState, SaveCalendarSubscriptionsTask task) {
        // Either argument being null makes this a no-op, so callers can pass a task field that was
        // never set.
        if (task != null && outState != null) {
            outState.putSerializable(SAVE_STATE_ID, task);
        }
    }

    public interface OnCalendarSubscriptionSavedListener {
        void onCalendarSubscriptionSaved(boolean success);
    }
}
