/*
 * Connects the app's analytics strategy interface to the Adobe mobile SDK. Construction binds the
 * SDK to the application, configures it by app ID, registers its extensions, and hooks activity
 * creation to dispatch a lifecycle dimensions map through Signal. Events and screens are filtered
 * by scope level, logged to the console according to logLevel, and sent with dimensionsMap and the
 * church account id entry merged into their parameters. Changes to dimensionsMap and
 * setChurchAccountId take effect on every later logEvent and logScreen call.
 */
package org.valnoria.mobile.analytics.adobe

import android.app.Activity
import android.app.Application
import android.os.Bundle
import co.touchlab.kermit.Logger
import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Assurance
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.UserProfile
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.valnoria.mobile.analytics.LDSAnalytics

class AdobeStrategy(
    application: Application,
    applicationId: String,
    adobeLoggingLevel: LoggingMode? = null,
    getLifecycleDimensionsMap: (suspend () -> Map<String, String>)? = null,
): LDSAnalytics.Strategy, CoroutineScope {

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope. The launch below names
     * Dispatchers.Main, which replaces Unconfined for that block.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Unconfined + SupervisorJob()
    private var logLevel = LDSAnalytics.LogLevel.NONE

    /**
     * Calls whose scope level has a higher ordinal than this are dropped.
     */
    var eventScopeLevel: LDSAnalytics.ScopeLevel = LDSAnalytics.DEFAULT_EVENT_SCOPE_LEVEL
    var screenScopeLevel: LDSAnalytics.ScopeLevel = LDSAnalytics.DEFAULT_SCREEN_SCOPE_LEVEL
    var dimensionsMap = mapOf<String, String>()
    /**
     * Holds at most one entry, under CHURCH_ACCOUNT_ID_KEY.
     */
    private val churchAccountIdMap = mutableMapOf<String, String>()

    companion object {
        private const val CHURCH_ACCOUNT_ID_KEY = "ca"

        // Makes the SDK send its queued hits now instead of waiting to batch them.
        fun sendEventsNow() {
            Analytics.sendQueuedHits()
        }

        /**
         * Passes the number of hits in Adobe Analytics' internal queue to [callback].
         */
        fun getEventCount(callback: AdobeCallback<Long>) {
            Analytics.getQueueSize(callback)
        }
    }

    init {
        MobileCore.setApplication(application)
        adobeLoggingLevel?.let { MobileCore.setLogLevel(it) }
        // An exception in configuration or registration is logged and swallowed. When that
        // happens, the activity callback below is never registered.
        try {
            MobileCore.configureWithAppID(applicationId)
            MobileCore.registerExtensions(listOf(
                Analytics.EXTENSION,
                Identity.EXTENSION,
                Lifecycle.EXTENSION,
                Signal.EXTENSION,
                UserProfile.EXTENSION,
                Assurance.EXTENSION,
            )) { Logger.d { "AEP Mobile SDK is initialized" } }
            // Sends the lifecycle dimensions, with the launching intent's URI, when an activity is created
            application.registerActivityLifecycleCallbacks(object : EmptyActivityLifecycleCallbacks() {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    // If the launching intent has no data URI, intent is null. The map entry at
                    // INTENT_URI then holds the string "null".
                    val intent = activity.intent?.data?.also {
                        Logger.d { "Saving intent URI: $it" }
                    }
                    launch(Dispatchers.Main) {
                        // If no supplier was given, nothing is dispatched. The supplied map is
                        // copied so the added URI entry never changes the caller's map.
                        getLifecycleDimensionsMap?.invoke()
                            ?.toMutableMap()
                            ?.also {
                                it[Lifecycle.INTENT_URI] = intent.toString()
                            }
                            ?.also {
                                Signal.dispatchSignal(application.applicationContext, it)
                                    { e -> Logger.e(e) { "Error setting dimensions" } }
                            }
                    }
                }
            })
        }
        catch (e: Exception) {
            Logger.e(e) {"Failed to register AdobeStrategy"}
        }
    }

    override fun logEvent(eventId: String, parameterMap: Map<String, String>, scopeLevel: LDSAnalytics.ScopeLevel) {
        // Compares ordinals. With eventScopeLevel at ordinal 1, calls at ordinals 0 and 1 pass and
        // ordinal 2 returns early.
        if (scopeLevel.ordinal > eventScopeLevel.ordinal)
            return

        consoleLogMessage(LDSAnalytics.LogLevel.EVENT, "logEvent($eventId)")
        consoleLogParameterMap(parameterMap)

        // The right-hand map wins on duplicate keys. A "ca" key in parameterMap or dimensionsMap
        // is therefore replaced by the church account id when one is set.
        MobileCore.trackAction(eventId, parameterMap + dimensionsMap + churchAccountIdMap)
    }

    override fun logScreen(screenTitle: String, parameterMap: Map<String, String>, scopeLevel: LDSAnalytics.ScopeLevel) {
        if (scopeLevel.ordinal > screenScopeLevel.ordinal)
            return

        consoleLogMessage(LDSAnalytics.LogLevel.EVENT, "logScreen($screenTitle)")

        MobileCore.trackState(screenTitle, parameterMap + dimensionsMap + churchAccountIdMap)
    }

    override fun logError(errorMessage: String, errorClass: String, scopeLevel: LDSAnalytics.ScopeLevel) {
    }

    override fun setLogLevel(logLevel: LDSAnalytics.LogLevel, enableProviderLogging: Boolean) {
        this.logLevel = logLevel
    }

    private fun consoleLogMessage(level: LDSAnalytics.LogLevel, message: String) {
        // Logs only when the message level's ordinal does not exceed the configured level's
        // ordinal.
        if (level.ordinal <= logLevel.ordinal) {
            Logger.d { message }
        }
    }

    private fun consoleLogParameterMap(parameterMap: Map<String, String>) {
        // Individual parameters are printed only at VERBOSE or above.
        if (logLevel.ordinal >= LDSAnalytics.LogLevel.VERBOSE.ordinal) {
            parameterMap.keys.forEach{ key ->
                consoleLogMessage(LDSAnalytics.LogLevel.VERBOSE, "  $key:${parameterMap[key]}")
            }
        }
    }

    fun setChurchAccountId(churchAccountId: String?) {
        // A null or blank id removes the entry, so later hits carry no account id. Any other value
        // replaces the previous one.
        if (churchAccountId.isNullOrBlank()) {
            if (churchAccountIdMap.isNotEmpty())
                churchAccountIdMap.clear()
        }
        else {
            churchAccountIdMap[CHURCH_ACCOUNT_ID_KEY] = churchAccountId
        }
    }
}
