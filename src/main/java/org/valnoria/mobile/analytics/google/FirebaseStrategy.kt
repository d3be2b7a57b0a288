/*
 * Forwards analytics events and screen views to Firebase Analytics, first filtering them by scope
 * level. Event names and parameter keys are rewritten into the form Firebase accepts: every
 * character that is not a letter, digit or underscore becomes an underscore, and the result is cut
 * to 40 characters. A screen is logged as Firebase's screen_view event, with the title under the
 * screen-name parameter. A console line is written only when the log level set through setLogLevel
 * is at or past EVENT.
 */
package org.valnoria.mobile.analytics.google

import android.os.Bundle
import co.touchlab.kermit.Logger
import com.google.firebase.analytics.FirebaseAnalytics
import org.valnoria.mobile.analytics.LDSAnalytics

/**
 * Sends the events and screens of LDSAnalytics to Google (Firebase) analytics. Firebase takes event
 * and parameter names of letters, digits and underscores only (at most 40 characters), so the
 * app's names are written in that form.
 */
class FirebaseStrategy(
    private val firebaseAnalytics: FirebaseAnalytics,
) : LDSAnalytics.Strategy {
    /**
     * These are compared by ordinal. A call whose scopeLevel has a higher ordinal than the level
     * set here is dropped without logging.
     */
    var eventScopeLevel: LDSAnalytics.ScopeLevel = LDSAnalytics.DEFAULT_EVENT_SCOPE_LEVEL
    var screenScopeLevel: LDSAnalytics.ScopeLevel = LDSAnalytics.DEFAULT_SCREEN_SCOPE_LEVEL
    private var logLevel = LDSAnalytics.LogLevel.NONE

    override fun logEvent(eventId: String, parameterMap: Map<String, String>, scopeLevel: LDSAnalytics.ScopeLevel) {
        if (scopeLevel.ordinal > eventScopeLevel.ordinal)
            return
        consoleLogMessage("logEvent($eventId)")
        firebaseAnalytics.logEvent(eventId.toFirebaseName(), parameterMap.toBundle())
    }

    override fun logScreen(screenTitle: String, parameterMap: Map<String, String>, scopeLevel: LDSAnalytics.ScopeLevel) {
        if (scopeLevel.ordinal > screenScopeLevel.ordinal)
            return
        consoleLogMessage("logScreen($screenTitle)")
        // The screen name is put after the parameters are copied. A parameter whose key becomes
        // the same name is therefore overwritten by the title.
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            parameterMap.toBundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, screenTitle) },
        )
    }

    override fun logError(errorMessage: String, errorClass: String, scopeLevel: LDSAnalytics.ScopeLevel) {
    }

    override fun setLogLevel(logLevel: LDSAnalytics.LogLevel, enableProviderLogging: Boolean) {
        this.logLevel = logLevel
    }

    private fun consoleLogMessage(message: String) {
        if (LDSAnalytics.LogLevel.EVENT.ordinal <= logLevel.ordinal) {
            Logger.d { message }
        }
    }

    /**
     * Two keys that convert to the same name share one Bundle entry, and the key met later in the
     * map's order wins.
     */
    private fun Map<String, String>.toBundle() = Bundle().also { bundle ->
        forEach { (key, value) -> bundle.putString(key.toFirebaseName(), value) }
    }

    /**
     * For example, "Sign In-Tap" becomes "Sign_In_Tap". A name longer than 40 characters keeps
     * only its first 40.
     */
    private fun String.toFirebaseName() = replace(Regex("[^A-Za-z0-9_]"), "_").take(MAX_NAME_LENGTH)

    companion object {
        private const val MAX_NAME_LENGTH = 40
    }
}
