/*
 * Holds device-level preferences in the "dev_prefs" container, with each property delegated to a
 * PrefsContainer pref. Several of these prefs mirror their value into a StateFlow that callers can
 * observe. updateDevMode reads developer info for the package, sets devMode, the HTTP log level
 * and the file log limit from it, and when no info comes back it resets both values and forces the
 * config lane to BuildConfig.DEFAULT_LANE. initLiveData seeds the flows from the stored values at
 * creation and again on onCleared, and applyTheme turns the stored theme string into a night mode.
 */
package org.valnoria.ldstools.model.prefs

import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.dev.library.HttpLogLevel
import org.valnoria.dev.library.MobileDevUtil
import org.valnoria.ldstools.BuildConfig
import org.valnoria.ldstools.model.config.ToolsConfig
import org.valnoria.ldstools.prefs.ClassMemberSortTypePref
import org.valnoria.mobile.log.FileLoggingTree
import org.valnoria.mobile.prefs.PrefsContainer
import timber.log.Timber

@Singleton
class DevicePrefs @Inject constructor(
    private val fileLoggingTree: FileLoggingTree,
) : PrefsContainer(NAME) {

    /**
     * Starts at NAME only until the init block overwrites it with the stored value.
     */
    private val _classMemberSortTypeFlow = MutableStateFlow(ClassMemberSortTypePref.NAME)
    val classMemberSortTypeFlow: StateFlow<ClassMemberSortTypePref>
        get() = _classMemberSortTypeFlow

    private val _devModeFlow = MutableStateFlow(false)
    val devModeFlow: StateFlow<Boolean> = _devModeFlow

    private val _devMaintenanceModeFlow = MutableStateFlow(false)
    val devMaintenanceModeFlow: StateFlow<Boolean> = _devMaintenanceModeFlow

    private val _devPhotoMaintenanceModeFlow = MutableStateFlow(false)
    val devPhotoMaintenanceModeFlow: StateFlow<Boolean> = _devPhotoMaintenanceModeFlow

    /**
     * The setter is private, so only updateDevMode changes this value, and afterUpdate mirrors
     * each new value into _devModeFlow.
     */
    var devMode: Boolean by PrefsContainer.SharedPref(
        defaultValue = false,
        key = DEV_MODE,
        afterUpdate = { _devModeFlow.value = it }
    )
        private set
    var httpLogLevel: HttpLoggingInterceptor.Level by PrefsContainer.SharedPref(
        defaultValue = HttpLoggingInterceptor.Level.BASIC,
        key = HTTP_LOG_LEVEL,
        transformer = HttpLogLevelTransformer
    )
        private set
    var proxyUsername: String? by PrefsContainer.NullableStringPref(
        key = PROXIED_USER
    )
    var classMemberSortType: ClassMemberSortTypePref by PrefsContainer.SharedPref(
        defaultValue = ClassMemberSortTypePref.NAME,
        key = "CLASS_MEMBER_SORT_TYPE",
        transformer = ClassMemberSortTypeTransformer,
        liveData = _classMemberSortTypeFlow
    )
    /**
     * Writing a new theme at once reapplies the night mode through applyTheme.
     */
    var systemTheme: String by PrefsContainer.SharedPref(
        defaultValue = "SYSTEM_DEFAULT",
        key = "systemTheme",
        afterUpdate = { applyTheme() }
    )

    var devMaintenanceMode: Boolean by PrefsContainer.SharedPref(
        defaultValue = false,
        key = "devMaintenanceMode",
        liveData = _devMaintenanceModeFlow
    )
    var devPhotoMaintenanceMode: Boolean by PrefsContainer.SharedPref(
        defaultValue = false,
        key = "devPhotoMaintenanceMode",
        liveData = _devPhotoMaintenanceModeFlow
    )
    var maxUnitSubscriptions: Int by PrefsContainer.SharedPref(defaultValue = 35, key = "maxUnitSubscriptions")
    var workSchedulerVersion: Int by PrefsContainer.SharedPref(defaultValue = 0, key = "workSchedulerVersion")

    @Synchronized
    fun updateDevMode(context: Context, toolsConfig: ToolsConfig): Boolean {
        val oldDevMode = devMode
        val devInfo = MobileDevUtil.requestDevInfo(context, "org.valnoria.ldstools", false)
        return if (devInfo != null) {
            Timber.i("devMode: [${devInfo.devModeEnabled} expire: [${Instant.ofEpochMilli(devInfo.expireTs)}]")
            // Dev mode needs both the enabled flag and an unexpired grant, so an enabled grant
            // that has expired still turns it off.
            val mode = devInfo.devModeEnabled && !devInfo.isExpired
            if (!oldDevMode && mode) {
                Timber.i("Enabling Dev Mode")
            } else if (devMode && !mode) {
                Timber.i("Disabling Dev Mode")
            }
            devMode = mode
            // Any level outside the three mapped ones falls back to BASIC.
            httpLogLevel = when (devInfo.httpLogLevel) {
                HttpLogLevel.BASIC -> HttpLoggingInterceptor.Level.BASIC
                HttpLogLevel.HEADERS -> HttpLoggingInterceptor.Level.HEADERS
                HttpLogLevel.BODY -> HttpLoggingInterceptor.Level.BODY
                else -> HttpLoggingInterceptor.Level.BASIC
            }
            // 5 * 1024 * 1024 = 5,242,880, against 100 * 1024 = 102,400 on the non-dev path.
            fileLoggingTree.setLimit(5 * 1024 * 1024)
            false
        } else {
            devMode = false
            httpLogLevel = HttpLoggingInterceptor.Level.BASIC
            // Example: with dev mode already off and the lane at the default, nothing is reset and
            // the method returns false. Otherwise the lane is forced back to the default and the
            // method returns true, and "Disabling Dev Mode" is logged even if only the lane
            // differed.
            if (oldDevMode || toolsConfig.networkEnvironment != BuildConfig.DEFAULT_LANE) {
                toolsConfig.networkEnvironment = BuildConfig.DEFAULT_LANE
                Timber.i("Disabling Dev Mode")
                true
            } else {
                fileLoggingTree.setLimit(100 * 1024)
                false
            }
        }
    }

    init {
        initLiveData()
    }

    /**
     * Reseeds each flow from its current preference value, then lets PrefsContainer run its own
     * onCleared.
     */
    override fun onCleared() {
        initLiveData()
        super.onCleared()
    }

    /**
     * Only these four flows are seeded here. Until this runs, they hold their hard-coded initial
     * values.
     */
    private fun initLiveData() {
        _classMemberSortTypeFlow.value = classMemberSortType
        _devModeFlow.value = devMode
        _devMaintenanceModeFlow.value = devMaintenanceMode
        _devPhotoMaintenanceModeFlow.value = devPhotoMaintenanceMode
    }

    fun applyTheme() {
        // Any value other than LIGHT or DARK, including the SYSTEM_DEFAULT default, follows the
        // system theme on API 29 (Q) and later. Older versions use battery-saver-driven night mode
        // instead.
        val mode = when (systemTheme) {
            "LIGHT" -> AppCompatDelegate.MODE_NIGHT_NO
            "DARK" -> AppCompatDelegate.MODE_NIGHT_YES
            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM else AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
        }
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    companion object {
        /**
         * HTTP_LOG_LEVEL is public, while the DEV_MODE and PUID keys stay private to this class.
         */
        const val NAME = "dev_prefs"
        const val HTTP_LOG_LEVEL = "HTTP_LOG_LEVEL"
        private const val DEV_MODE = "DEV_MODE"
        private const val PROXIED_USER = "PUID"
    }
}
