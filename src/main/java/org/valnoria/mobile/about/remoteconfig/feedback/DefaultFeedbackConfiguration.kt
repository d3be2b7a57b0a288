/*
 * Holds a hard-coded feedback base URL, visible only within this module.
 */
package org.valnoria.mobile.about.remoteconfig.feedback

object DefaultFeedbackConfiguration {
    internal const val FEEDBACK_BASE_URL = "https://feedback-api.example/ws/email/"
}
