/*
 * Implements Analytics by forwarding events and screens to the LDSAnalytics registry, into which
 * init registers an Adobe strategy, a Firebase strategy or both, depending on config flags. Each
 * logEvent and logDevEvent call first runs updateDimensions. That method works in analyticScope to
 * compute the user type, a weekday bucket and the auto-update setting. It then pushes them, under
 * a lock on dimensions, as Adobe dimensions and Firebase user properties when the list is empty or
 * more than an hour has passed since the last run. The stake list is written separately as a
 * Firebase user property, blocking the caller while preferences are read.
 */
package org.valnoria.ldstools.analytics

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.Toast
import androidx.core.util.Pair
import co.touchlab.kermit.Logger
import com.adobe.marketing.mobile.LoggingMode
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.time.DayOfWeek
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.model.config.FeatureConfig
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.model.repository.feature.FeatureRepository
import org.valnoria.mobile.analytics.LDSAnalytics
import org.valnoria.mobile.analytics.adobe.AdobeStrategy
import org.valnoria.mobile.analytics.google.FirebaseStrategy

class DefaultAnalytics(
    private val application: Application,
    private val featureRepository: FeatureRepository,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val toolsConfig: ToolsConfig,
    featureConfig: FeatureConfig,
    private val analyticScope: CoroutineScope,
) : Analytics {

    /**
     * Wall-clock milliseconds of the last updateDimensions run. It stays 0 until the first
     * launched update finishes, so the first check sees a very large elapsed time.
     */
    private var lastDimensionsUpdate: Long = 0L
    /**
     * Also serves as the lock object guarding lastDimensionsUpdate and the dimension push.
     * clearDimensions empties it.
     */
    private val dimensions: MutableList<String> = mutableListOf()
    /**
     * Set only when googleAnalyticsEnabled is true; while it is null, updateFirebaseUserProperties
     * does nothing.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    init {
        // Adobe is registered when either the tools config or the feature config enables it, and
        // its queued events are sent right away.
        if (toolsConfig.adobeAnalyticsEnabled || featureConfig.isAdobeEnabled) {
            val adobeStrategy = AdobeStrategy(application, application.getString(R.string.adobe_key), LoggingMode.ERROR)
            adobeStrategy.eventScopeLevel = LDSAnalytics.ScopeLevel.BUSINESS
            LDSAnalytics.register(adobeStrategy)
            AdobeStrategy.sendEventsNow()
        }
        if (toolsConfig.googleAnalyticsEnabled) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(application).apply {
                LDSAnalytics.register(FirebaseStrategy(this))
            }
        }

        // Runs after registration, so the launched update already finds the Adobe strategy and
        // firebaseAnalytics when it pushes values.
        updateDimensions()

        LDSAnalytics.setLogLevel(LDSAnalytics.LogLevel.UPLOAD)
    }

    override fun upload() {
        AdobeStrategy.sendEventsNow()
    }

    override fun onNewIntent(activity: Activity, intent: Intent) {
    }

    override fun enableInAppNotifications(allow: Boolean) {
    }

    override fun logEvent(eventId: String, pair: Pair<String, Any>) {
        // Produces a one-entry map only when both halves of the pair are non-null, e.g.
        // Pair("count", 3) becomes {count=3}. Otherwise an empty map is logged.
        val params: Map<String, String> = pair.first?.let { name -> pair.second?.let { value -> mapOf(name to value.toString()) } }
            ?: emptyMap()
        logEvent(eventId, params)
    }

    override fun logEvent(eventId: String, attributes: Map<String, String>) {
        updateDimensions()
        LDSAnalytics.logEvent(eventId, attributes, LDSAnalytics.ScopeLevel.BUSINESS)
        logDebug(AnalyticsType.EVENT, eventId, attributes)
    }

    override fun logEvent(eventId: String) {
        updateDimensions()
        LDSAnalytics.logEvent(eventId, scopeLevel = LDSAnalytics.ScopeLevel.BUSINESS)
    }

    override fun logDevEvent(eventId: String) {
        updateDimensions()
        LDSAnalytics.logEvent(eventId, scopeLevel = LDSAnalytics.ScopeLevel.DEV)
    }

    override fun logDevEvent(eventId: String, attributes: Map<String, String>) {
        updateDimensions()
        LDSAnalytics.logEvent(eventId, attributes, LDSAnalytics.ScopeLevel.DEV)
        logDebug(AnalyticsType.EVENT, eventId, attributes)
    }

    /**
     * Unlike the event methods, screen logging does not trigger a dimension refresh.
     */
    override fun logScreen(screen: String) {
        LDSAnalytics.logScreen(screen)
        logDebug(AnalyticsType.SCREEN, screen, emptyMap())
    }

    private var debugToastAnalytics = false
    private var debugToastLong = false

    private enum class AnalyticsType {
        SCREEN,
        EVENT
    }

    /**
     * Builds messages such as "Analytics - EVENT open {a=b}". A null or empty map leaves the
     * params part empty, and nothing is shown unless debugToastAnalytics is true.
     */
    private fun logDebug(analyticsType: AnalyticsType, eventName: String, parameterMap: Map<String, String>?) {
        if (debugToastAnalytics) {
            val params = if (!parameterMap.isNullOrEmpty()) parameterMap.toString() else ""
            val message = "Analytics - ${analyticsType.name} $eventName $params"
            if (message.isNotBlank()) {
                Logger.d(message)
                Toast.makeText(application, message, if (debugToastLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun clearDimensions() {
        synchronized(dimensions) {
            dimensions.clear()
        }
        // The emptied list makes the next updateDimensions push values regardless of elapsed time,
        // and the stake property is recomputed at once.
        updateStakeProperty()
    }

    override fun updateDimensions() {
        // Values are gathered before taking the lock because reading the repository and the
        // preference flow suspends. Only the push and the timestamp update are serialized.
        analyticScope.launch {
            val userType = getAnalyticsUserType()
            val weekday = if (LocalDateTime.now().dayOfWeek == DayOfWeek.SUNDAY) {
                "Sunday"
            } else {
                "Monday through Saturday"
            }
            val autoUpdate = if (syncPreferenceDataSource.autoUpdateFlow.first()) "Enabled" else "Disabled"

            synchronized(dimensions) {
                // True when more than MAX_DIMENSION_TIME has elapsed, e.g. last run at 0 and now
                // at 3600001 ms. The timestamp below is reset on every run, even when nothing was
                // pushed.
                val useFirestore = System.currentTimeMillis() - lastDimensionsUpdate > MAX_DIMENSION_TIME
                if (dimensions.isEmpty() || useFirestore) {
                    updateAdobeDimensions(userType, weekday, autoUpdate)
                    updateFirebaseUserProperties(userType, weekday, autoUpdate)
                }
                lastDimensionsUpdate = System.currentTimeMillis()
            }
        }
    }

    private fun updateAdobeDimensions(
        userType: String,
        weekday: String,
        autoUpdate: String
    ) {
        // Returns without touching Adobe when the tools config flag is off. Otherwise the new map
        // is assigned to the registered strategy.
        if (!toolsConfig.adobeAnalyticsEnabled) return
        val dimensionsMap = mutableMapOf<String, String>()
        dimensionsMap["userType"] = userType
        dimensionsMap["weekday"] = weekday
        dimensionsMap["auto_update"] = autoUpdate

        getAdobeStrategy()?.dimensionsMap = dimensionsMap
    }

    private fun updateFirebaseUserProperties(
        userType: String,
        weekday: String,
        autoUpdate: String
    ) {
        firebaseAnalytics?.apply {
            setUserProperty("UserType", userType)
            setUserProperty("Weekday", weekday)
            setUserProperty("AutoUpdate", autoUpdate)
        }
    }

    override fun updateStakeProperty() {
        // runBlocking holds the calling thread until the parent-units flow emits its first value.
        val stakes = runBlocking { userPreferenceDataSource.getParentUnitsFlow().first() }
        // The prefix and suffix wrap every id in commas: [A, B] gives ",A,B," and an empty list
        // gives ",,".
        val stakeString = stakes.joinToString(",", ",", ",")
        Firebase.analytics.setUserProperty("Stake", stakeString)
    }

    override fun signOut() {
        Firebase.analytics.resetAnalyticsData()
    }

    private suspend fun getAnalyticsUserType(): String =
        coroutineScope {
            // Checks run in order, so a user with both leader and expanded access is reported as
            // Leader.
            when {
                featureRepository.hasLeaderAccess() -> "Leader"
                featureRepository.hasExpandedAccess() -> "Ward Council"
                else -> "Member"
            }
        }

    private fun getAdobeStrategy(): AdobeStrategy? {
        // Returns the first registered Adobe strategy, or null when init did not register one.
        return LDSAnalytics.getRegistered().filterIsInstance(AdobeStrategy::class.java).toList().firstOrNull()
    }

    companion object {
        private const val MAX_DIMENSION_TIME = 3600000L /* 1 hr */
    }
}
