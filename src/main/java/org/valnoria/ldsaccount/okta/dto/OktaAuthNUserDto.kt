/*
 * Serializable user record with an id, a password-change time and a nested profile; no field has a
 * default, so decoding needs every one present.
 */
package org.valnoria.ldsaccount.okta.dto

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

@Serializable
data class OktaAuthNUserDto(
    val id: String,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val passwordChanged: OffsetDateTime,
    val profile: OktaAuthNUserProfileDto,
)
