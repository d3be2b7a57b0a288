/*
 * Feedback lane fixed to the production config URL; callers supply only encrypted credentials.
 */
package org.valnoria.mobile.about.data

class ProdFeedbackLane(
    encryptedUsername: String,
    encryptedPassword: String,
) : FeedbackLane(
    configFileUrl = FEEDBACK_CONFIG_URL_PROD,
    encryptedUsername = encryptedUsername,
    encryptedPassword = encryptedPassword,
)
