/*
 * Runs the app's startup sequence once, when the view model is created, and reports the outcome as
 * one-shot events that the screen reads from eventChannel. The init block launches a single
 * coroutine on the default dispatcher. In order, that coroutine may wipe data, then sets HTTP
 * logging, fetches startup feature config, checks free space, sets up feedback remote config and
 * validates the databases. It then routes to the PIN prompt, the main screen or sign-in. The
 * no-space and database-link steps send an error event and end the coroutine early, and
 * performance markers bracket each stage.
 */
package org.valnoria.ldstools.ux.startup

import android.app.Application
import androidx.hilt.Assisted
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.ldsaccount.AuthenticationManager
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.config.FeatureConfig
import org.valnoria.ldstools.model.config.ToolsConfig
import org.valnoria.ldstools.model.data.feedback.FeedbackServerType
import org.valnoria.ldstools.model.db.DbUtil
import org.valnoria.ldstools.model.prefs.DevicePrefs
import org.valnoria.ldstools.model.prefs.SyncPrefs
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.security.SecurityManager
import org.valnoria.ldstools.model.sync.Sync
import org.valnoria.ldstools.model.webservice.LDSToolsServices
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.util.FileUtil
import org.valnoria.ldstools.util.PerformanceLog
import org.valnoria.ldstools.work.WorkScheduler
import org.valnoria.mobile.about.data.FeedbackLane
import org.valnoria.mobile.about.remoteconfig.feedback.FeedbackRemoteConfigSync
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.util.LdsStorageUtil
import timber.log.Timber

/**
 * savedStateHandle is not kept as a field; it is read only during construction, for the two flags
 * below.
 */
@Suppress("unused")
class StartupViewModel(
    private val application: Application,
    private val devicePrefs: DevicePrefs,
    private val prefs: Prefs,
    private val sync: Sync,
    private val fileUtil: FileUtil,
    @Named("startup") private val performanceLog: PerformanceLog,
    private val toolsConfig: ToolsConfig,
    private val workScheduler: WorkScheduler,
    private val authenticationManager: AuthenticationManager,
    private val ldsToolsServices: LDSToolsServices,
    private val ldsStorageUtil: LdsStorageUtil,
    private val securityManager: SecurityManager,
    private val httpLoggingInterceptor: HttpLoggingInterceptor,
    private val dbUtil: DbUtil,
    private val unitRepository: UnitRepository,
    private val syncPrefs: SyncPrefs,
    private val feedbackRemoteConfigSync: FeedbackRemoteConfigSync,
    private val featureConfig: FeatureConfig,
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Wall-clock start in milliseconds, set when the coroutine begins and subtracted at the end
     * for the elapsed-time log line.
     */
    private var perfTime = 0L

    /**
     * Only the receive side is exposed, so events can be sent only from inside this view model.
     */
    private val _eventChannel: ViewModelChannel<Event> = ViewModelChannel(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * A missing key defaults to false, so a plain launch neither forces a reset nor keeps the
     * proxy.
     */
    private val resetData: Boolean = savedStateHandle[RESET_DATA] ?: false
    private val keepProxy: Boolean = savedStateHandle[KEEP_PROXY] ?: false

    init {
        startup()
    }

    private fun startup() {
        viewModelScope.launch(Dispatchers.Default) {
            performanceLog.reset()
            perfTime = System.currentTimeMillis()
            performanceLog.startMarker("launch")
            Timber.i("=========== STARTING LDS TOOLS ===========")

            performanceLog.startMarker("Reset And DevMode")

            // Read before any reset so the proxy username can be written back after resetData
            // wipes the preferences; it stays null when keepProxy is false.
            val proxy: String? = if (keepProxy) {
                devicePrefs.getProxyUsername()
            } else null

            // Launching with RESET_DATA will clear out all data and preferences
            val devModeChange = devicePrefs.updateDevMode(application, toolsConfig)
            // Both updateDevMode and this check run before the test below, so they run on every
            // startup even when resetData is already true.
            val needToResetDataForUsage = securityManager.needToResetDataForUsage()
            if (resetData || devModeChange || needToResetDataForUsage) {
                Timber.d("Resetting Data [Intent $resetData] [DevMode $devModeChange] [SecurityUsage $needToResetDataForUsage]")
                // The async is not a child of viewModelScope, so clearing the view model does not
                // cancel a wipe that is under way; the immediate await still makes every later
                // step wait for it to finish.
                GlobalScope.async(Dispatchers.Default) {
                    // Clear out all the prefs and data
                    sync.cancel()
                    ldsToolsServices.resetData()
                    workScheduler.cancelClearDataWorkers("ClearDataWorker.Usage")
                    if (keepProxy) {
                        devicePrefs.setProxyUsername(proxy)
                    }
                }.await()
            }
            performanceLog.endMarker("Reset And DevMode")

            performanceLog.startMarker("Config and Security")
            // Applied after any reset, so a log level that was just wiped takes effect on this
            // launch.
            httpLoggingInterceptor.level(devicePrefs.getHttpLogLevel())
            Timber.d("Setting Http Log Level: ${devicePrefs.getHttpLogLevel()}")
            performanceLog.endMarker("Config and Security")

            featureConfig.fetchAndActivateStartup()

            performanceLog.startMarker("FreeSpace")
            // When space runs short, the "FreeSpace" marker is never ended and routing never
            // happens; the screen gets both sizes as formatted MB strings.
            if (!fileUtil.hasFreeSpace()) {
                val availableSpaceString = fileUtil.getAvailableFreeSpace()
                    .let { fileUtil.formatLongBytesToMbString(it) }
                // freeSpaceString carries the configured minimum from prefs, not the space that is
                // currently available.
                val freeSpaceString = prefs.getMinFreeSpace()
                    .let { fileUtil.formatLongBytesToMbString(it) }
                _eventChannel.sendAsync(
                    Event.ShowNoSpaceError(
                        availableSpaceString = availableSpaceString,
                        freeSpaceString = freeSpaceString,
                    )
                )
                return@launch
            }
            performanceLog.endMarker("FreeSpace")

            performanceLog.startMarker("Feed Back Remote Config")
            // The production feedback server's URL and credentials are used whatever the dev-mode
            // setting is.
            FeedbackServerType.PROD.let { prodFeedbackServer ->
                feedbackRemoteConfigSync.setup(
                    FeedbackLane(
                        configFileUrl = prodFeedbackServer.configFileUrl,
                        username = prodFeedbackServer.username,
                        password = prodFeedbackServer.password,
                    )
                )
            }
            performanceLog.endMarker("Feed Back Remote Config")

            try {
                performanceLog.startMarker("SDCard & DB Check")
                val packageName = "org.valnoria.ldstools"
                // A failure to load the native database library is reported by where the app is installed
                val status = try {
                    // When validateDatabases returns true, the user is signed out but the status
                    // is still SUCCESS, so startup carries on to routing.
                    if (dbUtil.validateDatabases()) {
                        authenticationManager.signOut()
                    }
                    LdsStorageUtil.SdCardBinaryStatus.SUCCESS
                } catch (e: UnsatisfiedLinkError) {
                    if (ldsStorageUtil.isInstalledOnSdCard(application.packageManager, packageName)) {
                        Timber.e(e, "%s cannot run from your SD Card", packageName)
                        LdsStorageUtil.SdCardBinaryStatus.ERROR_INSTALLED_UNSECURED_SDCARD
                    } else {
                        Timber.e(e, "%s failed to load the database.", packageName)
                        LdsStorageUtil.SdCardBinaryStatus.ERROR_OTHER
                    }
                }
                // Only SUCCESS reaches the else branch and closes the marker; each error status
                // sends its message and ends startup.
                when (status) {
                    LdsStorageUtil.SdCardBinaryStatus.ERROR_INSTALLED_UNSECURED_SDCARD -> {
                        _eventChannel.sendAsync(Event.ShowStartupError(StartupError(messageId = R.string.startup_unsupported_sdcard)))
                        return@launch
                    }

                    LdsStorageUtil.SdCardBinaryStatus.ERROR_OTHER -> {
                        _eventChannel.sendAsync(Event.ShowStartupError(StartupError(messageId = R.string.startup_database_link_failure)))
                        return@launch
                    }

                    else -> {
                        performanceLog.endMarker("SDCard & DB Check")
                    }
                }
            } catch (ex: Exception) {
                // Any other exception is only logged, and startup still goes on to route the user.
                Timber.e(ex, "StartupTask failed")
            }

            if (hasData()) {
                if (securityManager.isPinRequired()) {
                    _eventChannel.sendAsync(Event.ShowPinPrompt)
                } else {
                    _eventChannel.sendAsync(Event.ShowMainActivity)
                }
            } else {
                // This runs the same wipe as the reset branch, but inline in this coroutine. A
                // user who is signed in but has no recorded critical sync, or has no subscribed
                // units, is cleared and sent to sign-in.
                Timber.d("Not Signed In")
                // Clear out all the prefs and data
                sync.cancel()
                ldsToolsServices.resetData()
                workScheduler.cancelClearDataWorkers("ClearDataWorker.Usage")
                if (keepProxy) {
                    devicePrefs.setProxyUsername(proxy)
                }
                _eventChannel.sendAsync(Event.ShowSignInPage)
            }

            // For example, if perfTime was 1000 and the clock now reads 3500, the log shows 2500
            // ms.
            Timber.d("Startup Elapsed Time: %s ms", (System.currentTimeMillis() - perfTime))
            performanceLog.endMarker("launch")
            performanceLog.showStats("Launch stats")
        }
    }

    /**
     * Ends the flow after a no-space error by asking the screen to finish.
     */
    fun showNoSpaceErrorAcknowledged() {
        _eventChannel.sendAsync(Event.Finish)
    }

    /**
     * The checks short-circuit left to right, so the subscribed-unit count is queried only when
     * the user is signed in and a critical sync timestamp above zero has been stored.
     */
    private suspend fun hasData(): Boolean {
        return authenticationManager.isSignedIn() &&
                syncPrefs.getLastCriticalSync() > 0 &&
                unitRepository.getSubscribedCount() > 0
    }

    /**
     * Singleton objects carry no data; ShowNoSpaceError and ShowStartupError carry the values the
     * screen needs to display.
     */
    sealed class Event {
        class ShowNoSpaceError(val availableSpaceString: String, val freeSpaceString: String) : Event()
        object Finish : Event()
        object ShowSignInPage : Event()
        object ShowPinPrompt : Event()
        object ShowMainActivity : Event()
        class ShowStartupError(val error: StartupError) : Event()
        class StartSyncEvent(val refreshData: Boolean) : Event()
    }

    /**
     * messageId holds a string resource id, such as R.string.startup_unsupported_sdcard.
     */
    data class StartupError(val messageId: Int)

    /**
     * Keys read from SavedStateHandle during construction to set resetData and keepProxy.
     */
    companion object {
        const val RESET_DATA = "RESET_DATA"
        const val KEEP_PROXY = "KEEP_PROXY"
    }
}
