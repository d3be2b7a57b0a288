package org.valnoria.ldsaccount.okta.prefs.migration

/**
 * A Data Transfer Object class needed for migrating credentials.
 */
internal data class MigrationOauthData(
    val churchAccountId: String,
    val username: String,
    val accessTokenExpiration: String? = null,
    val idTokenExpiration: String? = null,
    val refreshTokenInactiveExpiration: String? = null,
    val refreshTokenExpiration: String? = null,
    val clientTokenExpiration: String? = null,
    val accessToken: String? = null,
    val idToken: String? = null,
    val clientToken: String? = null,
    val refreshToken: String? = null,
    val displayName: String? = null,
    val userEmail: String? = null,
    val churchCmisId: String? = null,
    val churchCmisUuid: String? = null,
)
