/*
 * Gathers low-level network and account operations: comparing the installed app version with the
 * configured latest version, probing service URLs, signing in against the account service, mapping
 * the app's network environment to an account environment, wiping user data, and adding the device
 * language to configured URLs. Config values come from prefsConfig and ldsToolsConfig, and sign-in
 * goes through ldsAccountAuth or ldsAccountUtil. Each HTTP probe builds a fresh OkHttp client that
 * uses the account interceptor and then the logging interceptor. authenticate wipes the previous
 * user's data before signing in when the username changes, and that wipe restores a non-PROD
 * environment after prefs are reset.
 */
package org.valnoria.ldstools.webservice

import android.app.Application
import android.content.Intent
import android.os.Build
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.apache.commons.lang3.StringUtils
import org.json.JSONException
import org.valnoria.ldsaccount.AuthStatus
import org.valnoria.ldsaccount.LDSAccountAuth
import org.valnoria.ldsaccount.LDSAccountEnvironment
import org.valnoria.ldsaccount.LDSAccountInterceptor
import org.valnoria.ldsaccount.LDSAccountPrefs
import org.valnoria.ldsaccount.LDSAccountUtil
import org.valnoria.ldsaccount.prefs.LdsPinPrefs
import org.valnoria.ldstools.App
import org.valnoria.ldstools.Notifications
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.dagger.AppModule
import org.valnoria.ldstools.dagger.Injector
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.prefs.NetworkEnvironment
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.prefs.PrefsConfig
import org.valnoria.ldstools.ui.activity.SignInActivity
import org.valnoria.ldstools.util.PhotoUtil
import org.valnoria.ldstools.webservice.config.LDSToolsConfig
import org.valnoria.ldstools.webservice.config.organization.DtoOrganizationStructure
import org.valnoria.mobile.util.LdsNetworkUtil
import pocketbus.Bus
import timber.log.Timber
import java.io.IOException
import java.util.Locale

/**
 * LDSToolsServices is responsible for remote service calls (low level)
 */
class LDSToolsServices constructor(
    val application: Application,
    val bus: Bus,
    val prefs: Prefs,
    val ldsPinPrefs: LdsPinPrefs,
    val prefsConfig: PrefsConfig,
    val databaseManager: DatabaseManager,
    val ldsToolsConfig: LDSToolsConfig,
    val photoUtil: PhotoUtil,
    val networkUtil: LdsNetworkUtil,
    val ldsAccountPrefs: LDSAccountPrefs,
    val notifications: Notifications,
    val analytics: Analytics,
    private val ldsAccountAuth: LDSAccountAuth,
    private val ldsAccountUtil: LDSAccountUtil,
    private var ldsAccountInterceptor: LDSAccountInterceptor,
    private val httpLoggingInterceptor: HttpLoggingInterceptor
) {

    /**
     * Expects androidLatestVersion in the form "minSdk-versionCode". For example, "21-450" gives
     * true on SDK 21 or higher when the installed versionCode is below 450. An empty value gives
     * false. A value with no dash or with non-numeric parts throws inside the try and also gives
     * false.
     */
    val isNewerVersionAvailable: Boolean
        get() {
            var update = false
            try {
                val currentVersion = prefsConfig.androidLatestVersion
                if (StringUtils.isNotEmpty(currentVersion)) {
                    // dropLastWhile removes trailing empty pieces, so "21-" leaves one element and
                    // split[1] throws, which the catch below handles.
                    val split = currentVersion.split("-".toRegex()).dropLastWhile(String::isEmpty)
                        .toTypedArray()
                    val latestVersionMinOsLevel = Integer.parseInt(split[0])
                    val latestVersionCode = java.lang.Long.parseLong(split[1])
                    val pm = application.packageManager
                    if (pm != null) {
                        val pInfo = pm.getPackageInfo(application.packageName, 0)
                        val currentVersionInt = Build.VERSION.SDK_INT
                        val currentVersionCode = pInfo.versionCode
                        Timber.i("Checking for newer version: current(" + currentVersionInt + "|" + currentVersionCode + ") available(" + currentVersion + ")")
                        // Both tests must hold, so a build that needs a newer OS is not offered to
                        // an older device even when its version code is higher.
                        if (currentVersionInt >= latestVersionMinOsLevel && currentVersionCode < latestVersionCode) {
                            update = true
                        }
                    } else {
                        Timber.e("Failed to check for Newer Version Available (PackageManager was null)")
                    }
                }
            } catch (t: Exception) {
                Timber.e(t, "Failed to check for Newer Version Available")
                update = false
            }

            return update
        }

    /**
     * Catches every exception from serviceCheck, including network IOExceptions, so callers only
     * ever see true or false.
     */
    suspend fun isCalendarServiceAvailable(): Boolean {
        Timber.i("Checking availability of Calendar Service")
        var available = false
        try {
            val url = prefsConfig.calendarStatusUrl
            available = serviceCheck(url)
        } catch (t: Exception) {
            Timber.e(t, "Calendar Service check failed")
        }

        return available
    }

    val faqURL: String
        get() = updateLanguageUrl(prefsConfig.faqUrl)

    /**
     * Returned exactly as configured; unlike the FAQ, release notes and legal URLs, no language
     * parameter is added.
     */
    val feedbackURL: String
        get() = prefsConfig.feedbackUrl

    val releaseNotesURL: String
        get() = updateLanguageUrl(prefsConfig.releaseNotesUrl)

    /**
     * Makes at most DEFAULT_SERVICE_CHECK_RETRY requests and stops at the first successful
     * response; the result of the last attempt is returned. An IOException on any attempt is not
     * retried and propagates to the caller. Redirects are disabled, so a 3xx response counts as a
     * failure.
     */
    @Throws(IOException::class, ServiceException::class)
    suspend fun serviceCheck(url: String): Boolean {
        val urlLangParam = updateLanguageUrl(url)
        var success = false
        for (attempt in 0 until DEFAULT_SERVICE_CHECK_RETRY) {
            val response = executeRequest(urlLangParam, ldsAccountInterceptor)
            success = response.isSuccessful
            // Only the status code matters; the body is closed so the connection is released
            // before the next attempt.
            response.body()?.close()
            if (success) {
                break
            }
        }
        return success
    }

    @Throws(IOException::class)
    private fun executeRequest(url: String, vararg interceptors: Interceptor): Response {
        val request = Request.Builder().url(url).build()
        val okHttpClientBuilder = OkHttpClient.Builder().followRedirects(false)
        for (interceptor in interceptors) {
            okHttpClientBuilder.addInterceptor(interceptor)
        }
        okHttpClientBuilder.addInterceptor(httpLoggingInterceptor)
        val okHttpClient = okHttpClientBuilder.build()
        return okHttpClient.newCall(request).execute()
    }

    @Throws(IOException::class, JSONException::class)
    fun isServiceUnderMaintenance(): Boolean {
        Timber.i("Checking for service under maintenance...")
        // When the ignore flag is set, the remote config is never consulted.
        return if (prefs.isIgnoreMaintenanceMode) {
            Timber.i("Ignoring Maintenance Mode Check")
            false
        } else ldsToolsConfig.isInMaintenance()
    }

    /**
     * Verify that a network is available and a user can authenticate on the Membership Network.  If
     * so return true.
     *
     * @param username Membership Number or LDS Account ID
     * @param password LDS Account Password
     * @return True if certain user can authenticate on the Membership Network, else false
     * @throws ServiceException if credentials are invalid.
     */
    @Throws(ServiceException::class, IOException::class)
    @JvmOverloads
    fun authenticate(
        username: String = ldsAccountPrefs.username,
        password: String = ldsAccountPrefs.password
    ): Boolean {
        // Steps run in a fixed order. No connectivity throws NO_CONNECTION before anything else.
        // PROXY returns true without contacting the account service. A changed username wipes data
        // before the sign-in attempt. UNKNOWN_FAILURE and AUTH_SERVICE_UNAVAILABLE return false,
        // while credential problems and NO_INTERNET throw.
        var result = false

        if (!isConnected) {
            // Throw a ServiceException indicating we failed to auth because no connection is available
            throw ServiceException(ServiceError.NO_CONNECTION)
        }

        if (prefs.networkEnvironment == NetworkEnvironment.PROXY) {
            Timber.e("=== PROXY authentication... ===")
            return true
        }

        val currentUsername = ldsAccountPrefs.username
        // An empty stored username, as on a first sign-in, or the same username skips the wipe.
        // resetUserData(true) keeps a non-PROD environment selected.
        if (StringUtils.isNotEmpty(currentUsername) && !StringUtils.equals(
                currentUsername,
                username
            )
        ) {
            // Different username entered, wipe all current user data
            resetUserData(true)
        }

        // Attempt to authenticate
        val authResult = ldsAccountAuth.authenticate(ldsAccountEnvironment, username, password)

        when (authResult) {
            AuthStatus.SUCCESS -> {
                // Authentication success
                result = true
            }
            AuthStatus.UNKNOWN_FAILURE, AuthStatus.AUTH_SERVICE_UNAVAILABLE -> {
            } // Fail
            AuthStatus.NO_CREDENTIALS, AuthStatus.INVALID_CREDENTIALS -> throw ServiceException(
                ServiceError.INVALID_CREDENTIALS
            )
            AuthStatus.NO_INTERNET -> throw ServiceException(ServiceError.NO_CONNECTION)
        }

        return result
    }

    @Throws(ServiceException::class, IOException::class)
    fun checkAuthenticatedConnection(): Boolean {

        // Unlike authenticate, this does not check isConnected first and checks the existing
        // session instead of a given username and password.
        if (prefs.networkEnvironment == NetworkEnvironment.PROXY) {
            Timber.e("=== PROXY authentication... ===")
            return true
        }

        // Attempt to authenticate
        val authResult =
            ldsAccountUtil.checkAuthenticatedConnection(ldsAccountEnvironment)

        return when (authResult) {
            AuthStatus.SUCCESS -> {
                // Authentication success
                true
            }
            AuthStatus.UNKNOWN_FAILURE, AuthStatus.AUTH_SERVICE_UNAVAILABLE ->
                false
            AuthStatus.NO_CREDENTIALS, AuthStatus.INVALID_CREDENTIALS -> {
                // Posts a notification that opens SignInActivity before throwing, so the user can
                // sign in again even when the caller only handles the exception.
                showCredentialsInvalidNotification()
                throw ServiceException(ServiceError.INVALID_CREDENTIALS)
            }
            AuthStatus.NO_INTERNET -> throw ServiceException(ServiceError.NO_CONNECTION)
        }
    }

    private fun showCredentialsInvalidNotification() {
        val intent = Intent(application, SignInActivity::class.java)
        notifications.showBasicNotification(
            Notifications.Type.CREDENTIALS_INVALID,
            R.string.error_credentials_invalid_notify_title,
            R.string.error_credentials_invalid_notify_text,
            intent
        )
    }

    val ldsAccountEnvironment: LDSAccountEnvironment
        get() {
            // UAT and PROXY both map to the UAT account environment. The when is exhaustive, so
            // adding a NetworkEnvironment value requires a branch here.
            return when (prefs.networkEnvironment) {
                NetworkEnvironment.UAT, NetworkEnvironment.PROXY -> LDSAccountEnvironment.UAT
                NetworkEnvironment.PROD -> LDSAccountEnvironment.PROD
            }
        }

    val isConnected: Boolean
        get() = networkUtil.isConnected()

    val isServiceAvailable: Boolean
        get() = isConnected && ldsToolsConfig.isConfigLoaded

    fun invalidateCredentials() {
        ldsAccountAuth.invalidateCredentials()
        // Also resets the config, so it has to be loaded again after credentials are cleared.
        ldsToolsConfig.resetConfig()
    }

    fun resetData() {
        resetUserData()
    }

    /**
     * With PROD selected, selectedEnvironment stays null and the environment is whatever
     * prefs.reset leaves. With a non-PROD environment and keepEnvironment set, the environment is
     * saved and restored after the reset. Without keepEnvironment, the dependencies are rebuilt
     * and the config is reloaded in the background instead.
     */
    private fun resetUserData(keepEnvironment: Boolean = false) {
        App.setTempAuthenticated(false)

        var selectedEnvironment: NetworkEnvironment? = null
        if (prefs.networkEnvironment != NetworkEnvironment.PROD) {
            if (keepEnvironment) {
                selectedEnvironment = prefs.networkEnvironment
            } else {
                // User has an environment configured, reload config during login
                Injector.init(AppModule(application as App))
                ldsToolsConfig.loadConfigInBackground()
            }
        }

        // The environment must be read above, before this reset clears it.
        prefs.reset()
        ldsAccountAuth.invalidateCredentials()
        ldsPinPrefs.reset()

        if (selectedEnvironment != null) {
            prefs.networkEnvironment = selectedEnvironment
            // The getter reads the value just restored, so PROXY, for example, sets the
            // interceptor to UAT. Without this line, the interceptor would keep whatever
            // environment it held before the reset.
            ldsAccountInterceptor.environment = ldsAccountEnvironment
        }

        // Removes the local databases, cached photos and analytics dimensions so nothing from the
        // previous user remains.
        databaseManager.wipeDatabases()
        photoUtil.deleteCachePhotoDir()
        analytics.clearDimensions()
    }

    val privacyURL: String
        get() = updateLanguageUrl(prefsConfig.privacyUrl)

    val termsURL: String
        get() = updateLanguageUrl(prefsConfig.termsUrl)

    val createAccountURL: String
        get() = updateLanguageUrl(prefsConfig.createAccountUrl)

    val forgotCredentialsURL: String
        get() = updateLanguageUrl(prefsConfig.forgotCredentialsUrl)

    /**
     * For example, with a French locale, "page?lang=eng" becomes "page?lang=fra". A URL without
     * "lang=eng" gets a new parameter through addLanguageParamToUrl. replace changes every
     * occurrence of "lang=eng".
     */
    private fun updateLanguageUrl(url: String): String {
        var langUrl: String
        langUrl = if (url.contains("lang=eng")) {
            url.replace(
                "lang=eng",
                "lang=" + Locale.getDefault().isO3Language
            )
        } else {
            addLanguageParamToUrl(url)
        }
        return langUrl
    }

    /**
     * Appends the locale's three-letter ISO language code. "page" becomes "page?lang=spa", and
     * "page?x=1" becomes "page?x=1&lang=spa".
     */
    private fun addLanguageParamToUrl(url: String): String {
        return if (url.contains("?")) {
            url + "&lang=" + Locale.getDefault().isO3Language
        } else {
            url + "?lang=" + Locale.getDefault().isO3Language
        }
    }

    fun getOrganizationStructure(): List<DtoOrganizationStructure>? {
        // Passes through the config's value, which may be null.
        return ldsToolsConfig.organizationStructure
    }

    companion object {

        /**
         * The total number of requests in serviceCheck, counting the first one: 2 means one first
         * try plus at most one more.
         */
        const val DEFAULT_SERVICE_CHECK_RETRY = 2
    }
}
