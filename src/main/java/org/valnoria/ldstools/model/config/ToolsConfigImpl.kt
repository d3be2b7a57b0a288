/*
 * Keeps the app's remote configuration, app settings and auth config in a preferences DataStore,
 * with in-memory copies for fast synchronous reads. The constructor blocks once to read the stored
 * network environment, and initialize must then be called to start the collectors that keep the
 * in-memory fields in step with the store and to start the first network refresh. Data flows from
 * raw resources or the config service into the store as JSON strings. Collectors decode it into
 * the fields, and the many property getters read those fields. Flow properties read the store
 * directly, and in dev mode the maintenance answers come from locally toggled flags instead of the
 * fetched config.
 */
package org.valnoria.ldstools.model.config

import android.app.Application
import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.FetcherResult
import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import org.valroro.membertools.shared.sync.MaintenanceConfig
import org.valnoria.ldstools.core.common.BuildConfig
import org.valnoria.ldstools.core.common.config.DevConfig
import org.valnoria.ldstools.core.common.config.DevConfigSettings
import org.valnoria.ldstools.core.common.config.EmailSettings
import org.valnoria.ldstools.core.common.config.NetworkConfig
import org.valnoria.ldstools.core.common.config.NetworkEnvironment
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.model.webservice.config.ConfigService
import org.valnoria.mobile.datastore.PreferenceMigrations
import org.valnoria.ldstools.model.datastore.migration.ToolsConfigSharedPreferenceMigration
import retrofit2.Call
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

@Singleton
class ToolsConfigImpl @Inject constructor(
    private val application: Application,
    private val configService: ConfigService,
    internal val json: Json,
    @ApplicationScope private val appScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : ToolsConfig {

    /**
     * Passed as the migration version to both migrations in produceMigrations.
     */
    private val version = 1

    /**
     * Preference keys for the store. CONFIG, SETTINGS and AUTH_CONFIG hold JSON strings. The two
     * sync keys hold epoch milliseconds of the last successful fetch. The DEV keys are local
     * toggles that count as false when absent.
     */
    object Key {
        val CONFIG = stringPreferencesKey("config")
        val SETTINGS = stringPreferencesKey("settings")
        val AUTH_CONFIG = stringPreferencesKey("authConfig")
        val SETTINGS_SYNC = longPreferencesKey("settingsSync")
        val MAINTENANCE_SYNC = longPreferencesKey("maintenanceSync")
        val NETWORK_ENVIRONMENT = stringPreferencesKey("networkEnvironment")
        val DEV_MAINTENANCE_MODE = booleanPreferencesKey("devMaintenanceMode")
        val DEV_FILES_MAINTENANCE_MODE = booleanPreferencesKey("devFilesMaintenanceMode")
        val DEV_PHOTO_MAINTENANCE_MODE = booleanPreferencesKey("devPhotoMaintenanceMode")
        val DEV_FINANCE_MAINTENANCE_MODE = booleanPreferencesKey("devFinanceMaintenanceMode")
        val DEV_EXPENSE_MAINTENANCE_MODE = booleanPreferencesKey("devExpenseMaintenanceMode")
        val DEV_CALENDAR_MAINTENANCE_MODE = booleanPreferencesKey("devCalendarMaintenanceMode")
    }

    /**
     * A file that cannot be read as preferences is replaced with empty preferences, so every
     * getter falls back to its default or to the raw resources. The shared-preferences migration
     * copies the listed keys from the old "<package>.ToolsConfig" file through the given
     * transform.
     */
    private val Context.dataStore by preferencesDataStore(
        name = "toolsConfig",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        produceMigrations = { context ->
            listOf(
                PreferenceMigrations.sharedPreferenceMigration(
                    context = context,
                    version = version,
                    sharedPreferencesKeys = ToolsConfigSharedPreferenceMigration.KEYS,
                    sharedPreferencesName = "${context.packageName}.ToolsConfig",
                    transform = { sharedPrefs, currentData ->
                        ToolsConfigSharedPreferenceMigration.migrateSharedPreferences(sharedPrefs, currentData)
                    },
                ),
                PreferenceMigrations(version, emptyList()),
            )
        },
    )

    /**
     * In-memory copies written by the collectors in initialize, by the one-shot load there, and
     * for authConfig also by fetchAuthConfig and reloadFromResources. Until initialize has run,
     * they hold default-constructed DTOs.
     */
    private var config: DtoConfig = DtoConfig()
    private var settings: DtoAppSettings = DtoAppSettings()
    private var authConfig: DtoAuthConfig = DtoAuthConfig()

    /**
     * Set from the store in the init block, so it is valid before initialize. Later it changes
     * through the collector or setNetworkEnvironment.
     */
    override var networkEnvironment: NetworkEnvironment = BuildConfig.DEFAULT_LANE
        private set

    /**
     * Built once at construction as a cold flow, so each collector reads the store on its own.
     * Repeats of the same lane are dropped.
     */
    override val networkEnvironmentFlow: Flow<NetworkEnvironment> =
        application.dataStore.data
            .map { it.getNetworkEnvironment() }
            .distinctUntilChanged()

    /**
     * The collectors run for the life of appScope. Each one decodes its part of every store
     * emission and writes the matching field, and the field changes only when the decoded value
     * differs by equals. getConfig and getSettings write to the store when their key is missing,
     * so on a first run the store emits again right after loading from resources.
     */
    override fun initialize() {
        application.dataStore.data
            .map { it.getNetworkEnvironment() }
            .distinctUntilChanged()
            .onEach { networkEnvironment = it }
            .flowOn(Dispatchers.Default)
            .launchIn(appScope)
        application.dataStore.data
            .map { it.getConfig() }
            .distinctUntilChanged()
            .onEach { config = it }
            .flowOn(Dispatchers.Default)
            .launchIn(appScope)
        application.dataStore.data
            .map { it.getSettings() }
            .distinctUntilChanged()
            .onEach { settings = it }
            .flowOn(Dispatchers.Default)
            .launchIn(appScope)
        // Collecting this value can itself start a network load when the stored auth config is
        // missing and has just changed. See getAuthConfig.
        application.dataStore.data
            .distinctUntilChanged { old, new -> old[Key.AUTH_CONFIG] == new[Key.AUTH_CONFIG] }
            .map { it.getAuthConfig() }
            .distinctUntilChanged()
            .onEach { authConfig = it }
            .flowOn(Dispatchers.Default)
            .launchIn(appScope)

        // The collectors fill the fields asynchronously, so this reads one snapshot directly to
        // fill them as early as possible. The network refresh starts only after that snapshot, so
        // it sees the stored lane.
        appScope.launch(ioDispatcher) {
            application.dataStore.data.first().also { prefs ->
                networkEnvironment = prefs.getNetworkEnvironment()
                config = prefs.getConfig()
                settings = prefs.getSettings()
            }
            loadConfigFromNetwork()
        }
    }

    /**
     * The field is updated before reloadFromResources runs, because both reloads and the later
     * network refresh read networkEnvironment to choose the lane.
     */
    override suspend fun setNetworkEnvironment(lane: NetworkEnvironment) {
        application.dataStore.edit { prefs -> prefs[Key.NETWORK_ENVIRONMENT] = lane.name }
        networkEnvironment = lane
        NetworkConfig.setNetworkEnvironment(lane)
        reloadFromResources()
    }

    /**
     * Removing both sync stamps makes getInstant return EPOCH, so the next settings and
     * maintenance checks treat the data as stale. Removing AUTH_CONFIG also wakes the auth
     * collector in initialize, whose getAuthConfig then starts its own network load.
     */
    override suspend fun reloadFromResources() {
        application.dataStore.edit { prefs ->
            prefs.remove(Key.AUTH_CONFIG)
            prefs.remove(Key.SETTINGS_SYNC)
            prefs.remove(Key.MAINTENANCE_SYNC)
        }
        authConfig = DtoAuthConfig()
        // These calls overwrite CONFIG and SETTINGS with the bundled text for the lane. The
        // decoded return values are discarded, and the collectors pick up the new values from the
        // store.
        loadConfigFromResources(networkEnvironment)
        loadSettingsFromResources(networkEnvironment)

        // Refresh the remote settings in the background
        appScope.launch { loadConfigFromNetwork() }
    }

    /**
     * Reads the whole raw resource for the lane. It stores the text under CONFIG before decoding
     * and returns the decoded value. Any error from reading, storing or decoding is logged and
     * rethrown to the caller.
     */
    private suspend fun loadConfigFromResources(lane: NetworkEnvironment): DtoConfig =
        try {
            application.resources.openRawResource(lane.configResId)
                .reader()
                .use { it.readText() }
                .also { configString -> application.dataStore.edit { prefs -> prefs[Key.CONFIG] = configString } }
                .let { json.decodeFromString<DtoConfig>(it) }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to load config from resources: $lane" }
            throw e
        }

    /**
     * Works the same way for app settings: the raw text goes under SETTINGS first, then is
     * decoded, and errors are logged and rethrown.
     */
    private suspend fun loadSettingsFromResources(lane: NetworkEnvironment): DtoAppSettings =
        try {
            application.resources.openRawResource(lane.appSettingsResId)
                .reader()
                .use { it.readText() }
                .also { settingsString -> application.dataStore.edit { prefs -> prefs[Key.SETTINGS] = settingsString } }
                .let { json.decodeFromString<DtoAppSettings>(it) }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to load settings from resources: $lane" }
            throw e
        }

    /**
     * In dev mode the answer comes from the six local toggles, read from the store at call time.
     * Otherwise it comes from the in-memory config, which holds the last fetched or bundled
     * values.
     */
    override suspend fun getMaintenanceConfig(): MaintenanceConfig {
        if (DevConfig.devMode) {
            return application.dataStore.data
                .map {
                    MaintenanceConfig(
                        all = it.getDevMaintenanceMode(),
                        files = it.getDevFilesMaintenanceMode(),
                        photos = it.getDevPhotoMaintenanceMode(),
                        finance = it.getDevFinanceMaintenanceMode(),
                        expenses = it.getDevExpenseMaintenanceMode(),
                        calendar = it.getDevCalendarMaintenanceMode(),
                    )
                }
                .distinctUntilChanged()
                .first()
        }

        return MaintenanceConfig(
            all = config.maintenance,
            files = config.maintenanceFiles,
            photos = config.maintenancePhoto,
            finance = config.maintenanceFinance,
            expenses = config.maintenanceExpense,
            calendar = config.maintenanceCalendar,
        )
    }

    /**
     * In dev mode only the overall dev toggle counts. Otherwise the in-memory config's maintenance
     * flag decides.
     */
    override suspend fun isInMaintenance(): Boolean {
        if (DevConfig.devMode) {
            return application.dataStore.data
                .map { it.getDevMaintenanceMode() }
                .distinctUntilChanged()
                .first()
        }

        return config.maintenance
    }

    /**
     * Overall maintenance wins. For example, with the overall flag true the answer is true
     * whatever the photo flag is. With the overall flag false and the photo flag true, the answer
     * is also true.
     */
    override suspend fun isPhotosInMaintenance(): Boolean {
        if (isInMaintenance()) return true

        if (DevConfig.devMode) {
            return application.dataStore.data
                .map { it.getDevPhotoMaintenanceMode() }
                .distinctUntilChanged()
                .first()
        }

        return config.maintenancePhoto
    }

    /**
     * A missing name, or one that valueOf rejects with an exception, gives the build's default
     * lane. For example, a name stored by an older build that no longer matches an enum constant
     * falls back to the default.
     */
    internal fun Preferences.getNetworkEnvironment(): NetworkEnvironment =
        this[Key.NETWORK_ENVIRONMENT]
            ?.let { runCatching { NetworkEnvironment.valueOf(it) }.getOrNull() }
            ?: BuildConfig.DEFAULT_LANE

    /**
     * A missing stamp yields EPOCH by default. Any "is it older than now minus N seconds" check
     * therefore treats a value that was never synced as stale.
     */
    internal fun Preferences.getInstant(
        key: Preferences.Key<Long>,
        default: Instant = Instant.EPOCH,
    ): Instant =
        this[key]?.let { Instant.ofEpochMilli(it) } ?: default

    internal fun Preferences.getDevMaintenanceMode(): Boolean =
        this[Key.DEV_MAINTENANCE_MODE] ?: false

    internal fun Preferences.getDevFilesMaintenanceMode(): Boolean =
        this[Key.DEV_FILES_MAINTENANCE_MODE] ?: false

    internal fun Preferences.getDevPhotoMaintenanceMode(): Boolean =
        this[Key.DEV_PHOTO_MAINTENANCE_MODE] ?: false

    internal fun Preferences.getDevFinanceMaintenanceMode(): Boolean =
        this[Key.DEV_FINANCE_MAINTENANCE_MODE] ?: false

    internal fun Preferences.getDevExpenseMaintenanceMode(): Boolean =
        this[Key.DEV_EXPENSE_MAINTENANCE_MODE] ?: false

    internal fun Preferences.getDevCalendarMaintenanceMode(): Boolean =
        this[Key.DEV_CALENDAR_MAINTENANCE_MODE] ?: false

    /**
     * Stored JSON wins. When CONFIG is absent, the bundled resource for the stored lane is loaded,
     * which also writes CONFIG. A stored string that fails to decode throws.
     */
    internal suspend fun Preferences.getConfig(): DtoConfig =
        this[Key.CONFIG]?.let { json.decodeFromString<DtoConfig>(it) }
            ?: loadConfigFromResources(this.getNetworkEnvironment())

    /**
     * Same rule for settings: stored JSON first, otherwise the bundled resource for the stored
     * lane, which is written back to SETTINGS.
     */
    internal suspend fun Preferences.getSettings(): DtoAppSettings =
        this[Key.SETTINGS]?.let { json.decodeFromString<DtoAppSettings>(it) }
            ?: loadSettingsFromResources(this.getNetworkEnvironment())

    /**
     * When nothing is stored, this runs a full network load. That load sets the authConfig field
     * through fetchAuthConfig on success, so the field is returned. When the load fails, the
     * previous in-memory value is returned.
     */
    internal suspend fun Preferences.getAuthConfig(): DtoAuthConfig {
        val storedAuthConfig = this[Key.AUTH_CONFIG]?.let { json.decodeFromString<DtoAuthConfig>(it) }
        if (storedAuthConfig == null) loadConfigFromNetwork()
        return storedAuthConfig ?: authConfig
    }

    override suspend fun loadConfigFromNetwork(): Unit = withContext(ioDispatcher) {
        // The lane is captured once, so the fetch and the error log use the same lane even if
        // setNetworkEnvironment changes it meanwhile.
        val lane = networkEnvironment
        try {
            // If the main config cannot be fetched, the auth config and settings are skipped as
            // well, because both depend on URLs inside it.
            if (!fetchConfig(lane)) return@withContext
            // This reads the config just stored by fetchConfig rather than the in-memory copy,
            // which reaches the new value only through the collector.
            val current = application.dataStore.data.first().getConfig()
            // The Boolean result is ignored, so a failed auth fetch still lets the settings
            // refresh go ahead.
            fetchAuthConfig(current.authConfigUrl)

            val lastSync = application.dataStore.data
                .map { it.getInstant(Key.SETTINGS_SYNC) }
                .distinctUntilChanged()
                .first()
            // Example: with settingsCacheSeconds 3600 and a last sync 30 minutes ago, the cutoff
            // is one hour ago. The sync is not before the cutoff, so nothing is fetched. After 61
            // minutes it is, and settings are fetched.
            if (lastSync.isBefore(Instant.now().minusSeconds(current.settingsCacheSeconds))) {
                val result = configService.getAppSettings(current.settingsUrl).executeWithRetry { "App Settings" }
                if (result is FetcherResult.Data) {
                    // Settings JSON and its sync stamp are written in one edit, so they land in
                    // the store together.
                    application.dataStore.edit { prefs ->
                        prefs[Key.SETTINGS] = json.encodeToString(result.value)
                        prefs[Key.SETTINGS_SYNC] = Instant.now().toEpochMilli()
                    }
                } else {
                    Logger.w { "Failed to get App Settings Config" }
                }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to load configs from network: $lane" }
        }
    }

    /**
     * Sunday uses its own connection limit from the in-memory settings.
     */
    override fun getThreadLimit(sunday: Boolean): Int {
        return if (sunday) settings.sundayConcurrentConnections else settings.concurrentConnections
    }

    /**
     * Passing sync true forces a fetch. Otherwise a fetch happens only when the last config fetch
     * is older than the in-memory config's settingsCacheSeconds. The fetch outcome is not reported
     * back, and errors are only logged.
     */
    override suspend fun checkMaintenance(sync: Boolean) {
        val lane = networkEnvironment
        try {
            val lastSync = application.dataStore.data
                .map { it.getInstant(Key.MAINTENANCE_SYNC) }
                .distinctUntilChanged()
                .first()

            if (sync || lastSync.isBefore(Instant.now().minusSeconds(config.settingsCacheSeconds))) {
                fetchConfig(lane)
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to check maintenance: $lane" }
        }
    }

    /**
     * Returns true only when a body was received and stored. On failure the store is left
     * untouched.
     */
    private suspend fun fetchConfig(lane: NetworkEnvironment): Boolean {
        val result = configService.getConfig(lane.configUrl).executeWithRetry { "Config" }
        if (result is FetcherResult.Data) {
            // Config and its MAINTENANCE_SYNC stamp share one edit, so the collectors see them in
            // the same emission.
            application.dataStore.edit { prefs ->
                prefs[Key.CONFIG] = json.encodeToString(result.value)
                prefs[Key.MAINTENANCE_SYNC] = Instant.now().toEpochMilli()
            }
        } else {
            Logger.w { "Failed to get Config" }
            return false
        }
        return true
    }

    /**
     * On success the in-memory field is set before the store write. getAuthConfig relies on this
     * to return the new value as soon as loadConfigFromNetwork finishes.
     */
    private suspend fun fetchAuthConfig(url: String): Boolean {
        val result = configService.getAuthConfig(url).executeWithRetry { "Auth Config" }
        if (result is FetcherResult.Data) {
            authConfig = result.value
            application.dataStore.edit { prefs -> prefs[Key.AUTH_CONFIG] = json.encodeToString(result.value) }
        } else {
            Logger.w { "Failed to get Auth Config" }
            return false
        }
        return true
    }

    /**
     * Makes up to RETRY_COUNT + 1 attempts and returns Data on the first response that is
     * successful and has a body. Otherwise it returns the error from the last attempt. Example:
     * three 503 responses give Error.Message "Config failed: 503" after two 500 ms delays.
     */
    private suspend fun <T : Any> Call<T>.executeWithRetry(message: () -> String): FetcherResult<T> =
        withContext(ioDispatcher) {
            // First attempt plus RETRY_COUNT retries, each retry on a fresh clone of the call
            var call = this@executeWithRetry
            var result: FetcherResult<T> = FetcherResult.Error.Message(message())
            for (attempt in 0..RETRY_COUNT) {
                if (attempt > 0) {
                    delay(RETRY_DELAY)
                    // A Retrofit Call can be executed only once, so each retry runs on a clone of
                    // the previous call.
                    call = call.clone()
                }
                try {
                    val response = call.execute()
                    val body = response.body()
                    if (response.isSuccessful && body != null) return@withContext FetcherResult.Data(body)
                    result = FetcherResult.Error.Message("${message()} failed: ${response.code()}")
                } catch (e: Exception) {
                    result = FetcherResult.Error.Exception(e)
                }
            }
            result
        }

    /**
     * The read and the write happen inside one edit, so the flip is applied to the latest stored
     * value. An absent flag reads as false, so the first toggle sets it to true.
     */
    override suspend fun toggleDevMaintenanceMode() {
        application.dataStore.edit {
            it[Key.DEV_MAINTENANCE_MODE] = !it.getDevMaintenanceMode()
        }
    }

    override suspend fun toggleDevFilesMaintenanceMode() {
        application.dataStore.edit {
            it[Key.DEV_FILES_MAINTENANCE_MODE] = !it.getDevFilesMaintenanceMode()
        }
    }

    override suspend fun toggleDevPhotoMaintenanceMode() {
        application.dataStore.edit {
            it[Key.DEV_PHOTO_MAINTENANCE_MODE] = !it.getDevPhotoMaintenanceMode()
        }
    }

    override suspend fun toggleDevFinanceMaintenanceMode() {
        application.dataStore.edit {
            it[Key.DEV_FINANCE_MAINTENANCE_MODE] = !it.getDevFinanceMaintenanceMode()
        }
    }

    override suspend fun toggleDevExpenseMaintenanceMode() {
        application.dataStore.edit {
            it[Key.DEV_EXPENSE_MAINTENANCE_MODE] = !it.getDevExpenseMaintenanceMode()
        }
    }

    override suspend fun toggleDevCalendarMaintenanceMode() {
        application.dataStore.edit {
            it[Key.DEV_CALENDAR_MAINTENANCE_MODE] = !it.getDevCalendarMaintenanceMode()
        }
    }

    /**
     * Removing the keys, rather than writing false, puts every dev flag back on its
     * absent-means-false default.
     */
    override suspend fun resetDevSettings() {
        application.dataStore.edit { prefs ->
            prefs.remove(Key.DEV_MAINTENANCE_MODE)
            prefs.remove(Key.DEV_FILES_MAINTENANCE_MODE)
            prefs.remove(Key.DEV_PHOTO_MAINTENANCE_MODE)
            prefs.remove(Key.DEV_FINANCE_MAINTENANCE_MODE)
            prefs.remove(Key.DEV_EXPENSE_MAINTENANCE_MODE)
            prefs.remove(Key.DEV_CALENDAR_MAINTENANCE_MODE)
        }
    }

    /**
     * Fire and forget on appScope. The returned Job lets a caller join or cancel the check.
     */
    override fun checkMaintenanceAsync(): Job = appScope.launch { checkMaintenance() }

    /* Network Config */

    /**
     * Synchronously reads the stored network environment so it is available right at startup.
     */
    init {
        // Blocks the constructing thread until the store's first value is read. The dataStore
        // delegate and networkEnvironment above must already be initialized, because Kotlin runs
        // initializers and init blocks in declaration order. Moving this block above them would
        // make it read uninitialized fields.
        runBlocking {
            networkEnvironment = application.dataStore.data
                .map { it.getNetworkEnvironment() }
                .distinctUntilChanged()
                .first()
            NetworkConfig.setNetworkEnvironment(networkEnvironment)
        }
    }

    /* Config Properties */

    override val toolsBaseUrl: String
        get() = config.toolsServiceBase

    /**
     * Built once. getConfig may fall back to the bundled config when CONFIG is absent.
     */
    override val toolsBaseUrlFlow: Flow<String> = application.dataStore.data
        .map { it.getConfig().toolsServiceBase }
        .distinctUntilChanged()

    override val pushBaseUrl: String
        get() = config.pushBase

    /* Settings Properties */

    override val invalidCountryCodes: List<String>
        get() = settings.invalidCountryCodes

    /**
     * The auth getters return the in-memory authConfig, so they hold defaults until an auth config
     * is stored and collected, or fetched.
     */
    override val oktaClientId: String
        get() = authConfig.id

    override val oktaClientSecret: String
        get() = authConfig.key

    override val photoGuidelinesUrl: String
        get() = settings.photoGuidelines

    override val photoUploadType: String
        get() = settings.photoUploadContentType

    override val thumbnailExpirationDays: Long
        get() = settings.photoExpiresDays

    override val referralWaitTimeSeconds: Long
        get() = settings.referralsRecheckSeconds

    override val daysBetweenRequiredSync: Long
        get() = settings.syncPurgeDays

    override val daysBetweenSyncReminder: Long
        get() = settings.syncWarnDays

    override val daysBetweenPasswordEntry: Int
        get() = settings.credentialsExpiresDays

    override val daysBetweenAppUse: Int
        get() = settings.openMemberPurgeDays

    override val daysBetweenLeaderAppUse: Int
        get() = settings.openLeaderPurgeDays

    override val ministeringRecheckSeconds: Long
        get() = settings.ministeringRecheckSeconds

    override val faqUrl: String
        get() = settings.faqUrl

    override val cantFindSomethingURL: String
        get() = settings.cantFindSomethingURL

    override val whatsComingURL: String
        get() = settings.whatsComingURL

    override val feedbackEmail: String
        get() = settings.feedbackEmail

    /**
     * A new cold flow is built on every access to this getter.
     */
    override val homeScreenHelpUrlFlow: Flow<String>
        get() = application.dataStore.data
            .map { it.getSettings().homeScreenHelpUrl }
            .distinctUntilChanged()

    /**
     * Only the first entry of the list is used. An empty list gives 180 seconds.
     */
    override val retryDelaySeconds: Long
        get() = settings.retryDelaysSeconds.firstOrNull() ?: 180L

    override val defaultRetryCount: Int
        get() = settings.defaultRetryCount

    override val sacramentAttendanceRetryCount: Int
        get() = settings.sacramentAttendanceRetryCount

    override val householdLocationRetryCount: Int
        get() = settings.householdLocationRetryCount

    override val prayerRollRetryCount: Int
        get() = settings.prayerRollRetryCount

    override val financeRetryCount: Int
        get() = settings.financeRetryCount

    override val memberInfoRetryCount: Int
        get() = settings.memberInfoRetryCount

    /**
     * The pattern is compiled on every access, and an invalid pattern from settings throws when
     * read.
     */
    override val phoneValidationRegex: Regex
        get() = Regex(settings.phoneValidationRegex)

    override val minPinLength: Int
        get() = settings.minPinLength

    override val pinLockCount: Int
        get() = settings.pinLockCount

    override val lockTimeouts: List<Long>
        get() = settings.lockTimeoutsSeconds

    override val syncRetryMaxSeconds: Long
        get() = settings.syncRetryMaxSeconds

    override val syncDelaySeconds: Long
        get() = settings.syncDelaySeconds

    override val templeRecommendOrgType: String
        get() = settings.templeRecommendOrgType

    override val birthdayListOrgTypes: List<String>
        get() = settings.birthdayListOrgTypes

    override val wardMissionaryOrgTypes: List<String>
        get() = settings.wardMissionaryOrgTypes

    override val quorumOrgTypes: List<String>
        get() = settings.quorumOrgTypes

    override val templesListSyncDays: Long
        get() = settings.templesListSyncDays

    override val templeEntrySyncDays: Long
        get() = settings.templeEntrySyncDays

    override val templeScheduleSyncDays: Long
        get() = settings.templeScheduleSyncDays

    override val templesUrl: String
        get() = settings.templesUrl

    override val ordinancesReadyAppLink: String
        get() = settings.ordinancesReadyAppLink

    override val ordinancesReadyWebLink: String
        get() = settings.ordinancesReadyWebLink

    override val ordinancesReadyStoreId: String
        get() = settings.ordinancesReadyStoreId

    override val gospelLivingWebLink: String
        get() = settings.gospelLivingWebLink

    override val gospelLivingStoreId: String
        get() = settings.gospelLivingStoreId

    override val justServeWebLink: String
        get() = settings.justServeWebLink

    override val justServeStoreId: String
        get() = settings.justServeStoreId

    override val paymentRequestMaxReceiptsFlow: Flow<Int> = application.dataStore.data
        .map { it.getSettings().paymentRequestMaxReceipts }
        .distinctUntilChanged()

    override val paymentRequestMaxReceipts: Int
        get() = settings.paymentRequestMaxReceipts

    override val paymentRequestMaxReceiptSizeFlow: Flow<Long> = application.dataStore.data
        .map { it.getSettings().paymentRequestMaxReceiptSize }
        .distinctUntilChanged()

    override val paymentRequestMaxReceiptSize: Long
        get() = settings.paymentRequestMaxReceiptSize

    override val paymentRequestMaxPurposeLengthFlow: Flow<Int> = application.dataStore.data
        .map { it.getSettings().paymentRequestPurposeLength }
        .distinctUntilChanged()

    override val classQuorumAttendancePreviousQuarters: Int
        get() = settings.classQuorumAttendancePreviousQuarters

    override val adobeAnalyticsEnabled: Boolean
        get() = settings.adobeAnalyticsEnabled

    override val googleAnalyticsEnabled: Boolean
        get() = settings.googleAnalyticsEnabled

    override val latestVersion: String
        get() = settings.latestVersion

    override val minVersion: String
        get() = settings.minVersion

    override val recordTTL: Long
        get() = settings.recordTTL

    override val moveSearchWarnCount: Int
        get() = settings.moveSearchWarnCount

    override val moveSearchWipeCount: Int
        get() = settings.moveSearchWipeCount

    override val moveSearchDuration: Long
        get() = settings.moveSearchDuration

    override val scheduleTempleUrl: String
        get() = settings.scheduleTempleUrl

    override val lcrfUrl: String
        get() = settings.lcrfUrl

    override val quarterlyReportPrimaryPositions: List<String>
        get() = settings.quarterlyReportPrimaryPositions

    override val quarterlyReportSecondaryPositions: List<String>
        get() = settings.quarterlyReportSecondaryPositions

    override val quarterlyReportAttendanceReminderWindow: Long
        get() = settings.quarterlyReportAttendanceReminderWindow

    override val quarterlyReportSecondReminderDays: Long
        get() = settings.quarterlyReportSecondReminderDays

    override val quarterlyReportDueDate: Int
        get() = settings.quarterlyReportDueDate

    override val quarterlyReportOverdueDays: Long
        get() = settings.quarterlyReportOverdueDays

    override val quarterlyReportHelpUrl: String
        get() = settings.quarterlyReportHelpUrl

    /**
     * Text that is absent, or not in ISO local date form, gives null instead of throwing. The
     * close date below follows the same rule.
     */
    override val tithingDeclarationOpenDate: java.time.LocalDate?
        get() = settings.tithingDeclarationOpenDate?.let { runCatching { java.time.LocalDate.parse(it) }.getOrNull() }

    override val tithingDeclarationCloseDate: java.time.LocalDate?
        get() = settings.tithingDeclarationCloseDate?.let { runCatching { java.time.LocalDate.parse(it) }.getOrNull() }


    override val scheduleTempleUrlFlow: Flow<String?>
        get() = application.dataStore.data
            .map { it.getSettings().scheduleTempleUrl }
            .distinctUntilChanged()

    override val showOrdinancesReadyFlow: Flow<Boolean>
        get() = application.dataStore.data
            .map { it.getSettings().showOrdinancesReady }
            .distinctUntilChanged()

    override val emailSettingsFlow: Flow<EmailSettings?>
        get() = application.dataStore.data
            .map { it.getSettings().emailSettings }
            .distinctUntilChanged()

    /* Dev Settings */

    override val devSettingsFlow: Flow<DevConfigSettings>
        get() = application.dataStore.data
            .map {
                // The arguments are passed by position, so their order must match the
                // DevConfigSettings constructor.
                DevConfigSettings(
                    it.getDevMaintenanceMode(),
                    it.getDevFilesMaintenanceMode(),
                    it.getDevPhotoMaintenanceMode(),
                    it.getDevFinanceMaintenanceMode(),
                    it.getDevExpenseMaintenanceMode(),
                    it.getDevCalendarMaintenanceMode(),
                )
            }
            .distinctUntilChanged()

    /**
     * devMode is checked on each emission, so toggling dev mode affects only values emitted
     * afterwards. Outside dev mode the value comes from stored or bundled config.
     */
    override val financeMaintenanceFlow: Flow<Boolean>
        get() = application.dataStore.data
            .map { if (DevConfig.devMode) it.getDevFinanceMaintenanceMode() else it.getConfig().maintenanceFinance }
            .distinctUntilChanged()

    /**
     * Follows the same rule as financeMaintenanceFlow, using the expense flags.
     */
    override val expenseMaintenanceFlow: Flow<Boolean>
        get() = application.dataStore.data
            .map { if (DevConfig.devMode) it.getDevExpenseMaintenanceMode() else it.getConfig().maintenanceExpense }
            .distinctUntilChanged()

    override val classListExceptions: List<String>
        get() = settings.classListExceptions

    override val handbooksAndCallingsUrl: String
        get() = settings.handbooksAndCallingsUrl

    override val handbookLinkMinisteringInterviews: String
        get() = settings.handbookLinkMinisteringInterviews

    override val handbookLinkAttendance: String
        get() = settings.handbookLinkAttendance

    override val templeRecommendQuestionsLink: String
        get() = settings.templeRecommendQuestionsLink

    override val myCovenantPathLink: String
        get() = settings.myCovenantPathLink

    override val commitmentsForBaptismHelpLink: String
        get() = settings.commitmentsForBaptismHelpLink

    override val memberPresentHelpLink: String
        get() = settings.memberPresentHelpLink

    override val referralNameHelpLink: String
        get() = settings.referralNameHelpLink

    override val covenantPathProgressAssignedMissionariesEnabled: Boolean
        get() = settings.covenantPathProgressAssignedMissionariesEnabled

    override val shareReturningMembersWithMissionariesEnabled: Boolean
        get() = settings.shareReturningMembersWithMissionariesEnabled

    override val isTithingDeclarationsEnabled: Boolean
        get() = settings.tithingDeclarationsEnabled

    override val updateContactInfoUrl: String
        get() = settings.updateContactInfoUrl

    override val clerkMembershipCallings: List<String>
        get() = settings.clerkMembershipCallings

    override val comeFollowMeUrl: String
        get() = settings.comeFollowMeUrl

    override val moroniSixUrl: String
        get() = settings.moroniSixUrl

    override val visibilityInformationUrl: String
        get() = settings.visibilityInformationUrl

    override val digitalRecommendRotateInterval: Long
        get() = settings.digitalRecommendRotateInterval

    override val calendarUrl: String
        get() = settings.calendarUrl

    companion object {
        /**
         * Two retries after the first attempt, for three calls in total, with 500 ms before each
         * retry.
         */
        private const val RETRY_COUNT = 2
        private const val RETRY_DELAY = 500L
    }
}
