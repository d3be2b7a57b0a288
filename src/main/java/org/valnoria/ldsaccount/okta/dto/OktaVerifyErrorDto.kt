/*
 * Decodes an error response body with kotlinx.serialization; every field has a default, so absent
 * fields become null or an empty cause list, and errorCode is read through
 * OktaAuthNErrorTypeSerializer.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNErrorType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNErrorTypeSerializer

@Serializable
data class OktaVerifyErrorDto(
    @Serializable(with = OktaAuthNErrorTypeSerializer::class)
    val errorCode: OktaAuthNErrorType? = null,
    val errorSummary: String? = null,
    val errorId: String? = null,
    val errorCauses: List<OktaVerifyErrorCauseDto> = emptyList()
)
