/*
 * Front end for network and account work: builds localized service URLs from the endpoints stored
 * in PrefsConfig, checks service status, app version and maintenance, downloads photos, and signs
 * users in. Status checks go through NetworkManager, and maintenance questions are forwarded to
 * the shared LDSToolsConfig. Signing in as a different user first wipes the previous user's prefs,
 * databases and photo cache. Every URL string it returns, and each status URL it checks, passes
 * through updateLanguageURI, which sets the lang parameter to the device language's three-letter
 * code.
 */
package org.valnoria.ldstools.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.squareup.otto.Bus;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.valnoria.ldstools.ForApplication;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.event.UserChangeEvent;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.prefs.PrefsConfig;
import org.valnoria.ldstools.util.PhotoUtil;
import org.valnoria.mobile.log.LDSMobileLogger;
import org.valnoria.mobile.util.NetworkUtil;

@Singleton
public class LDSToolsServices {

    /**
     * Upper bound on attempts per status check; serviceCheck stops at the first success.
     */
    public static final int DEFAULT_SERVICE_CHECK_RETRY = 2;
    private static final String TAG = LDSTools.createTag(LDSToolsServices.class);
    /**
     * Placeholder in the URL templates, swapped for the unit id with replaceFirst; its characters
     * have no regex meaning, so the match is literal.
     */
    private static final String DEFAULT_TOKEN = "%@";

    @Inject
    @ForApplication
    Context context;
    @Inject
    Bus bus;
    @Inject
    LDSMobileLogger log;

    @Inject
    Prefs prefs;
    @Inject
    PrefsConfig prefsConfig;
    @Inject
    NetworkManager networkManager;
    @Inject
    DatabaseManager databaseManager;
    @Inject
    LDSToolsConfig ldsToolsConfig;
    @Inject
    PhotoUtil photoUtil;

    /**
     * Reads stored text of the form minSDK-versionCode, for example 21-150. On a device at SDK 23
     * with versionCode 140 this returns true, and with versionCode 150 or on SDK 19 it returns
     * false. Missing text returns false silently; malformed text or a failed package lookup is
     * logged and returns false.
     */
    public boolean isNewerVersionAvailable() {

        boolean newerVersionAvailable = false;

        try {
            String versionText = prefsConfig.getAndroidLatestVersion();

            if ((versionText != null) && (!versionText.isEmpty())) {

                // Format: "<minSDK>-<versionCode>"
                String[] versionSections = versionText.split("-");
                int minSDK = Integer.parseInt(versionSections[0]);
                long availableVersionCode = Long.parseLong(versionSections[1]);

                PackageManager pm = context.getPackageManager();
                if (pm != null) {

                    PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);

                    int currentSDK = Build.VERSION.SDK_INT;
                    int currentVersionCode = pi.versionCode;

                    log.i(TAG, "Checking for newer version: current(" + currentSDK + '|' + currentVersionCode + ") available(" + versionText + ')');
                    newerVersionAvailable = currentSDK >= minSDK && currentVersionCode < availableVersionCode;

                } else {
                    log.e(TAG, "Failed to check for Newer Version Available (PackageManager was null)");
                }
            }

        } catch (Exception e) {
            log.e(TAG, "Failed to check for Newer Version Available", e);
        }

        return newerVersionAvailable;
    }

    /**
     * Unlike the calendar check, IO and service errors here propagate to the caller.
     */
    public boolean isDirectoryServiceAvailable() throws IOException, ServiceException {
        log.i(TAG, "Checking availability of Directory Service");
        return serviceCheck(prefsConfig.getDirectoryStatusUrl());
    }

    /**
     * Any failure, including an exception from the status request, is logged and reported as
     * unavailable.
     */
    public boolean isCalendarServiceAvailable() {
        log.i(TAG, "Checking availability of Calendar Service");
        boolean serviceCheck = false;
        try {
            serviceCheck = serviceCheck(prefsConfig.getCalendarStatusUrl());
        } catch (Exception e) {
            log.e(TAG, "Calendar Service check failed", e);
        }
        return serviceCheck;
    }

    /**
     * With the limit of 2 the loop runs as follows: i=0 passes and becomes 1, i=1 passes and
     * becomes 2, and i=2 fails. So simpleURLCheck is called at most twice.
     */
    private boolean serviceCheck(String url) throws IOException, ServiceException {
        String uri = updateLanguageURI(url);
        boolean available = false;
        int i = 0;
        while (!available && i++ < DEFAULT_SERVICE_CHECK_RETRY) {
            available = networkManager.simpleURLCheck(uri);
        }
        return available;
    }

    public Bitmap getPhoto(String imageUri) throws IOException, JSONException, ServiceException {
        Bitmap bitmap = null;
        String baseURL = prefsConfig.getPhotoContentUrl();
        String fullURL = baseURL + imageUri;

        // A null or empty imageUri returns null without a request; a null connection or an
        // undecodable stream also yields null.
        if (imageUri != null && imageUri.length() > 0) {

            HttpURLConnection connection = networkManager.executeRequest(fullURL, null);
            if (connection != null) {
                bitmap = BitmapFactory.decodeStream(connection.getInputStream());
            }
        }
        return bitmap;
    }

    public String getUnitMembersAndCallingsURI(final long unitId) throws IOException, ServiceException {

        String uri = prefsConfig.getDirectoryBaseUrl() + "/v2/ldstools/member-detaillist-with-callings/" + unitId;
        // For example, with base B, unit 123 and an English locale this returns
        // B/v2/ldstools/member-detaillist-with-callings/123?lang=eng.
        String formattedURI = updateLanguageURI(uri);
        log.d(TAG, "Getting Unit data using uri: " + formattedURI);
        return formattedURI;
    }

    public String getFaqURL() {
        return updateLanguageURI(prefsConfig.getFaqUrl());
    }

    public String getReleaseNotesURL() {
        return updateLanguageURI(prefsConfig.getReleaseNotesUrl());
    }

    public boolean isServiceUnderMaintenance() throws IOException, JSONException {
        boolean underMaintenance;

        log.i(TAG, "Checking for service under maintenance...");

        // Returns early with a log line; LDSToolsConfig.isInMaintenance also checks the same flag
        // on its own.
        if (prefs.ignoreMaintenanceMode()) {
            log.i(TAG, "Ignoring Maintenance Mode Check");
            underMaintenance = false;
        } else {
            underMaintenance = ldsToolsConfig.isInMaintenance();
        }
        return underMaintenance;
    }

    public String getActionInterviewList(final long unitId) {

        String uri = prefsConfig.getClerkBaseUrl() + "/report/action-interview-list/full/unit/" + DEFAULT_TOKEN;
        String formattedURI = uri.replaceFirst(DEFAULT_TOKEN, Long.toString(unitId));

        return updateLanguageURI(formattedURI);
    }

    public String getMembersWithCallingsURI(final long unitId) {

        String uri = prefsConfig.getClerkBaseUrl() + "/report/members-with-callings?unitNumber=" + DEFAULT_TOKEN;
        String formattedURI = uri.replaceFirst(DEFAULT_TOKEN, Long.toString(unitId));

        return updateLanguageURI(formattedURI);
    }

    public String getMembersMovedInURI(final long unitId, final int monthsAgo) {

        // The token is replaced first, so only %d is left for String.format; unit 123 with
        // monthsAgo 6 gives .../members-moved-in/unit/123/6 before the lang parameter is added.
        String uri = prefsConfig.getClerkBaseUrl() + "/report/members-moved-in/unit/" + DEFAULT_TOKEN + "/%d";
        String formattedURI = uri.replaceFirst(DEFAULT_TOKEN, Long.toString(unitId));

        formattedURI = String.format(formattedURI, monthsAgo);

        return updateLanguageURI(formattedURI);
    }

    public String getUnitStatisticsURI(final long unitId) {

        String uri = prefsConfig.getClerkBaseUrl() + "/report/unit-statistics?unitNumber=" + DEFAULT_TOKEN;
        String formattedURI = uri.replaceFirst(DEFAULT_TOKEN, Long.toString(unitId));

        return updateLanguageURI(formattedURI);
    }

    public String getMemberRecordsURI(final long unitId) {

        String uri = prefsConfig.getClerkBaseUrl() + "/report/membership-records?unitNumber=" + DEFAULT_TOKEN;
        String formattedURI = uri.replaceFirst(DEFAULT_TOKEN, Long.toString(unitId));

        return updateLanguageURI(formattedURI);
    }

    /**
     * When offline it throws NO_CONNECTION before touching any data.
     */
    public boolean authenticate(final String username, final String password) throws ServiceException, IOException {
        if (!isConnected()) {
            throw new ServiceException(ServiceError.NO_CONNECTION);
        }

        // A different user is signing in, so drop the previous user's data
        String existingUsername = prefs.getUsername();
        // Data is kept when no user is stored or the same user signs in again. The wipe happens
        // before the credential check, so it stands even if authentication then fails.
        if (!TextUtils.isEmpty(existingUsername) && !existingUsername.equals(username)) {
            resetUserData();
        }

        return networkManager.authenticate(username, password);
    }

    public boolean isConnected() {
        return NetworkUtil.isConnected(context);
    }

    /**
     * True only with a connection and a config loaded by LDSToolsConfig in this process; stored
     * prefs alone do not count.
     */
    public boolean isServiceAvailable() {
        return isConnected() && ldsToolsConfig.isConfigLoaded();
    }

    public void invalidateCredentials() {
        networkManager.invalidateCredentials();
    }

    public void resetData() {
        resetUserData();
    }

    /**
     * Clears the temporary sign-in flag, prefs, databases and cached photos first, and posts
     * UserChangeEvent last so bus subscribers see the emptied state.
     */
    public void resetUserData() {
        LDSTools.setTempAuthenticated(false);

        prefs.reset();

        databaseManager.wipeDatabases();

        photoUtil.deleteCachePhotoDir();

        bus.post(new UserChangeEvent());
    }

    public String getPrivacyURL() {
        return updateLanguageURI(prefsConfig.getPrivacyUrl());
    }

    public String getTermsURL() {
        return updateLanguageURI(prefsConfig.getTermsUrl());
    }

    public String getCreateAccountURL() {
        return updateLanguageURI(prefsConfig.getCreateAccountUrl());
    }

    public String getForgotCredentialsURL() {
        return updateLanguageURI(prefsConfig.getForgotCredentialsUrl());
    }

    /**
     * If the URI already contains lang=eng, every occurrence is swapped for the device language,
     * for example lang=spa under Spanish; otherwise a lang parameter is appended. A null uri
     * throws NullPointerException.
     */
    public String updateLanguageURI(String uri) {

        return uri.contains("lang=eng") ? uri.replace("lang=eng", "lang=" + Locale.getDefault().getISO3Language()) : addLanguageParamToURI(uri);
    }

    private String addLanguageParamToURI(final String uri) {

        // Uses & when a query string already exists and ? otherwise; under English, x/faq becomes
        // x/faq?lang=eng and x?a=1 becomes x?a=1&lang=eng.
        return uri.contains("?") ? uri + "&lang=" + Locale.getDefault().getISO3Language() : uri + "?lang=" + Locale.getDefault().getISO3Language();
    }
}
