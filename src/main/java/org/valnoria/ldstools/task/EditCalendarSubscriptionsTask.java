/*
 * Fetches the calendars associated with the account in the background, then opens the subscription
 * screen with only those marked subscribable. init must run before execution, because onPreExecute
 * shows a progress dialog through the FragmentManager that init stores. doInBackground checks the
 * network, initializes calendar sync and calls the associated-calendars service. onPostExecute
 * dismisses the dialog and either opens the screen or shows an error. saveState and restoreState
 * carry the task across recreation under one Bundle key.
 */
package org.valnoria.ldstools.task;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.dialog.ProgressDialogFragment;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarService;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarSync;
import org.valnoria.ldstools.webservice.calendar.calendarassociated.DtoCalendar;
import org.valnoria.mobile.util.LdsNetworkUtil;

import retrofit2.Response;

/**
 * Serializable so a running task can be put in a saved-state Bundle; all injected and UI fields
 * are transient and come back null after restore, with the fragment and its FragmentManager
 * reattached.
 */
public class EditCalendarSubscriptionsTask extends AsyncTask<Void, Void, List<DtoCalendar>> implements Serializable {

    public static final long serialVersionUID = 1L;
    private static final String TAG = "EditCalendarSubscriptionsTask";

    transient LDSCalendarService calendarService;
    transient LDSCalendarSync calendarSync;
    transient InternalIntents internalIntents;
    transient LdsNetworkUtil networkUtil;
    transient WebserviceUtil webserviceUtil;

    private transient Fragment fragment;
    private transient FragmentManager fragmentManager;

    /**
     * Not transient, so the request code passed to init survives saving and restoring; attach
     * leaves it untouched.
     */
    private int requestCode;

    private static final String SAVE_STATE_ID = "SAVE_STATE_" + TAG;

    /**
     * Returns null when there is no saved state or no saved task; a restored task is reattached to
     * the given recreated fragment, and its injected services are still null.
     */
    public static EditCalendarSubscriptionsTask restoreState(Bundle savedInstanceState, Fragment fragment) {
        if (savedInstanceState == null) return null;
        EditCalendarSubscriptionsTask task = (EditCalendarSubscriptionsTask) savedInstanceState.getSerializable(SAVE_STATE_ID);
        if (task != null)
            task.attach(fragment);
        return task;
    }

    public static void saveState(Bundle outState, EditCalendarSubscriptionsTask task) {
        if (task == null || outState == null)
        return;
        outState.putSerializable(SAVE_STATE_ID, task);
    }

    /**
     * The manager is read from the fragment now and kept, so later dialog calls use the manager
     * that was current at this call.
     */
    public void init(Fragment fragment, int requestCode) {
        this.fragment = fragment;
        this.fragmentManager = fragment.getFragmentManager();
        this.requestCode = requestCode;
    }

    private void attach(Fragment fragment) {
        this.fragment = fragment;
        this.fragmentManager = fragment.getFragmentManager();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        ProgressDialogFragment.newInstance(R.string.downloading).show(fragmentManager, TAG);
    }

    @Override
    public List<DtoCalendar> doInBackground(Void... params) {
        List<DtoCalendar> results = new ArrayList<>();

        // Without a connection the empty list is returned; onPostExecute treats it as a failure
        // and shows the no-connection message.
        if (!networkUtil.isConnected())
            return results;

        // The service call is made only when calendar sync initialization reports success;
        // otherwise the empty list falls through.
        boolean success = calendarSync.initCalendar();
        if (success) {
            Response<List<DtoCalendar>> response = webserviceUtil.executeServiceCall(calendarService.associatedCalendars());
            if (response.isSuccessful()) {
                // The body of a successful response is returned as is, so it may be null or empty;
                // onPostExecute treats both like a failure.
                return response.body();
            }
        }

        return results;
    }

    @Override
    public void onPostExecute(List<DtoCalendar> associatedCalendars) {

        // A failed call, a null body and a successful but empty list all lead to the else branch.
        // Which message appears depends on the connection state at this moment, not when the
        // download ran.
        if (associatedCalendars != null && !associatedCalendars.isEmpty()) {
            dismissDialog();
            List<DtoCalendar> subscribableCalendars = new ArrayList<>();
            // Example: of three calendars where only one reports getSubscribable true, the
            // subscription screen receives a one-item list; if none qualify, it still opens with
            // an empty list.
            for (DtoCalendar item : associatedCalendars) {
                if (item.getSubscribable()) {
                    subscribableCalendars.add(item);
                }
            }
            internalIntents.showCalendarSubscriptions(fragment, subscribableCalendars, requestCode);
        } else {
            dismissDialog();
            if (!networkUtil.isConnected()) {
                new MaterialDialog.Builder(fragment.getActivity())
                        .content(R.string.error_no_connection)
                        .positiveText(R.string.ok).show();
            } else {
                new MaterialDialog.Builder(fragment.getActivity())
                        .content(R.string.error_download_failed)
                        .positiveText(R.string.ok).show();
            }
        }
    }

    private void dismissDialog() {
        // Looks the progress dialog up by the same TAG used in onPreExecute, going through the
        // current FragmentManager rather than a stored dialog reference. A missing dialog is
        // skipped.
        ProgressDialogFragment fragment = (ProgressDialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment != null) {
            fragment.dismiss();
        }
    }

}
