/*
 * Serializable body holding one required state token string, with no defaults.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable

@Serializable
data class OktaChallengeFactorDto(
    val stateToken: String,
)
