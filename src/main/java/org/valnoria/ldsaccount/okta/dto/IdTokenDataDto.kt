/*
 * ID token claims decoded from JSON; SerialName maps claim keys, and null defaults let missing
 * claims decode.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class IdTokenDataDto(
    @SerialName("preferred_username")
    val username: String? = null,
    @SerialName("churchAccountID")
    val churchAccountId: String? = null,
    @SerialName("churchCMISID")
    val churchCmisId: String? = null,
    @SerialName("churchCMISUUID")
    val churchCmisUuid: String? = null,
    val displayName: String? = null,
    @SerialName("personalEmail")
    val email: String? = null,
    val exp: Int? = null
)
