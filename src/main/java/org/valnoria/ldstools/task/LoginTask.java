/*
 * Signs a user in on a background thread and reports the outcome to a Handler on the main thread.
 * doInBackground authenticates the username and password. In the PROD network environment it then
 * fetches account info and marks the sign-in as low confidence when member info is missing or
 * flagged. The result lives in serviceError and isLowConfidence, which onPostExecute reads to
 * choose one of three message codes. Credentials are saved, and the password time recorded, only
 * when both steps pass.
 */
package org.valnoria.ldstools.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.Serializable;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.valnoria.ldsaccount.LDSAccountPrefs;
import org.valnoria.ldstools.prefs.NetworkEnvironment;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.LDSToolsServices;
import org.valnoria.ldstools.webservice.ServiceError;
import org.valnoria.ldstools.webservice.ServiceException;
import org.valnoria.ldstools.webservice.ldsaccount.LDSAccountService;
import org.valnoria.ldstools.webservice.ldsaccount.accountinfo.DtoAccountInfo;
import org.valnoria.ldstools.webservice.ldsaccount.accountinfo.DtoMemberInfo;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class LoginTask extends AsyncTask<String, Void, Boolean> implements Serializable {

    /**
     * Message "what" codes sent to the attached handler; only MSG_ERROR carries a payload, the
     * ServiceError as the message's obj.
     */
    public static final int MSG_ERROR = 1;
    public static final int MSG_DONE = 100;
    public static final int MSG_LOW_CONFIDENCE = 101;
    public static final long serialVersionUID = 1L;
    /**
     * Transient fields are skipped by Java serialization, so a deserialized instance has every
     * service, prefs and handler reference null.
     */
    private final transient LDSToolsServices ldsToolsServices;
    private final transient LDSAccountService ldsAccountService;
    private final transient LDSAccountPrefs ldsAccountPrefs;
    private transient final Prefs prefs;
    private transient final WebserviceUtil webserviceUtil;
    private transient Handler handler;
    /**
     * Stays NONE unless a catch in doInBackground sets it; any other value makes the task report
     * failure.
     */
    private ServiceError serviceError = ServiceError.NONE;
    private boolean isLowConfidence = false;

    public LoginTask(Prefs prefs, LDSToolsServices ldsToolsServices, LDSAccountService ldsAccountService, WebserviceUtil webserviceUtil, LDSAccountPrefs ldsAccountPrefs) {
        this.prefs = prefs;
        this.ldsToolsServices = ldsToolsServices;
        this.ldsAccountService = ldsAccountService;
        this.webserviceUtil = webserviceUtil;
        this.ldsAccountPrefs = ldsAccountPrefs;
    }

    /**
     * The result goes to whichever handler is attached when onPostExecute runs, so a handler can
     * be swapped while the task is still running.
     */
    public void attach(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Boolean doInBackground(String... params) {

        // Expects the username at index 0 and the password at index 1; with fewer than two params
        // this throws ArrayIndexOutOfBoundsException, which none of the catches below handle.
        String username = params[0];
        String password = params[1];

        try {
            // Failures arrive as the exceptions caught below, so the account check runs only after
            // authenticate returns normally.
            ldsToolsServices.authenticate(username, password);

            // after successful authentication, check account info for low confidence
            checkLDSAccount(username);
        } catch (SSLPeerUnverifiedException | SSLHandshakeException e) {
            Timber.e(e, "Bad Certificate");
            serviceError = ServiceError.BAD_HTTPS_CERTIFICATE;
        } catch (IOException e) {
            Timber.e(e, "IOException during LoginTask");
            serviceError = ServiceError.SERVICE_UNAVAILABLE;
        } catch (ServiceException e) {
            serviceError = e.getErrorCode();
            Timber.e(e, "ServiceException during LoginTask");
        }

        // Low confidence alone fails the sign-in even with serviceError still NONE, so credentials
        // are not saved in that case.
        if (isLowConfidence || serviceError != ServiceError.NONE) {
            return false;
        }

        // Save creds in LDS Account
        ldsAccountPrefs.saveCredentials(username, password);

        return true;
    }

    /**
     * Exceptions thrown here reach the same catches as authentication, so a failed account lookup
     * fails the whole sign-in. A non-successful HTTP response, by contrast, leaves isLowConfidence
     * false and lets the sign-in succeed.
     */
    private void checkLDSAccount(String username) throws IOException, ServiceException {
        if (shouldCheckForLowConfidence() && prefs.getNetworkEnvironment() == NetworkEnvironment.PROD) {
            Call<DtoAccountInfo> accountInfoCall = ldsAccountService.accountInfo(username);
            Response<DtoAccountInfo> response = webserviceUtil.executeServiceCall(accountInfoCall, false, true);
            if (response.isSuccessful()) {
                DtoMemberInfo memberInfo = response.body().getMemberInfo();
                if (memberInfo == null || memberInfo.getLowConfidenceMember()) {
                    isLowConfidence = true;
                }
            }
        }
    }


    /**
     * Runs on the main thread. Success is checked first, then low confidence, then error. With no
     * handler attached it returns early, which also skips the password-time update.
     */
    @Override
    public void onPostExecute(Boolean aBoolean) {

        if (handler == null)
            return;

        if (aBoolean) {
            handler.sendMessage(Message.obtain(handler, MSG_DONE));
            prefs.setLastPasswordEnteredTime(System.currentTimeMillis());
        } else if (isLowConfidence) {
            handler.sendMessage(Message.obtain(handler, MSG_LOW_CONFIDENCE));
        } else {
            handler.sendMessage(Message.obtain(handler, MSG_ERROR, serviceError));
        }

    }

    /**
     * Always true here, so only the PROD check in checkLDSAccount can skip the lookup. Being
     * protected, a subclass may override it to return false.
     */
    @SuppressWarnings({"BooleanMethodIsAlwaysInverted", "RedundantSuppression"})
    protected boolean shouldCheckForLowConfidence() {
        return true;
    }

}
