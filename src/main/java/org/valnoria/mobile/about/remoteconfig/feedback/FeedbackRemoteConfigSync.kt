/*
 * Keeps the feedback settings in AboutRemoteConfigPrefs in step with a FeedbackLane and a remote
 * JSON config. setup stores the lane's config URL and credentials, and launches a sync on
 * processScope when the URL changed. The sync runs on the IO dispatcher and saves the fetched base
 * URL only when it is non-blank. Failures are logged and swallowed, so the saved prefs are kept.
 */
package org.valnoria.mobile.about.remoteconfig.feedback

import android.content.Context
import co.touchlab.kermit.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valnoria.mobile.about.data.FeedbackLane
import org.valnoria.mobile.about.remoteconfig.AboutRemoteConfigPrefs
import org.valnoria.mobile.about.remoteconfig.AbstractRemoteConfigSync
import org.valnoria.mobile.coroutine.processScope

class FeedbackRemoteConfigSync(context: Context) : AbstractRemoteConfigSync(context) {

    private val aboutRemoteConfigPrefs = AboutRemoteConfigPrefs(context)

    fun setup(feedbackLane: FeedbackLane) {
        // A changed URL starts a sync even when the new one is blank. The blank URL is not saved,
        // so the sync uses the previously saved URL.
        if (aboutRemoteConfigPrefs.feedbackRemoteConfigUrl != feedbackLane.configFileUrl) {
            if (feedbackLane.configFileUrl.isNotBlank()) {
                aboutRemoteConfigPrefs.feedbackRemoteConfigUrl = feedbackLane.configFileUrl
            }
            processScope.launch { syncFeedbackIfExpired() }
        }
        // Credentials are overwritten on every call, whether or not the URL changed.
        aboutRemoteConfigPrefs.feedbackUsername = feedbackLane.encryptedUsername
        aboutRemoteConfigPrefs.feedbackPassword = feedbackLane.encryptedPassword
    }

    internal suspend fun syncFeedbackIfExpired() {
        withContext(Dispatchers.IO) {
            if (isConnected()) {
                Logger.d { "Starting sync for feedback remote config" }
                try {
                    // The URL is read from prefs when the sync runs, so it is the latest non-blank
                    // URL that setup saved.
                    val feedbackRemoteConfigDto = requestConfig(aboutRemoteConfigPrefs.feedbackRemoteConfigUrl, FeedbackRemoteConfigDto.serializer())
                    saveRemoteConfigResult(feedbackRemoteConfigDto)
                    Logger.d { "Finished syncing feedback remote config" }
                } catch (e: Exception) {
                    Logger.e(e) { "Unable to refresh feedback remote config" }
                }
            } else {
                Logger.d { "Feedback sync skipped" }
            }
        }
    }

    private fun saveRemoteConfigResult(feedbackRemoteConfigDto: FeedbackRemoteConfigDto?): Boolean {
        // Only a non-null, non-blank base URL passes this check, which the !! below relies on.
        // Otherwise the method returns false and the stored URL is left as it was.
        if (feedbackRemoteConfigDto?.feedbackBaseUrl.isNullOrBlank().not()) {
            aboutRemoteConfigPrefs.feedbackBaseUrl = feedbackRemoteConfigDto!!.feedbackBaseUrl!!
            return true
        }
        return false
    }

    companion object {
        @Deprecated("Use FeedbackLane variant instead", ReplaceWith("ProdFeedbackLane or StageFeedbackLane"))
        const val FEEDBACK_CONFIG_URL_PROD = "https://config-cdn.example/mobile/config/android/v1/feedback_prod.json"
        const val FEEDBACK_CONFIG_URL_STAGE = "https://config-cdn.example/mobile/config/android/v1/feedback_stage.json"
    }
}
