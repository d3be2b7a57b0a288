/*
 * Exposes feature flags read from Firebase Remote Config, with defaults from an XML resource and a
 * 10-second fetch timeout applied at construction. Each flag getter reads the active value on
 * every access, so a flag changes only after an activate call. fetchAndActivateStartup is the path
 * that updates the flags, and reset clears all values before reapplying the defaults and settings.
 */
package org.valnoria.ldstools.model.config

import co.touchlab.kermit.Logger
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import dagger.Reusable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.mobile.coroutine.processScope

@Reusable
class FeatureConfig @Inject constructor(
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
) {

    /**
     * This is a getter, not a stored field, so each access calls Firebase.remoteConfig rather than
     * keeping one instance.
     */
    private val remoteConfig get() = Firebase.remoteConfig

    init {
        with(remoteConfig) {
            setDefaultsAsync(R.xml.feature_config_defaults)
            setConfigSettingsAsync(getSettings())
        }
    }

    private fun getSettings() = remoteConfigSettings {
        fetchTimeoutInSeconds = 10L
    }

    val isGeneralNotificationsEnabled: Boolean
        get() = remoteConfig.getBoolean("generalNotifications")

    val isLeaderNotificationsEnabled: Boolean
        get() = remoteConfig.getBoolean("leaderNotifications")

    val isPaymentRequestsEnabled: Boolean
        get() = remoteConfig.getBoolean("paymentRequests")

    val isRecordOrdinationsEnabled: Boolean
        get() = remoteConfig.getBoolean("recordOrdinations")

    val isMissionLeaderDirectoryEnabled: Boolean
        get() = remoteConfig.getBoolean("missionLeaderDirectory")

    val isExpensesEnabled: Boolean
        get() = remoteConfig.getBoolean("expenses")

    val isMoveRecordsEnabled: Boolean
        get() = remoteConfig.getBoolean("moveRecords")

    val isAdobeEnabled: Boolean
        get() = remoteConfig.getBoolean("adobeAdditionalAnalyticsEnabled")

    /**
     * Returns true when either finance flag is on; for example, payments off and expenses on gives
     * true.
     */
    fun areFinancesEnabled(): Boolean = isPaymentRequestsEnabled || isExpensesEnabled

    fun reset() {
        with(remoteConfig) {
            // Defaults and settings are reapplied only after the reset completes, because applying
            // them earlier would be wiped by the reset.
            reset().addOnCompleteListener {
                setDefaultsAsync(R.xml.feature_config_defaults)
                setConfigSettingsAsync(getSettings())
            }
        }
    }

    /**
     * Fetches without activating, so the getters keep returning the old values until a later
     * activate.
     */
    fun fetch() {
        remoteConfig.fetch()
    }

    fun fetchAndActivateStartupAsync(): Deferred<Boolean> = processScope.async {
        fetchAndActivateStartup()
    }

    suspend fun fetchAndActivateStartup(): Boolean = withContext(Dispatchers.IO) {
        try {
            with(Firebase.remoteConfig) {
                // Activates values fetched on an earlier run first, so the flags reflect them even
                // if the fetch below fails.
                activate().await()
                // In dev mode, fetch with a short minimum interval so flag changes show up quickly
                if (devicePreferenceDataSource.devModeFlow.first()) {
                    // Five minutes converts to 300 seconds of minimum fetch interval; the
                    // following activate makes the values live, and its Boolean becomes the
                    // result.
                    fetch(TimeUnit.MINUTES.toSeconds(5)).await()
                    activate().await()
                } else {
                    // Uses the library's default minimum interval, and its Boolean becomes the
                    // function's result.
                    fetchAndActivate().await()
                }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to update Feature Flags" }
            // A failure in activating, fetching or reading dev mode yields false instead of
            // propagating.
            false
        }
    }

    /**
     * Builds a bulleted text of flag values that includes only the expense flag.
     */
    fun showAllValues() = """
            * Expense: $isExpensesEnabled
        """.trimIndent()
}
