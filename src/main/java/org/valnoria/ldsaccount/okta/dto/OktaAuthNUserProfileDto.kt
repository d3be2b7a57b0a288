/*
 * Profile strings nested in the user record; none has a default, so each must appear when
 * decoding.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable

@Serializable
data class OktaAuthNUserProfileDto(
    val login: String,
    val firstName: String,
    val lastName: String,
    val locale: String,
    val timeZone: String,
)
