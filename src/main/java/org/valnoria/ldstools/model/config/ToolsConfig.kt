/*
 * Holds the app's remote configuration as persisted preferences and fills it from two sources: raw
 * JSON resources picked by the current network environment, then the network. loadConfig decodes
 * the environment's config and app-settings resources when nothing is loaded yet or a reload is
 * forced. It then launches a background fetch that saves a newer config and, once the settings
 * cache has aged past settingsCacheSeconds, app settings from the config's settingsUrl. saveConfig
 * and saveAppSettings copy DTO fields into SharedPref-backed properties, which other code reads,
 * mostly through private setters. Changing networkEnvironment publishes the lane on a StateFlow,
 * clears the loaded flag and sync time, and reloads for the new lane.
 */
package org.valnoria.ldstools.model.config

import android.app.Application
import android.os.Build
import com.dropbox.android.external.store4.FetcherResult
import java.net.HttpURLConnection
import java.time.Instant
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.valnoria.ldsaccount.wam2.Wam2Lane
import org.valnoria.ldstools.BuildConfig
import org.valnoria.ldstools.model.network.NetworkEnvironment
import org.valnoria.ldstools.model.prefs.DevicePrefs
import org.valnoria.ldstools.model.prefs.transformer.InstantTransformer
import org.valnoria.ldstools.model.webservice.config.ConfigService
import org.valnoria.ldstools.util.ext.stripAccents
import org.valnoria.mobile.prefs.PreferenceTransformer
import org.valnoria.mobile.prefs.PrefsContainer
import org.valnoria.mobile.util.EncryptUtil
import retrofit2.Call
import timber.log.Timber

/**
 * Scoped as a singleton, so every injection point shares one lane flow and one set of preference
 * properties under the "ToolsConfig" container.
 */
@Singleton
class ToolsConfig @Inject constructor(
    private val application: Application,
    private val configService: ConfigService,
    private val encryptUtil: EncryptUtil,
    private val devicePrefs: DevicePrefs,
    private val json: Json,
) : PrefsContainer("ToolsConfig") {

    /**
     * Starts at the build's default lane; init then overwrites it with the persisted lane, so
     * collectors see the stored value rather than the default.
     */
    private val _networkEnvironmentFlow: MutableStateFlow<NetworkEnvironment> = MutableStateFlow(BuildConfig.DEFAULT_LANE)
    val networkEnvironmentFlow: StateFlow<NetworkEnvironment> = _networkEnvironmentFlow

    /**
     * Set true only after both resource files decode and save. The lane-change block clears it so
     * that resources for the new lane are read again.
     */
    var configLoaded by SharedPref(false, "configLoaded")
        private set
    /**
     * The trailing block takes the new lane and pushes it to the flow. It resets lastSettingsSync
     * to EPOCH so the next network fetch refreshes settings. It then calls loadConfig(true), which
     * reloads resources on the current thread and starts a network fetch.
     */
    var networkEnvironment by SharedPref(BuildConfig.DEFAULT_LANE, "lane", transform = NetworkEnvironmentTransformer) {
        _networkEnvironmentFlow.value = it
        configLoaded = false
        lastSettingsSync = Instant.EPOCH
        loadConfig(true)
    }
    /**
     * Raw server flag; callers read isInMaintenance instead, which dev mode can override.
     */
    private var maintenance by SharedPref(false, "maintenance")
    private var maintenanceBeta by SharedPref(false, "maintenanceBeta")
    private var maintenancePhoto by SharedPref(false, "maintenancePhoto")
    /**
     * Comes from the config, so app settings can be fetched from the network only after a config
     * has been saved.
     */
    private var settingsUrl by SharedPref("", "settingsUrl")
    var toolsBaseUrl by SharedPref("", "toolsBaseUrl")
        private set
    var pushBaseUrl by SharedPref("", "pushBaseUrl")
        private set
    /**
     * Persisted as one comma-joined string through StringListTransformer.
     */
    var invalidCountryCodes by SharedPref(emptyList<String>(), "invalidCountryCodes", transform = StringListTransformer)
        private set
    /**
     * The four maintenanceId values are saved from app settings as received and read only after
     * decryption: 1 as clientSecret, 2 as clientId, 3 as pushClientPassword, 4 as
     * pushClientUsername.
     */
    private var maintenanceId1 by SharedPref("", "maintenanceId1")
    private var maintenanceId2 by SharedPref("", "maintenanceId2")
    private var maintenanceId3 by SharedPref("", "maintenanceId3")
    private var maintenanceId4 by SharedPref("", "maintenanceId4")
    var photoGuidelinesUrl by SharedPref("", "photoGuidelinesUrl")
        private set
    var photoUploadType by SharedPref("", "photoUploadType")
        private set
    /**
     * Until settings are saved, this defaults to DAYS_MAX (1095).
     */
    var thumbnailExpirationDays by SharedPref(DAYS_MAX, "thumbnailExpiration")
        private set
    var referralWaitTimeSeconds by SharedPref(SECONDS_MAX, "referralWaitTimeSeconds")
        private set
    var daysBetweenRequiredSync by SharedPref(0, "daysBetweenRequiredSync")
        private set
    var daysBetweenSyncReminder by SharedPref(0, "daysBetweenSyncReminder")
        private set
    var daysBetweenPasswordEntry by SharedPref(0, "daysBetweenPasswordEntry")
        private set
    var daysBetweenAppUse by SharedPref(0, "daysBetweenAppUse")
        private set
    var daysBetweenLeaderAppUse by SharedPref(0, "daysBetweenLeaderAppUse")
        private set
    var ministeringRecheckSeconds by SharedPref(MINUTES_MAX, "ministeringMinutesBetweenChecks")
        private set
    var daysSinceRefreshLimit by SharedPref(DAYS_MAX, "daysSinceRefreshLimit")
        private set
    var authConfigUrl by SharedPref("", "authConfigUrl")
        private set
    var authLane by SharedPref(Wam2Lane.PROD, "authLane", transform = Wam2LaneTransformer)
        private set
    var faqUrl by SharedPref("", "faqUrl")
        private set
    var feedbackEmail by SharedPref("", "feedbackEmail")
        private set
    var releaseNotesUrl by SharedPref("", "releaseNotsUrl")
        private set
    /**
     * Defaults to -1 until app settings are saved; getThreadLimit returns it unchanged.
     */
    var dailyConcurrentConnections by SharedPref(-1, "dailyConcurrentConnections")
        private set
    var sundayConcurrentConnections by SharedPref(-1, "sundayConcurrentConnections")
        private set
    var sacramentAttendanceRetryCount by SharedPref(10, "sacramentAttendanceRetryCount")
        private set
    var householdLocationRetryCount by SharedPref(10, "householdLatLngRetryCount")
        private set
    var prayerRollRetryCount by SharedPref(10, "prayerRollRetryCount")
        private set
    var defaultRetryCount by SharedPref(10, "defaultRetryCount")
        private set
    /**
     * Defaults to 180 seconds (3 * 60). saveAppSettings keeps only the first entry of the server's
     * delay list.
     */
    var retryDelaySeconds by SharedPref(3 * 60L, "retryDelaySeconds")
        private set
    var createAccountUrl by SharedPref("", "createAccountUrl")
        private set
    var accountRecoveryUrl by SharedPref("", "accountRecoveryUrl")
        private set
    var phoneValidation by SharedPref("", "phoneValidation")
        private set
    var minPinLength by SharedPref(4, "minPinLength")
        private set
    var pinLockCount by SharedPref(0, "pinLockCount")
        private set
    /**
     * Stored comma-joined; LongListTransformer drops entries that do not parse as Long.
     */
    var lockTimeouts by SharedPref(emptyList<Long>(), "lockTimeouts", transform = LongListTransformer)
        private set
    var maxUnitSubscriptions by SharedPref(35, "maxUnitSubscriptions")
        private set
    var syncRetryMaxSeconds by SharedPref(86400L, "syncRetryMaxSeconds") // 24 hours
        private set
    var syncDelaySeconds by SharedPref(5L, "syncDelaySeconds")
        private set
    var templeRecommendOrgType by SharedPref("", "templeRecommendOrgType")
        private set
    /**
     * Unlike most properties here, these three lists have public setters, so other code may
     * overwrite them until the next settings save replaces them.
     */
    var birthdayListOrgTypes by SharedPref(emptyList<String>(), "birthdayListOrgTypes", transform = StringListTransformer)
    var wardMissionaryOrgTypes by SharedPref(emptyList<String>(), "wardMissionaryOrgTypes", transform = StringListTransformer)
    var quorumOrgTypes by SharedPref(emptyList<String>(), "quorumOrgTypes", transform = StringListTransformer)
    var templesListSyncDays by SharedPref(15L, "templesListSyncDays")
        private set
    var templeEntrySyncDays by SharedPref(1L, "templeEntrySyncDays")
        private set
    var templeScheduleSyncDays by SharedPref(15L, "templeScheduleSyncDays")
        private set
    var templesUrl by SharedPref("https://www.org.example/temples/list", "templesUrl")
        private set
    var ordinancesReadyAppLink by SharedPref("", "ordinancesReadyAppLink")
        private set
    var ordinancesReadyWebLink by SharedPref("", "ordinancesReadyWebLink")
        private set
    var ordinancesReadyStoreId by SharedPref("", "ordinancesReadyStoreLink")
        private set
    var latestVersion by SharedPref("101700-23", "latestVersion")
        private set
    /**
     * EPOCH means never synced, so the first network fetch always passes the cache-age check.
     */
    private var lastSettingsSync by SharedPref(Instant.EPOCH, "lastSettingsSync", transform = InstantTransformer)
    /**
     * Defaults to 300 seconds; each saved config replaces it.
     */
    private var settingsCacheSeconds by SharedPref(5 * 60L, "settingsCacheSeconds")

    var localyticsEnabled by SharedPref(false, "localyticsEnabled")
        private set
    var adobeAnalyticsEnabled by SharedPref(false, "adobeAnalyticsEnabled")
        private set
    var googleAnalyticsEnabled by SharedPref(false, "googleAnalyticsEnabled")
        private set

    /**
     * In dev mode, the device's debug switch fully replaces the server flag, so a server
     * maintenance flag has no effect there.
     */
    val isInMaintenance: Boolean
        get() {
            return if (devicePrefs.devMode) {
                devicePrefs.devMaintenanceMode
            } else {
                maintenance
            }
        }

    /**
     * Outside dev mode, photos are in maintenance when the whole app is or when the photo flag is
     * set. In dev mode, either debug switch has the same effect.
     */
    val isPhotosInMaintenance: Boolean
        get() {
            return if (devicePrefs.devMode) {
                devicePrefs.devMaintenanceMode || devicePrefs.devPhotoMaintenanceMode
            } else {
                isInMaintenance || maintenancePhoto
            }
        }

    /**
     * Decrypts on every read, and orEmpty turns a null decrypt result into an empty string.
     */
    val pushClientUsername: String
        get() {
            return encryptUtil.decrypt(maintenanceId4).orEmpty()
        }

    val pushClientPassword: String
        get() {
            return encryptUtil.decrypt(maintenanceId3).orEmpty()
        }

    val clientId: String
        get() = encryptUtil.decrypt(maintenanceId2).orEmpty()

    val clientSecret: String
        get() = encryptUtil.decrypt(maintenanceId1).orEmpty()

    /**
     * Compiled anew on every read from the stored pattern. A stored pattern that is not valid
     * regex throws PatternSyntaxException here.
     */
    val phoneValidationRegex: Regex
        get() = Regex(phoneValidation)

    /**
     * Dev mode substitutes the device preference for the server's limit.
     */
    val unitSubscriptionMax: Int
        get() = if (devicePrefs.devMode) {
            devicePrefs.maxUnitSubscriptions
        } else {
            maxUnitSubscriptions
        }

    /**
     * Runs during construction so the flow holds the stored lane before any collector subscribes.
     */
    init {
        @Suppress("LeakingThis")
        initFlows()
    }

    /**
     * Resources load on the caller's thread when forced or not yet loaded, and an exception there
     * propagates before the fetch is launched. Otherwise the network fetch always starts in
     * GlobalScope on the IO dispatcher, and run returns its Job.
     */
    fun loadConfig(forceFromResources: Boolean = false) =
        run {
            if (forceFromResources || !configLoaded) {
                loadConfigFromResources()
            }

            GlobalScope.launch(Dispatchers.IO) {
                loadConfigFromNetwork()
            }
        }

    /**
     * Reads the lane once so both resource files and the log message use the same lane. Config is
     * saved before app settings, so a failure while reading settings leaves the config values
     * saved. configLoaded is set only after both files succeed, and the exception is logged and
     * rethrown.
     */
    private fun loadConfigFromResources() {
        val networkEnvironment = networkEnvironment

        try {
            application.resources.openRawResource(networkEnvironment.configResId).reader().use {
                saveConfig(json.decodeFromString(DtoConfig.serializer(), it.readText()))
            }
            application.resources.openRawResource(networkEnvironment.appSettingsResId).reader().use {
                saveAppSettings(json.decodeFromString(DtoAppSettings.serializer(), it.readText()))
            }
            configLoaded = true
        } catch (e: Exception) {
            Timber.e(e, "Failed to load configs from resources: $networkEnvironment")
            throw e
        }
    }

    /**
     * All exceptions are caught and logged here, so a failed fetch leaves the previously saved
     * values in place and never reaches the launching coroutine.
     */
    @Synchronized
    suspend fun loadConfigFromNetwork() = coroutineScope {
        val networkEnvironment = networkEnvironment

        try {
            // Get the new configs after the initial resource set has been loaded
            val configResponse = configService.getConfig(networkEnvironment.configUrl).executeWithRetry { "Unable to load config" }
            // The settings fetch is nested under a successful config fetch, because the freshly
            // saved config supplies settingsUrl and settingsCacheSeconds.
            if (configResponse is FetcherResult.Data) {
                saveConfig(configResponse.value)

                // Only refresh the settings if the settings haven't been got for a while
                if (lastSettingsSync.isBefore(Instant.now().minusSeconds(settingsCacheSeconds))) {

                    val settingsResponse = configService.getAppSettings(settingsUrl).executeWithRetry { "Unable to load app settings" }
                    if (settingsResponse is FetcherResult.Data) {
                        saveAppSettings(settingsResponse.value)
                        // Stamped only after a successful save, so a failed settings fetch is
                        // tried again on the next call regardless of cache age.
                        lastSettingsSync = Instant.now()
                    } else {
                        Timber.w("Failed to get App Settings Config")
                    }
                }
            } else {
                Timber.w("Failed to get Config")
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to load configs from network: $networkEnvironment")
        }
    }

    /**
     * Only these fields come from the config document; every other stored value comes from app
     * settings.
     */
    private fun saveConfig(config: DtoConfig) {
        maintenance = config.maintenance
        maintenanceBeta = config.maintenanceBeta
        maintenancePhoto = config.maintenancePhoto
        settingsUrl = config.settingsUrl
        toolsBaseUrl = config.toolsServiceBase
        pushBaseUrl = config.pushBase
        authConfigUrl = config.authConfigUrl
        // A missing or unknown lane name falls back to PROD, because valueOf throws for unknown
        // names and the catch turns that into null.
        authLane = config.authLane?.let { lane ->
            try {
                Wam2Lane.valueOf(lane)
            } catch (e: Exception) { null }
        } ?: Wam2Lane.PROD
        settingsCacheSeconds = config.settingsCacheSeconds
    }

    private fun saveAppSettings(settings: DtoAppSettings) {
        invalidCountryCodes = settings.invalidCountryCodes
        thumbnailExpirationDays = settings.photoExpiresDays
        referralWaitTimeSeconds = settings.referralsRecheckSeconds
        daysBetweenRequiredSync = settings.syncPurgeDays
        daysBetweenPasswordEntry = settings.credentialsExpiresDays
        daysBetweenSyncReminder = settings.syncWarnDays
        daysBetweenAppUse = settings.openMemberPurgeDays
        daysBetweenLeaderAppUse = settings.openLeaderPurgeDays
        ministeringRecheckSeconds = settings.ministeringRecheckSeconds
        dailyConcurrentConnections = settings.concurrentConnections
        sundayConcurrentConnections = settings.sundayConcurrentConnections
        sacramentAttendanceRetryCount = settings.sacramentAttendanceRetryCount
        householdLocationRetryCount = settings.householdLocationRetryCount
        phoneValidation = settings.phoneValidationRegex
        // Keeps only the first delay, and an empty list restores the 180-second default.
        retryDelaySeconds = settings.retryDelaysSeconds.firstOrNull() ?: (3 * 60L)
        maxUnitSubscriptions = settings.unitSubscriptionsMaxCount
        syncDelaySeconds = settings.syncDelaySeconds
        syncRetryMaxSeconds = settings.syncRetryMaxSeconds
        templeRecommendOrgType = settings.templeRecommendOrgType
        birthdayListOrgTypes = settings.birthdayListOrgTypes
        wardMissionaryOrgTypes = settings.wardMissionaryOrgTypes
        templesListSyncDays = settings.templesListSyncDays
        templeEntrySyncDays = settings.templeEntrySyncDays
        templeScheduleSyncDays = settings.templeScheduleSyncDays
        photoGuidelinesUrl = settings.photoGuidelines
        photoUploadType = settings.photoUploadContentType
        daysSinceRefreshLimit = settings.syncRefreshLimit
        faqUrl = settings.faqUrl
        feedbackEmail = settings.feedbackEmail
        releaseNotesUrl = settings.releaseNotesUrl
        // Stored as received; the decrypting getters above are the only readers.
        maintenanceId1 = settings.maintenanceId1
        maintenanceId2 = settings.maintenanceId2
        maintenanceId3 = settings.maintenanceId3
        maintenanceId4 = settings.maintenanceId4
        createAccountUrl = settings.createAccountUrl
        accountRecoveryUrl = settings.accountRecoveryUrl
        minPinLength = settings.minPinLength
        pinLockCount = settings.pinLockCount
        lockTimeouts = settings.lockTimeoutsSeconds
        latestVersion = settings.latestVersion
        prayerRollRetryCount = settings.prayerRollRetryCount
        ordinancesReadyAppLink = settings.ordinancesReadyAppLink
        ordinancesReadyWebLink = settings.ordinancesReadyWebLink
        ordinancesReadyStoreId = settings.ordinancesReadyStoreId
        templesUrl = settings.templesUrl
        quorumOrgTypes = settings.quorumOrgTypes

        localyticsEnabled = settings.localyticsEnabled
        adobeAnalyticsEnabled = settings.adobeAnalyticsEnabled
        googleAnalyticsEnabled = settings.googleAnalyticsEnabled
    }

    /**
     * Calls initFlows before delegating to the superclass, so the flow receives whatever lane the
     * preference returns at that moment.
     */
    override fun onCleared() {
        initFlows()

        super.onCleared()
    }

    private fun initFlows() {
        @Suppress("LeakingThis")
        _networkEnvironmentFlow.value = networkEnvironment
    }

    /**
     * Chooses the Sunday or the daily limit; both are -1 until app settings have been saved.
     */
    fun getThreadLimit(sunday: Boolean): Int =
        if (sunday) sundayConcurrentConnections else dailyConcurrentConnections

    /**
     * True when either link is non-blank; the store id is not checked.
     */
    fun canShowOrdinancesReady(): Boolean =
        ordinancesReadyAppLink.isNotBlank() || ordinancesReadyWebLink.isNotBlank()

    /**
     * Encodes by joining with commas, so an element that itself contains a comma decodes as two
     * elements.
     */
    object StringListTransformer : PreferenceTransformer<List<String>>() {
        override fun encode(value: List<String>?): String? = value?.joinToString(",")

        override fun decode(value: String?): List<String>? = value?.split(",")
    }

    object LongListTransformer : PreferenceTransformer<List<Long>>() {
        override fun encode(value: List<Long>?): String? = value?.joinToString(",")

        /**
         * Entries that fail toLongOrNull are dropped, so "60,x,300" decodes to [60, 300].
         */
        override fun decode(value: String?): List<Long>? = value?.split(",")?.mapNotNull { it.toLongOrNull() }
    }

    /**
     * Runs the blocking execute on the IO dispatcher up to RETRY_COUNT (2) times, waiting 500 ms
     * after each failed attempt. Only a thrown exception leaves result null and causes another
     * attempt. An HTTP error or a null body returns an Error result at once, without retrying.
     */
    private suspend fun <T> Call<T>.executeWithRetry(errorMessage: () -> String): FetcherResult<T> = withContext(Dispatchers.IO) {
        var result: FetcherResult<T>? = null
        var i = 0
        while (i < RETRY_COUNT && result == null) {
            result = runCatching {
                // Preset to the caller's message and cleared only when a body arrives, so each
                // Error result built below logs it once. A thrown exception skips the log.
                var error: String? = errorMessage()
                val response = execute()
                val code = response.code()
                // Accepts only 200 through 299, because until excludes HTTP_MULT_CHOICE (300).
                if (response.isSuccessful && code in HttpURLConnection.HTTP_OK until HttpURLConnection.HTTP_MULT_CHOICE) {
                    val body = response.body()
                    if (body != null) {
                        error = null
                        FetcherResult.Data(body)
                    } else {
                        FetcherResult.Error.Exception(NullPointerException("Body is null"))
                    }
                } else {
                    // Reading the error body can itself throw; that becomes null so the message
                    // still builds, e.g. "500 Internal Server Error null".
                    val errorBody = try {
                        response.errorBody()?.string()
                    } catch (e: Exception) {
                        null
                    }
                    FetcherResult.Error.Message("${response.code()} ${response.message()} $errorBody")
                }.also {
                    error?.also { Timber.e(it) }
                }
            }.getOrNull()

            if (result == null) {
                delay(500)
            }
            i++

        }
        // After two thrown attempts, for example two timeouts, the caller gets this generic
        // Exception error rather than null.
        result ?: FetcherResult.Error.Exception(Exception("Unable to get response from network"))
    }

    companion object {
        /**
         * MINUTES_MAX and SECONDS_MAX express the same 1095 days as 1,576,800 minutes and
         * 94,608,000 seconds.
         */
        private const val DAYS_MAX = 1095L // 3 years
        private val MINUTES_MAX = TimeUnit.DAYS.toMinutes(DAYS_MAX)
        private val SECONDS_MAX = TimeUnit.DAYS.toSeconds(DAYS_MAX)

        private const val RETRY_COUNT = 2
        private const val RETRY_DELAY = 500L

        const val CLASS_QUORUM_OFFLINE_MESSAGE_TIME_HOURS = 2L

        @Suppress("unused")
        private const val USERNAME = "androidLdsTools"

        @Suppress("unused")
        private const val UAT_PASSWORD = "UAT_PASSWORD_PLACEHOLDER"

        /**
         * Four seconds expressed as 4000 ms.
         */
        val NOTIFICATION_DURATION: Long = TimeUnit.SECONDS.toMillis(4)

        /**
         * Built once when the companion object initializes, from the device's SDK level,
         * manufacturer and model. stripAccents is applied to the whole string.
         */
        val USER_AGENT: String =
            "Member Tools 4.3.1-(101700.1) / Android ${Build.VERSION.SDK_INT} / ${Build.MANUFACTURER} ${Build.MODEL}".stripAccents()
    }
}
