/*
 * Performs the app's HTTP traffic with HttpURLConnection, signing the user in with a form POST
 * when no request has been made in the last five minutes. The request methods first call
 * checkAuthenticatedConnection, which may run authenticate. That installs a fresh process-wide
 * cookie manager and seeds the sign-in cookie, so session cookies from the login reply ride on
 * later connections. executeRequest then opens connections through createConnection and retries
 * failures with delays from timeoutRetryMsSegments. The timeout and delays start at defaults and
 * are replaced from PrefsConfig by refreshLDSToolsConfigValues, while lastHttpClientUseTime
 * decides when to sign in again.
 */
package org.valnoria.ldstools.api;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Base64;

import java.io.IOException;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.valnoria.ldstools.ForApplication;
import org.valnoria.ldstools.LDSTools;
import org.valnoria.ldstools.Notifications;
import org.valnoria.ldstools.R;
import org.valnoria.ldstools.activity.SignInActivity;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.prefs.PrefsConfig;
import org.valnoria.mobile.log.LDSMobileLogger;
import org.valnoria.mobile.util.NetworkUtil;

/**
 * A single instance lets every caller share the retry settings and the last-use time.
 */
@Singleton
public class NetworkManager {
    private static final String TAG = LDSTools.createTag(NetworkManager.class);
    private static final int MS_TO_SECONDS = 1000;
    private static final int DEFAULT_CONNECT_TIMEOUT = 30 * MS_TO_SECONDS;
    /**
     * Delays in milliseconds before each retry; the array's length is also the default number of
     * attempts, so the defaults give three attempts.
     */
    private static final long[] DEFAULT_RETRY_SEGMENTS = {500, 4000, 10000};
    private static final String USER_AGENT_FORMAT = "LDS Tools %s / Android %s / %s";

    // Maximum interval allowed between server calls
    private static final int DEFAULT_HTTP_CLIENT_SESSION_TIMEOUT = 5 * 60 * MS_TO_SECONDS;

    private String userAgent;
    private int connectTimeout = DEFAULT_CONNECT_TIMEOUT;
    /**
     * Replaced by refreshLDSToolsConfigValues; an empty array here makes the default attempt count
     * zero.
     */
    private long[] timeoutRetryMsSegments = DEFAULT_RETRY_SEGMENTS;

    /**
     * Milliseconds since the epoch of the last successful auth check; 0 means none yet and forces
     * sign-in on the next check.
     */
    private long lastHttpClientUseTime;

    /**
     * Fields are package-visible so the injection adapter can assign them after the no-argument
     * constructor runs.
     */
    @Inject @ForApplication
    Context context;
    @Inject
    LDSMobileLogger log;
    @Inject
    Prefs prefs;
    @Inject
    PrefsConfig prefsConfig;
    @Inject
    LDSToolsConfig ldsToolsConfig;
    @Inject
    Notifications notifications;

    public String getUserAgent() {
        // Built once on first use from the device's Android release and model, then cached.
        if (userAgent == null) {
            userAgent = String.format(USER_AGENT_FORMAT, "2.3.1 (23100)", Build.VERSION.RELEASE, Build.MODEL);
        }
        return userAgent;
    }

    public HttpURLConnection createConnection(String url, String clerkResourcesPositionCode) throws IOException, ServiceException {
        return createConnection(url, true, clerkResourcesPositionCode);
    }

    /**
     * When useAuthConnection is set and the auth check reports failure, no connection is opened
     * and null is returned; otherwise the connection is configured but not yet connected.
     */
    public HttpURLConnection createConnection(String url, boolean useAuthConnection, String clerkResourcesPositionCode) throws IOException, ServiceException {
        HttpURLConnection connection = null;

        boolean authCheckSuccess = true;
        if (useAuthConnection) {
            authCheckSuccess = checkAuthenticatedConnection();
        }
        if (authCheckSuccess) {
            URL urlObject = new URL(url);
            connection = (HttpURLConnection) urlObject.openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setRequestProperty("http.useragent", getUserAgent());
            connection.setRequestProperty("accept", "application/json");
            connection.setRequestProperty("X-Requested-With", "XMLHttpRequest");

            // The position header is sent only for a non-empty code; null and empty both omit it.
            if (clerkResourcesPositionCode != null && !clerkResourcesPositionCode.isEmpty()) {
                connection.setRequestProperty("cr-active-position", clerkResourcesPositionCode);
            }
        }
        return connection;
    }

    public HttpURLConnection executeRequest(String url, String clerkResourcesPositionCode) throws IOException, ServiceException {
        return executeRequest(url, -1, null, null, clerkResourcesPositionCode);
    }

    public HttpURLConnection executeRequestIgnoreReturnCode(String url, int doNotRetryOnReturnCode, String clerkResourcesPositionCode) throws IOException, ServiceException {
        // With this code in failOnCodes, a matching response makes executeRequest return null at
        // once instead of retrying.
        Set<Integer> failSet = new HashSet<>();
        failSet.add(doNotRetryOnReturnCode);
        return executeRequest(url, -1, failSet, null, clerkResourcesPositionCode);
    }

    public HttpURLConnection executeRequest(String url, String basicCredentials, String clerkResourcesPositionCode) throws IOException, ServiceException {
        return executeRequest(url, -1, null, basicCredentials, clerkResourcesPositionCode);
    }

    /**
     * Authenticates once up front, then opens each connection with the auth check off. A negative
     * retryCount means one attempt per retry delay, and zero makes no attempt and returns null. If
     * no attempt gets a 200, the last attempt's connection is returned, so a non-null result does
     * not by itself mean success.
     */
    public HttpURLConnection executeRequest(String url, int retryCount, Set<Integer> failOnCodes, String basicCredentials, String clerkResourcesPositionCode) throws IOException, ServiceException {
        HttpURLConnection connection = null;
        boolean successRequest = false;
        if (checkAuthenticatedConnection()) {
            if (retryCount < 0) {
                retryCount = timeoutRetryMsSegments.length;
            }
            int retries = 0;
            while (!successRequest && retries < retryCount) {
                try {
                    String retryText = "";
                    if (retries > 0) {
                        retryText = " (retry: " + retries + ")";
                    }
                    log.d(TAG, "Requesting URL: " + url + retryText);

                    connection = createConnection(url, false, clerkResourcesPositionCode);
                    if (basicCredentials != null) {
                        // The header value is the Base64 of the UTF-8 credentials, with NO_WRAP
                        // keeping it on one line as a header requires.
                        connection.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(basicCredentials.getBytes("UTF-8"), Base64.NO_WRAP));
                    }
                    int statusCode = connection.getResponseCode();
                    if (statusCode == HttpURLConnection.HTTP_OK) {
                        successRequest = true;
                    } else {
                        if (failOnCodes != null && failOnCodes.contains(statusCode)) {
                            log.e(TAG, "FAILED Request, Retry skipped because response code was: " + statusCode + " for request (" + url + ")");
                            return null;
                        }
                        log.e(TAG, "executeRequest(" + url + ") error. " + "(retries = " + retries + ") Code: " + statusCode);
                    }
                } catch (SSLPeerUnverifiedException e) {
                    throw e;
                } catch (IOException ex) {
                    log.e(TAG, "Error executing request (" + url + ")" + "(retries = " + retries + ")", ex);
                }
                // Trace with the defaults {500, 4000, 10000} and three attempts: failures sleep
                // 500 ms, then 4000 ms, then 10000 ms, the last wait coming after the final
                // attempt. Attempts beyond the array length get a 0 ms wait.
                if (!successRequest) {
                    long delayTime = 0;
                    if (retries < timeoutRetryMsSegments.length) {
                        delayTime = timeoutRetryMsSegments[retries];
                    }
                    try {
                        log.d(TAG, "Sleep prior to retry: " + delayTime);
                        Thread.sleep(delayTime);
                    } catch (InterruptedException e) {
                        log.e(TAG, "Failed to sleep", e);
                    }
                }
                retries++;
            }
        }
        return connection;
    }

    public boolean isAuthenticationNeeded() {
        boolean authenticate = false;
        // Offline the answer is always false, so no sign-in is tried without a network.
        if (NetworkUtil.isConnected(context)) {
            long timeSinceLastClientUse = System.currentTimeMillis() - lastHttpClientUseTime;
            // Example: with the last use at t, a check at t + 301000 ms exceeds the 300000 ms
            // window, so sign-in is needed; at t + 299000 ms it is not.
            if (lastHttpClientUseTime == 0 || timeSinceLastClientUse > DEFAULT_HTTP_CLIENT_SESSION_TIMEOUT) {
                authenticate = true;
            }
        }
        return authenticate;
    }

    /**
     * Returns true unless it throws, because the authenticate path shown only returns true.
     * Invalid credentials also post a notification whose intent targets SignInActivity before the
     * exception propagates.
     */
    public boolean checkAuthenticatedConnection() throws ServiceException, IOException {
        boolean success = true;
        if (isAuthenticationNeeded()) {
            try {
                success = authenticate();
            } catch (ServiceException e) {
                if (e.getErrorCode() == ServiceError.INVALID_CREDENTIALS) {
                    showCredentialsInvalidNotification();
                }
                throw e;
            }
        }
        // Reached only when nothing was thrown, so each successful check restarts the five-minute
        // window. A failed sign-in leaves the old time, so the next call tries again.
        lastHttpClientUseTime = System.currentTimeMillis();
        return success;
    }

    public String executeGetJSONRequest(String url, String clerkResourcesPositionCode) throws IOException, ServiceException {
        HttpURLConnection connection = executeRequest(url, clerkResourcesPositionCode);
        // A null from executeRequest passes through as null. A non-200 connection still has its
        // input stream read, which HttpURLConnection reports as an IOException for error statuses.
        return (connection != null ? NetworkUtil.streamToString(connection.getInputStream()) : null);
    }

    private static final String TEST_ENV_SIGN_IN_COOKIE = "wh=test.portal.example wu=/header wo=1 rh=http://test.portal.example ru=/header";
    private static final String DEV_ENV_SIGN_IN_COOKIE = "wh=dev.portal.example wu=/header wo=1 rh=http://dev.portal.example ru=/header";
    private static final String UAT_ENV_SIGN_IN_COOKIE = "wh=uat.portal.example wu=/header wo=1 rh=http://uat.portal.example ru=/header";
    private static final String PROD_ENV_SIGN_IN_COOKIE = "wh=www.portal.example wu=/header wo=1 rh=http://www.portal.example ru=/header";

    public boolean authenticate() throws ServiceException, IOException {
        return authenticate(prefs.getUsername(), prefs.getPassword(), false);
    }

    public boolean authenticate(String username, String password) throws ServiceException, IOException {
        return authenticate(username, password, false);
    }

    private boolean authenticate(String username, String password, boolean reloadConfig) throws ServiceException, IOException {
        log.i(TAG, "Performing authentication...");

        // Refresh config
        try {
            // Config is reloaded only when reloadConfig is true. Any failure, including a bad
            // number in the timeout list, surfaces as SERVICE_UNAVAILABLE.
            if (reloadConfig) {
                refreshLDSToolsConfigValues();
            }
        } catch (Exception e) {
            log.e(TAG, "getWebserviceError", e);
            throw new ServiceException(ServiceError.SERVICE_UNAVAILABLE, e.getMessage());
        }

        setupSignInCookie();

        String charset = "UTF-8";
        String authUrl = prefsConfig.getAuthUrl();
        // Both values are URL-encoded so characters such as & or = cannot break the form body.
        String query = String.format("username=%s&password=%s", URLEncoder.encode(username, charset), URLEncoder.encode(password, charset));

        HttpURLConnection connection = (HttpURLConnection) new URL(authUrl).openConnection();
        // Redirects are not followed, so the Set-Cookie headers of the login reply itself reach
        // checkLoginSuccessful.
        connection.setInstanceFollowRedirects(false);

        connection.setDoOutput(true); // Triggers POST.
        connection.setRequestProperty("Accept-Charset", charset);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + charset);
        connection.setConnectTimeout(connectTimeout);

        // The body is written before any response is read; a failure to close is logged rather
        // than thrown.
        OutputStream output = connection.getOutputStream();
        try {
            output.write(query.getBytes(charset));
        } finally {
            try {
                output.close();
            } catch (IOException e) {
                log.e(TAG, "Create auth request exception", e);
            }
        }

        connection.connect();

        // The credentials-invalid flag is saved on both outcomes, so a later success clears an
        // earlier failure.
        if (!checkLoginSuccessful(connection)) {
            log.e(TAG, "Authentication FAILED");
            prefs.saveCredentialsInvalid(true);
            throw new ServiceException(ServiceError.INVALID_CREDENTIALS);
        }
        prefs.saveCredentialsInvalid(false);

        return true;
    }

    private void setupSignInCookie() {
        String signInCookieValue;
        // DEV_TEST uses the production cookie value, and any unlisted environment falls to the
        // PROD default.
        switch (prefs.getNetworkEnvironment()) {
            case UAT:
                signInCookieValue = UAT_ENV_SIGN_IN_COOKIE;
                break;
            case TEST:
                signInCookieValue = TEST_ENV_SIGN_IN_COOKIE;
                break;
            case DEV:
                signInCookieValue = DEV_ENV_SIGN_IN_COOKIE;
                break;
            case DEV_TEST:
                signInCookieValue = PROD_ENV_SIGN_IN_COOKIE;
                break;
            case PROD:
            default:
                signInCookieValue = PROD_ENV_SIGN_IN_COOKIE;
        }

        // Replacing the process-wide default handler discards cookies from earlier sessions. The
        // new ACCEPT_ALL manager stores the login reply's cookies for every later
        // HttpURLConnection.
        CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
        CookieHandler.setDefault(cookieManager);

        final HttpCookie authCookie = new HttpCookie("ObFormLoginCookie", signInCookieValue);
        authCookie.setDomain(".portal.example");
        authCookie.setPath("/login.html");
        cookieManager.getCookieStore().add(URI.create(".portal.example" + "/login.html"), authCookie);
    }

    /**
     * Success needs a Set-Cookie segment named ObFormLoginCookie whose value is exactly done, and
     * with several matches the last one decides. Example: "ObFormLoginCookie=done; path=/" splits
     * into "ObFormLoginCookie=done" and " path=/"; the first matches and gives true. Later
     * segments keep a leading space, so the name matches only as a cookie's first segment.
     */
    private boolean checkLoginSuccessful(URLConnection connection) {
        boolean success = false;
        Map<String, List<String>> headerFields = connection.getHeaderFields();
        if (headerFields == null) {
            log.e(TAG, "checkLoginSuccessful(...) connection.getHeaderFields() == null");
            success = false;
        } else {
            List<String> cookies = headerFields.get("Set-Cookie");
            if (cookies == null) {
                success = false;
            } else {
                Iterator<String> iterator = cookies.iterator();
                while (iterator.hasNext()) {
                    String cookie = iterator.next();
                    String[] split = cookie.split(";");
                    for (String cook : split) {
                        String keyName;
                        // A segment without = is taken whole as the name; = at index 0 also takes
                        // this branch.
                        if (cook.indexOf("=") > 0) {
                            keyName = cook.substring(0, cook.indexOf("="));
                        } else {
                            keyName = cook;
                        }
                        if ("ObFormLoginCookie".equals(keyName)) {
                            String cookieValue = cook.substring(cook.indexOf("=") + 1, cook.length());
                            success = "done".equals(cookieValue);
                        }
                    }
                }
            }
        }

        return success;
    }

    public void invalidateCredentials() {
        // A fresh cookie manager drops the session cookies, and the config is reset so it must be
        // loaded again.
        CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
        CookieHandler.setDefault(cookieManager);
        ldsToolsConfig.resetConfig();
    }

    private void showCredentialsInvalidNotification() {
        Intent notificationIntent = new Intent(context, SignInActivity.class);
        notifications.showBasicNotification(110, R.string.error_credentials_invalid_notify_title, R.string.error_credentials_invalid_notify_text, notificationIntent);
    }

    public void refreshLDSToolsConfigValues() {
        ldsToolsConfig.resetConfig();
        ldsToolsConfig.loadConfig();
        // Config timeouts are in seconds, so a value of 45 becomes 45000 ms.
        connectTimeout = prefsConfig.getConnectionTimeout() * MS_TO_SECONDS;
        // Example: "500,4000,10000" becomes {500, 4000, 10000}. An empty or null value gives an
        // empty array, which makes default executeRequest calls attempt nothing and return null.
        timeoutRetryMsSegments = stringArrayToLongArray(prefsConfig.getResponseTimeOuts());
        prefs.saveMaxPhotoSize(prefsConfig.getPhotoLargeConfig());
    }

    /**
     * Convert a comma delimited string into a long []
     */
    private long[] stringArrayToLongArray(String text) {
        long[] numSegments;
        // Long.parseLong rejects spaces and empty items, so "500, 4000" or "500,,4000" throws
        // NumberFormatException; a trailing comma is dropped by split.
        if (text == null || text.length() == 0) {
            numSegments = new long[0];
        } else {
            String[] segments = text.split(",");
            numSegments = new long[segments.length];
            for (int i = 0; i < segments.length; i++) {
                numSegments[i] = Long.parseLong(segments[i]);
            }
        }
        return numSegments;
    }

    public boolean simpleURLCheck(String url) throws IOException, ServiceException {
        boolean result = false;
        // The two-argument createConnection runs the auth check and sends no position header; only
        // a 200 counts as reachable.
        HttpURLConnection connection = createConnection(url, null);
        if (connection != null) {
            int code = connection.getResponseCode();
            result = (code == HttpURLConnection.HTTP_OK);
        }
        return result;
    }
}
