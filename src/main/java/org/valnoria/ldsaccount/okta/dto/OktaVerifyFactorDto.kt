/*
 * Pairs a state token with a passcode in a kotlinx-serializable object; both fields are required
 * and non-null.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable

@Serializable
data class OktaVerifyFactorDto(
    val stateToken: String,
    val passCode: String,
)
