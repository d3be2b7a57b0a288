/*
 * Fetches the app's remote configuration, its maintenance status and its organization structure
 * from one config service, and keeps the results in memory. A lazily built Retrofit service does
 * the network calls, and loadConfig chooses the requests by the current network environment. When
 * a config download succeeds, it overwrites the URLs of the lazily created endpoint objects, which
 * start from values in prefsConfig. isInMaintenance reads the cached maintenance data, starts a
 * background load when none is cached, and asks checkMaintConfigUpdate to re-poll on a timer whose
 * last run is tracked in lastMaintenanceCheck.
 */
package org.valnoria.ldstools.webservice.config

import java.io.IOException

import kotlinx.coroutines.experimental.launch

import org.valnoria.ldstools.prefs.NetworkEnvironment
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.prefs.PrefsConfig
import org.valnoria.ldstools.webservice.ServerBaseEndpoint
import org.valnoria.ldstools.webservice.config.organization.DtoOrganizationStructure
import org.valnoria.ldstools.webservice.photo.ImageUploadMetadata
import org.valnoria.mobile.coroutine.CoroutineContextProvider
import org.valnoria.mobile.util.LdsNetworkUtil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

class LDSToolsConfig(
    private val prefs: Prefs,
    private val prefsConfig: PrefsConfig,
    private val networkUtil: LdsNetworkUtil,
    private val gsonConverterFactory: GsonConverterFactory,
    private val cc: CoroutineContextProvider
) {
    /**
     * Time in epoch milliseconds of the last maintenance fetch; zero makes the first timed check
     * due at once.
     */
    private var lastMaintenanceCheck = 0L

    /**
     * Built on first use, so the converter factory is needed only when a request is made.
     */
    private val ldsToolsConfigService: LDSToolsConfigService by lazy {
        Retrofit.Builder()
            .baseUrl(API_URL)
            .addConverterFactory(gsonConverterFactory)
            .build()
            .create(LDSToolsConfigService::class.java)
    }

    /**
     * Each endpoint starts from the URL held in prefsConfig, and loadConfig later replaces its url
     * in place, so holders of the same instance see the new value.
     */
    val directoryEndpoint: ServerBaseEndpoint by lazy { ServerBaseEndpoint(prefsConfig.directoryBaseUrl) }
    val htvtEndpoint: ServerBaseEndpoint by lazy { ServerBaseEndpoint(prefsConfig.htvtBaseUrl) }
    val calendarEndpoint: ServerBaseEndpoint by lazy { ServerBaseEndpoint(prefsConfig.calendarBaseUrl) }
    val clerkEndpoint: ServerBaseEndpoint by lazy { ServerBaseEndpoint(prefsConfig.clerkBaseUrl) }
    val mapsEndpoint: ServerBaseEndpoint by lazy { ServerBaseEndpoint(prefsConfig.mapsBaseUrl) }
    val annotationEndpoint: ServerBaseEndpoint by lazy { ServerBaseEndpoint(prefsConfig.annotationsBaseUrl) }
    val missionaryEndpoint: ServerBaseEndpoint by lazy { ServerBaseEndpoint(prefsConfig.missionaryBaseUrl) }
    val missionaryReferralEndpoint: ServerBaseEndpoint by lazy { ServerBaseEndpoint(prefsConfig.missionaryReferralBaseUrl) }
    val templeEndpoint: ServerBaseEndpoint by lazy { ServerBaseEndpoint(prefsConfig.templeBaseUrl) }
    val imageUploadMetadataLarge: ImageUploadMetadata by lazy { ImageUploadMetadata(prefsConfig.photoLargeConfig) }
    val imageUploadMetadataMedium: ImageUploadMetadata by lazy { ImageUploadMetadata(prefsConfig.photoMediumConfig) }
    val imageUploadMetadataThumbnail: ImageUploadMetadata by lazy { ImageUploadMetadata(prefsConfig.photoThumbConfig) }
    val ldsAccountEndpoint: ServerBaseEndpoint by lazy { ServerBaseEndpoint(prefsConfig.ldsAccountBaseUrl) }

    /**
     * Null until a successful download; resetConfig sets it back to null.
     */
    private var ldsToolsConfig: DtoLDSToolsConfig? = null
    /**
     * Filled only by loadConfig in PROD or UAT, or by the timed refresh in checkMaintConfigUpdate.
     */
    private var maintenanceConfig: DtoMaintenance? = null
    /**
     * Cached only after a successful fetch, so failed or empty fetches are retried on the next
     * call.
     */
    private var dtoOrganizationStructure: List<DtoOrganizationStructure>? = null

    fun isConfigLoaded() = ldsToolsConfig != null
    fun isMaintenanceLoaded() = maintenanceConfig != null
    /**
     * A call with no argument resolves to this overload rather than to the one with a default
     * parameter; both give the same result.
     */
    fun isInMaintenance(): Boolean = isInMaintenance(MaintenanceFlag.ALL)

    /**
     * Returns false when the ignore preference is set or nothing is cached yet. In the second case
     * a background load starts, so the caller gets a real answer only on a later call.
     */
    fun isInMaintenance(flag: MaintenanceFlag = MaintenanceFlag.ALL): Boolean {
        var inMaintenanceMode = false

        if (!prefs.isIgnoreMaintenanceMode) {
            if (maintenanceConfig == null) {
                loadConfigInBackground()
            } else {
                // ALL has no flag of its own, so it depends only on the overall
                // isInMaintenanceMode check below.
                inMaintenanceMode = when (flag) {
                    MaintenanceFlag.ALL -> false
                    MaintenanceFlag.MAPS -> maintenanceConfig?.maps ?: false
                    MaintenanceFlag.THUMBNAILS -> maintenanceConfig?.thumbnails ?: false
                    MaintenanceFlag.HTVT -> maintenanceConfig?.htvt ?: false
                }
                // May start an asynchronous refresh, which affects later calls and not this
                // result.
                checkMaintConfigUpdate()
                if (!inMaintenanceMode) {
                    // The overall maintenance flag applies to every feature flag, so for example
                    // MAPS returns true when maps is false but isInMaintenanceMode is true.
                    inMaintenanceMode = maintenanceConfig?.isInMaintenanceMode == true
                }
            }
        }

        return inMaintenanceMode
    }

    /**
     * Runs the request synchronously with execute, so it blocks the calling thread on the first
     * call and on every call until a fetch succeeds.
     */
    fun getOrganizationStructure(): List<DtoOrganizationStructure> {
        if (dtoOrganizationStructure == null) {
            try {
                val response = ldsToolsConfigService.organizationClass().execute()
                response?.let {
                    if (it.isSuccessful) {
                        dtoOrganizationStructure = it.body()
                    }
                }
            } catch (e: IOException) {
                Timber.e(e, "Failed to read getOrganizationStructure structure")
            }
        }

        // Returns an empty list after a failure or a null body.
        return dtoOrganizationStructure ?: emptyList()
    }

    /**
     * Runs synchronously and returns without doing anything when offline. Call it off the main
     * thread or use loadConfigInBackground.
     */
    fun loadConfig() {
        if (networkUtil.isConnected().not()) {
            return
        }

        var response: Response<DtoLDSToolsConfig>? = null
        var maintenanceResponse: Response<DtoMaintenance>? = null
        var ex: IOException? = null

        // The timestamp is set before the requests, so a slow or failed load still delays the next
        // timed maintenance check.
        lastMaintenanceCheck = System.currentTimeMillis() // Track when we last check config
        try {
            when (prefs.networkEnvironment) {
                NetworkEnvironment.PROD -> {
                    response = ldsToolsConfigService.ldsToolsConfig().execute()
                    // The maintenance request has its own try, so when it fails the config
                    // response already received is still applied. If the config request throws,
                    // the outer catch skips the maintenance request.
                    try {
                        maintenanceResponse = ldsToolsConfigService.maintenance().execute()
                    } catch (e: IOException) {
                        ex = e
                    }
                }
                NetworkEnvironment.UAT -> {
                    response = ldsToolsConfigService.ldsToolsConfigUat().execute()
                    try {
                        maintenanceResponse = ldsToolsConfigService.maintenanceUat().execute()
                    } catch (e: IOException) {
                        ex = e
                    }
                }
                // PROXY fetches only the config, so any maintenanceConfig already cached is kept.
                NetworkEnvironment.PROXY -> response = ldsToolsConfigService.ldsToolsConfigProxy().execute()
            }
        } catch (e: IOException) {
            ex = e
        }

        ex?.let {
            Timber.e(it, "Failed to read config files")
        }

        maintenanceResponse?.let {
            if (it.isSuccessful) {
                // The cached maintenance data changes only on success; an error response keeps the
                // earlier value.
                maintenanceConfig = it.body()
            } else {
                Timber.e(it.message())
            }
        }

        response?.let {
            if (it.isSuccessful) {
                ldsToolsConfig = it.body()
                // Overwrites the URL of every endpoint except the image metadata, then passes the
                // config to prefsConfig.saveConfig.
                ldsToolsConfig?.let { config ->
                    directoryEndpoint.url = config.directoryBaseUrl
                    htvtEndpoint.url = config.htvtBaseUrl
                    calendarEndpoint.url = config.calendarBaseUrl
                    clerkEndpoint.url = config.clerkBaseUrl
                    mapsEndpoint.url = config.mapsBaseUrl
                    annotationEndpoint.url = config.annotationBaseUrl
                    ldsAccountEndpoint.url = config.ldsAccountBaseUrl
                    missionaryEndpoint.url = config.missionaryBaseUrl
                    missionaryReferralEndpoint.url = config.missionaryReferralBaseUrl
                    templeEndpoint.url = config.templeBaseUrl
                    prefsConfig.saveConfig(config)
                }
            } else {
                Timber.e(it.message())
            }
        } ?: Timber.e(response?.message())
    }

    /**
     * Returns right away; the load runs on the common pool and its result is not reported to the
     * caller.
     */
    fun loadConfigInBackground() {
        launch(cc.commonPool) {
            loadConfig()
        }
    }

    /**
     * Re-fetches maintenance data every 5 minutes while any flag is true and every 15 minutes
     * otherwise. It uses the maintenance() call whatever the network environment is.
     */
    private fun checkMaintConfigUpdate() {
        val currentMillisTime = System.currentTimeMillis()
        if (maintenanceConfig?.htvt == true || maintenanceConfig?.maps == true || maintenanceConfig?.isInMaintenanceMode == true || maintenanceConfig?.thumbnails == true) {
            if (currentMillisTime > lastMaintenanceCheck + MAINTENANCE_DONE_CHECK_MINUTES) {
                // Refresh config since we are in maintenance
                Timber.i("Checking Maintenance NOW...")
                // The timestamp is updated before enqueueing, so calls made while the request is
                // in flight do not start another one.
                lastMaintenanceCheck = currentMillisTime

                ldsToolsConfigService.maintenance().enqueue(object : Callback<DtoMaintenance> {
                    override fun onResponse(call: Call<DtoMaintenance>, response: Response<DtoMaintenance>) {
                        // Retrofit gives a null body for an unsuccessful response. That clears
                        // maintenanceConfig, so the next isInMaintenance call triggers
                        // loadConfigInBackground.
                        maintenanceConfig = response.body()
                    }

                    override fun onFailure(call: Call<DtoMaintenance>, t: Throwable) {
                        Timber.e("Failed to read maintenance config. [" + t.message + "]")
                    }
                })

            }
        } else {
            if (currentMillisTime > lastMaintenanceCheck + MAINTENANCE_CHECK_MINUTES) {
                // Periodic refresh while not in maintenance
                Timber.i("Checking Maintenance NOW...")
                lastMaintenanceCheck = currentMillisTime
                ldsToolsConfigService.maintenance().enqueue(object : Callback<DtoMaintenance> {
                    override fun onResponse(call: Call<DtoMaintenance>, response: Response<DtoMaintenance>) {
                        maintenanceConfig = response.body()
                    }

                    override fun onFailure(call: Call<DtoMaintenance>, t: Throwable) {
                        Timber.e("Failed to read maintenance config. [" + t.message + "]")
                    }
                })
            }
        }
    }

    /**
     * Leaves the cached organization structure and the endpoint URLs as they are; the next
     * isInMaintenance call triggers a reload.
     */
    fun resetConfig() {
        ldsToolsConfig = null
        maintenanceConfig = null
    }

    enum class MaintenanceFlag {
        ALL, MAPS, THUMBNAILS, HTVT
    }

    companion object {
        private const val API_URL = "https://config.example/mobile/tools/"
        /**
         * Compared against millisecond timestamps, so 900000 is 15 minutes.
         */
        private const val MAINTENANCE_CHECK_MINUTES = 900000
        /**
         * Also in milliseconds, so 300000 is 5 minutes. This is the shorter interval, used while
         * maintenance is active.
         */
        private const val MAINTENANCE_DONE_CHECK_MINUTES = 300000
    }
}
