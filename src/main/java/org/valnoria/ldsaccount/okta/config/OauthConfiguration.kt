/*
 * Holds the OAuth settings for one sign-in server, with two presets. The presets differ only in
 * server address and discovery document. The test preset is a copy of prodWithCmisId, so a scope,
 * redirect or lifetime change made to the prod preset also applies to the test one. Client id,
 * secret and user agent keep their defaults in both presets until a caller copies in its own.
 */
package org.valnoria.ldsaccount.okta.config

/**
 * Where and how the app signs in: the sign-in server, its discovery document, the client's id,
 * secret and redirect, the scopes asked for, and how long the server keeps a refresh token usable
 * (in total, and without use). The app copies a preset and fills in its own user agent and
 * client credentials.
 */
data class OauthConfiguration(
    val baseUri: String,
    val discoveryUri: String,
    val clientId: String = "",
    val clientSecret: String = "",
    val redirectUri: String,
    val responseType: String = "code",
    val scope: String,
    val userAgent: String = "",
    val requireIdToken: Boolean,
    val refreshTokenExpirationSeconds: Long,
    val refreshTokenInactiveExpirationSeconds: Long,
) {
    /**
     * Both presets are built once, on first use of the companion, and shared as immutable values;
     * variants come from copy.
     */
    companion object {
        private const val PROD_BASE_URI = "https://id.vendor.example"
        /** The test lane's sign-in server: on this machine, beside the services of android_config_test.json. */
        private const val TEST_BASE_URI = "http://127.0.0.1:8089/signin"
        /**
         * One day is 86,400 seconds. The prod refresh lifetime is 3 × 365 × 86,400 = 94,608,000
         * seconds, with leap days not counted, and its inactive limit is 90 × 86,400 = 7,776,000
         * seconds.
         */
        private const val DAY_SECONDS = 24L * 60L * 60L

        /**
         * Production server, asking for an id token whose claims carry the church account id and
         * the CMIS id and uuid.
         */
        val prodWithCmisId = OauthConfiguration(
            baseUri = PROD_BASE_URI,
            discoveryUri = "$PROD_BASE_URI/oauth2/default/.well-known/openid-configuration",
            // An https address: AuthenticationManager reads the code and state from the redirect's
            // Location as an HttpUrl, which takes only http and https.
            redirectUri = "https://org.valnoria.ldstools/oauth2redirect",
            scope = "openid profile offline_access cmisid",
            requireIdToken = true,
            refreshTokenExpirationSeconds = 3 * 365 * DAY_SECONDS,
            refreshTokenInactiveExpirationSeconds = 90 * DAY_SECONDS,
        )

        /** The test lane's server, asking for the same id token claims as prodWithCmisId. */
        val testWithCmisId = prodWithCmisId.copy(
            baseUri = TEST_BASE_URI,
            discoveryUri = "$TEST_BASE_URI/oauth2/default/.well-known/openid-configuration",
        )
    }
}
