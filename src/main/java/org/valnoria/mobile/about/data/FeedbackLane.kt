/*
 * Holds a lane's config file URL and encrypted credentials; the subclasses fix the URL to one of
 * the prod or stage constants.
 */
package org.valnoria.mobile.about.data

@Deprecated("Use FeedbackLane variant instead", ReplaceWith("ProdFeedbackLane or StageFeedbackLane"))
open class FeedbackLane(
    val configFileUrl: String,
    val encryptedUsername: String,
    val encryptedPassword: String,
) {
    companion object {
        const val FEEDBACK_CONFIG_URL_PROD =
            "https://config.example/mobile/config/android/v1/feedback_prod.json"
        const val FEEDBACK_CONFIG_URL_STAGE =
            "https://config.example/mobile/config/android/v1/feedback_stage.json"
    }
}
