/*
 * Models a decoded Okta authentication response for kotlinx.serialization; its expiry time, status
 * and factor result each go through the custom serializer named beside it.
 */
package org.valnoria.ldsaccount.okta.dto

import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorResultType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorResultTypeSerializer
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNStatusType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNStatusTypeSerializer

/**
 * expiresAt and status have no defaults, so decoding fails if either is missing; the other fields
 * fall back to null when absent, and embedded reads the JSON key "_embedded".
 */
@Serializable
data class OktaAuthNResponseDto(
    @Serializable(with = OffsetDateTimeSerializer::class) val expiresAt: OffsetDateTime,
    @Serializable(with = OktaAuthNStatusTypeSerializer::class) val status: OktaAuthNStatusType,
    @Serializable(with = OktaAuthNFactorResultTypeSerializer::class) val factorResult: OktaAuthNFactorResultType? = null,
    val stateToken: String? = null,
    val sessionToken: String? = null,
    @SerialName("_embedded") val embedded: OktaAuthNEmbeddedDto? = null,
)
