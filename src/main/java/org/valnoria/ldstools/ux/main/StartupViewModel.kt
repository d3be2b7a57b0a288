/*
 * Runs the app's startup sequence and publishes the outcome as state flows. startup() launches
 * setup() in viewModelScope; an atomic flag stops a second run while one is active. setup() may
 * first reset data on the application scope, then sets up feature and feedback config. When no
 * synced data exists it checks free space, then it validates the databases. Failures go to
 * errorFlow as a StartupError. Flags kept in SavedStateHandle steer the reset and sign-out, and
 * resetError() clears both flows so startup can run again.
 */
package org.valnoria.ldstools.ux.main

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldstools.core.common.FileUtil
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.model.config.FeatureConfig
import org.valnoria.ldstools.model.data.feedback.FeedbackServerType
import org.valnoria.ldstools.model.db.DbUtil
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.ldstools.model.security.SecurityManager
import org.valnoria.ldstools.model.sync.SyncRepository
import org.valnoria.ldstools.model.sync.ToolsSync
import org.valnoria.ldstools.model.webservice.LDSToolsServices
import org.valnoria.ldstools.util.UpdateUtil
import org.valnoria.ldstools.work.WorkScheduler
import org.valnoria.mobile.about.data.FeedbackLane
import org.valnoria.mobile.about.remoteconfig.feedback.FeedbackRemoteConfigSync
import org.valnoria.mobile.delegate.savedState
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.util.LdsStorageUtil

@HiltViewModel
class StartupViewModel @Inject constructor(
    private val application: Application,
    private val settingsRepository: SettingsRepository,
    private val securityManager: SecurityManager,
    private val sync: ToolsSync,
    private val ldsToolsServices: LDSToolsServices,
    private val workScheduler: WorkScheduler,
    private val featureConfig: FeatureConfig,
    private val feedbackRemoteConfigSync: FeedbackRemoteConfigSync,
    private val ldsStorageUtil: LdsStorageUtil,
    private val dbUtil: DbUtil,
    private val unitRepository: UnitRepository,
    private val syncRepository: SyncRepository,
    private val authenticationManager: AuthenticationManager,
    private val fileUtil: FileUtil,
    @param:ApplicationScope private val appScope: CoroutineScope,
    updateUtil: UpdateUtil,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _isReadyFlow = MutableStateFlow(false)
    val isReadyFlow = _isReadyFlow.asStateFlow()

    private val _errorFlow = MutableStateFlow<StartupError?>(null)
    val errorFlow = _errorFlow.asStateFlow()

    /**
     * True only when setup finished with no error. setup() returns normally after it sets an
     * error, so isReadyFlow alone turns true even on failure. This combined value is what shows a
     * real success, and SharingStarted.Eagerly keeps it up to date from construction.
     */
    val startupCompleteFlow = combine(
        _isReadyFlow,
        _errorFlow,
    ) { isReady, error ->
        isReady && error == null
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val showUpdateDialog = updateUtil.getShowUpdateDialogFlow()
        .stateInDefault(viewModelScope, null)

    /**
     * Checking isReadyFlow in startup() does not stop two quick calls from both launching. The
     * second coroutine then fails compareAndSet and exits.
     */
    private val running = AtomicBoolean(false)

    /**
     * Each flag is delegated to savedStateHandle under its companion key, with false as the
     * default, so writing one updates the handle.
     */
    private var resetData by savedStateHandle.savedState(false, RESET_DATA)
    internal val signOut by savedStateHandle.savedState(false, SIGN_OUT)
    private var keepProxy by savedStateHandle.savedState(false, KEEP_PROXY)
    var pinLaunched by savedStateHandle.savedState(false, PIN_LAUNCHED)
    var createFinished by savedStateHandle.savedState(false, CREATE_FINISHED)

    fun startup() {
        // After resetError() sets this back to false, a later call runs setup again.
        if (_isReadyFlow.value) return

        viewModelScope.launch {
            // Ensure only one startup task can run at a time
            if (!running.compareAndSet(false, true)) return@launch

            try {
                setup()
                _isReadyFlow.value = true
            } finally {
                running.set(false)
            }
        }
    }

    private suspend fun setup() {
        // Read before any reset so resetData can write the proxy username back afterwards. It is
        // null unless keepProxy is set.
        val proxy = if (keepProxy) settingsRepository.getProxyUsername() else null

        val devMode = settingsRepository.updateDevMode(application)
        val securityUsage = securityManager.needToResetDataForUsage()

        // Any one of the four triggers resets data. Only securityUsage or signOut also signs the
        // user out; an intent or dev-mode reset keeps the session.
        if (resetData || devMode || securityUsage || signOut) {
            Logger.d { "Resetting Data [Intent $resetData] [DevMode $devMode] [SecurityUsage $securityUsage] [SignOut $signOut]" }
            // Runs on the app-wide scope, so the reset is not tied to viewModelScope. The
            // resetData flag is cleared as soon as the job starts, before await, so a recreated
            // ViewModel will not reset again.
            appScope.async {
                resetData(proxy = proxy, signOut = securityUsage || signOut)
            }
                .also { resetData = false }
                .await()
        }

        featureConfig.fetchAndActivateStartupAsync()

        val default = FeedbackServerType.PROD
        feedbackRemoteConfigSync.setup(FeedbackLane(default.configFileUrl, default.username, default.password))

        // Free space is checked only when the app lacks data, for example when the last sync time
        // is 0 or there are no subscriptions.
        if (!hasData()) {
            val hasSpace = checkFreespace()
            if (!hasSpace) return
        }

        val isValid = validateDatabases()
        if (!isValid) return

        // Reached only when every check passed; each early return leaves keepProxy set.
        if (keepProxy) keepProxy = false
    }

    private fun checkFreespace(): Boolean {
        if (!fileUtil.hasFreeSpace()) {
            val spaceMbString = fileUtil.formatLongBytesToMbString(fileUtil.getAvailableFreeSpace())
            // 15 MB
            val needSpaceMbString = fileUtil.formatLongBytesToMbString(FileUtil.DEFAULT_MIN_FREE_SPACE)
            _errorFlow.value = StartupError.NotEnoughSpace(spaceMbString, needSpaceMbString)
            return false
        }
        return true
    }

    private suspend fun validateDatabases(): Boolean {
        try {
            val status = try {
                // Invalid databases sign the user out but still count as SUCCESS, so startup goes
                // on.
                if (!dbUtil.validateDatabases()) {
                    Logger.d { "DBs Invalid" }
                    authenticationManager.signOut()
                }
                LdsStorageUtil.SdCardBinaryStatus.SUCCESS
            } catch (e: UnsatisfiedLinkError) {
                if (ldsStorageUtil.isInstalledOnSdCard(application.packageManager, "org.valnoria.ldstools")) {
                    Logger.e(e) { "org.valnoria.ldstools" + " cannot run from your SD Card" }
                    LdsStorageUtil.SdCardBinaryStatus.ERROR_INSTALLED_UNSECURED_SDCARD
                } else {
                    Logger.e(e) { "org.valnoria.ldstools" + " failed to load the database." }
                    LdsStorageUtil.SdCardBinaryStatus.ERROR_OTHER
                }
            }

            var isSuccess = true
            when (status) {
                LdsStorageUtil.SdCardBinaryStatus.ERROR_INSTALLED_UNSECURED_SDCARD -> {
                    _errorFlow.value = StartupError.UnsecuredSdCard
                    isSuccess = false
                }

                LdsStorageUtil.SdCardBinaryStatus.ERROR_OTHER -> {
                    _errorFlow.value = StartupError.DbLinkFailed
                    isSuccess = false
                }

                else -> Unit
            }

            return isSuccess
        } catch (e: Exception) {
            Logger.e(e) { "Startup Task Failed" }
            return false
        }
    }

    /**
     * Determine if the App has data populated
     */
    private suspend fun hasData(): Boolean {
        // Both a recorded sync time above 0 and at least one subscribed unit are needed.
        val hasSynced = syncRepository.getLastSyncTime() > 0L
        val hasSubscriptions = unitRepository.getSubscribedCount() > 0
        Logger.d { "Has Synced: $hasSynced Subscribed: $hasSubscriptions" }
        return hasSynced && hasSubscriptions
    }

    internal suspend fun resetData(proxy: String?, signOut: Boolean) {
        // Sync is cancelled before the data service resets, and the pending usage clear-data work
        // is cancelled after it.
        sync.cancel()
        ldsToolsServices.resetData(signOut)
        workScheduler.cancelClearDataWorkers("ClearDataWorker.Usage")

        // Restores the proxy captured in setup(). It is skipped when keepProxy is false.
        if (keepProxy) {
            settingsRepository.setProxyUsername(proxy)
        }
    }

    fun resetError() {
        // Clearing both values lets the early-return check in startup() pass, so startup can be
        // retried.
        _isReadyFlow.value = false
        _errorFlow.value = null
    }


    /**
     * Keys under which the saved-state flags are stored in SavedStateHandle.
     */
    companion object {
        const val RESET_DATA = "RESET_DATA"
        const val SIGN_OUT = "SIGN_OUT"
        const val KEEP_PROXY = "KEEP_PROXY"
        const val PIN_LAUNCHED = "PIN_LAUNCHED"
        const val CREATE_FINISHED = "CREATE_FINISHED"
    }
}
