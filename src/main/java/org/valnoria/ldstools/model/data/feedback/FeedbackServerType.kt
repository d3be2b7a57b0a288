/*
 * Enum pairing each feedback server lane with its config file URL, taken from FeedbackLane
 * constants, and the username and password handed to the remote config.
 */
package org.valnoria.ldstools.model.data.feedback

import org.valnoria.mobile.about.data.FeedbackLane

/**
 * The feedback servers: the config file each reads and the encrypted credentials passed to the
 * feedback remote config. The encrypted credentials are not in this tree, so they are empty.
 */
enum class FeedbackServerType(
    val configFileUrl: String,
    val username: String,
    val password: String,
) {
    PROD(FeedbackLane.FEEDBACK_CONFIG_URL_PROD, "", ""),
    STAGE(FeedbackLane.FEEDBACK_CONFIG_URL_STAGE, "", ""),
}
