/*
 * Fetches a unit's leader details from the clerk web service on a background thread and then opens
 * the leader screen or shows an error dialog. The collaborators come from
 * ViewUnitLeaderTask_MembersInjector. After that, one of the init overloads must run before
 * execute, because onPreExecute needs fragmentManager and onPostExecute needs fragmentActivity.
 * While the download runs, a progress dialog tagged TAG is shown, and dismissDialog removes it in
 * both outcomes. Any failure in doInBackground becomes a null result, which onPostExecute reports
 * as a no-connection or a download-failed message.
 */
package org.valnoria.ldstools.task;

import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.Serializable;
import java.util.Locale;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.domain.individual.Individual;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnit;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.ui.dialog.ProgressDialogFragment;
import org.valnoria.ldstools.ui.fragment.UnitLeaderFragment;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.clerk.LDSClerkService;
import org.valnoria.ldstools.webservice.clerk.cdol.DtoUnitLeaderDetails;
import org.valnoria.mobile.util.LdsNetworkUtil;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Downloads and displays the Leader Details from the CDOL.
 */
public class ViewUnitLeaderTask extends AsyncTask<Void, Void, DtoUnitLeaderDetails> implements Serializable {

    public static final long serialVersionUID = 1L;

    private static final String TAG = "ViewUnitLeaderTask";
    private static final String SAVE_STATE_ID = "SAVE_STATE_" + TAG;

    /**
     * Transient fields are skipped by Java serialization, so after deserialization these are null
     * until init or injection sets them again; only unitId and requestCode are carried over.
     */
    private transient CharSequence memberName;
    private transient UnitLeaderFragment.ReportType reportType;
    private transient FragmentActivity fragmentActivity;
    private transient FragmentManager fragmentManager;
    private long unitId;
    private int requestCode;

    /**
     * Package-private so ViewUnitLeaderTask_MembersInjector in the same package can assign them
     * directly; they must all be set before init or execute is called.
     */
    transient Prefs prefs;
    transient LdsUnitManager unitManager;
    transient LDSClerkService clerkService;
    transient InternalIntents internalIntents;
    transient LdsNetworkUtil networkUtil;
    transient WebserviceUtil webserviceUtil;
    transient IndividualManager individualManager;
    transient StringUtil stringUtil;

    /**
     * If no individual has this row id, it returns without touching any field, so the task stays
     * uninitialized.
     */
    public void init(FragmentActivity fragmentActivity, UnitLeaderFragment.ReportType reportType,
                     long individualRowId, long unitId, int requestCode) {
        Individual individual = individualManager.findByRowId(individualRowId);
        if (individual == null) {
            return;
        }
        // The individual's preferred name is reformatted by stringUtil.getHighlightedLastName, and
        // the result is passed on as memberName.
        init(fragmentActivity, reportType, stringUtil.getHighlightedLastName(individual.getPreferredName()), unitId, requestCode);
    }

    public void init(FragmentActivity fragmentActivity, UnitLeaderFragment.ReportType reportType, CharSequence memberName, long unitId, int requestCode) {
        this.fragmentActivity = fragmentActivity;
        this.reportType = reportType;
        this.memberName = memberName;
        // The manager is taken once here, so the dialog shown in onPreExecute and the lookup in
        // dismissDialog use the same FragmentManager.
        this.fragmentManager = fragmentActivity.getSupportFragmentManager();
        this.unitId = unitId;
        this.requestCode = requestCode;
    }

    private void attach(FragmentActivity fragmentActivity) {
        fragmentManager = fragmentActivity.getSupportFragmentManager();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Runs on the UI thread before doInBackground; the TAG given here is what dismissDialog
        // searches for.
        ProgressDialogFragment.newInstance(R.string.downloading).show(fragmentManager, TAG);
    }

    /**
     * Runs off the UI thread and returns null in three cases: no connection, no stored current
     * unit, or any exception or empty body from the call.
     */
    @Override
    public DtoUnitLeaderDetails doInBackground(Void... p) {
        if (!networkUtil.isConnected()) {
            return null;
        }

        // The unit found here only gates the request: if no row matches the current unit id from
        // prefs, the task stops, while the request itself uses the unitId passed to init.
        LdsUnit unit = unitManager.findByRowId(prefs.getCurrentUnitId());
        if (unit == null) {
            return null;
        }

        try {
            // getISO3Language yields a three-letter code, e.g. "eng" for an English default
            // locale; it can throw MissingResourceException, which the catch below turns into
            // null.
            Locale locale = Locale.getDefault();
            Call<DtoUnitLeaderDetails> call = clerkService.cdolDetails(unitId, locale.getISO3Language(), "");

            Response<DtoUnitLeaderDetails> response = webserviceUtil.executeServiceCall(call);
            // Retrofit's body() is null for a non-successful response, so an HTTP error also
            // reaches onPostExecute as null.
            return response.body();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onPostExecute(DtoUnitLeaderDetails response) {

        // Runs on the UI thread; the progress dialog is dismissed in both branches before any new
        // screen or dialog appears.
        if (response != null) {
            dismissDialog();

            internalIntents.showUnitLeader(fragmentActivity, response, reportType, memberName, requestCode);

        } else {

            dismissDialog();
            // Connectivity is checked again here rather than reused, so a null caused by a missing
            // unit or a failed call while online shows the download-failed message.
            if (!networkUtil.isConnected()) {
                new MaterialDialog.Builder(fragmentActivity)
                        .content(R.string.error_no_connection)
                        .positiveText(R.string.ok)
                        .show();
            } else {
                new MaterialDialog.Builder(fragmentActivity)
                        .content(R.string.error_download_failed)
                        .positiveText(R.string.ok)
                        .show();
            }

        }
    }

    private void dismissDialog() {
        // The cast assumes whatever fragment holds TAG is a ProgressDialogFragment; a null result,
        // e.g. when the dialog is already gone, is simply skipped.
        ProgressDialogFragment frag = (ProgressDialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (frag != null) {
            frag.dismiss();
        }
    }
}
