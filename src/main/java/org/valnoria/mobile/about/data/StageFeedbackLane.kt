/*
 * Feedback lane fixed to the stage config URL; callers supply only encrypted credentials.
 */
package org.valnoria.mobile.about.data

class StageFeedbackLane(
    encryptedUsername: String,
    encryptedPassword: String,
) : FeedbackLane(
    configFileUrl = FEEDBACK_CONFIG_URL_STAGE,
    encryptedUsername = encryptedUsername,
    encryptedPassword = encryptedPassword,
)
