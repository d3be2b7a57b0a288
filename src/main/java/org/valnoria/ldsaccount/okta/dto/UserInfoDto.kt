/*
 * Holds user profile fields read from JSON; every property is nullable and defaults to null, so
 * missing keys still decode.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps differing JSON keys, for example personalEmail onto email; only churchAccountId
 * can be reassigned after decoding.
 */
@Serializable
data class UserInfoDto(

    @SerialName("churchAccountID")
    var churchAccountId: String? = null,
    @SerialName("churchCMISID")
    val churchCmisId: String? = null,
    @SerialName("churchCMISUUID")
    val churchCmisUuid: String? = null,
    val displayName: String? = null,
    @SerialName("personalEmail")
    val email: String? = null,
    val exp: Int? = null

)
