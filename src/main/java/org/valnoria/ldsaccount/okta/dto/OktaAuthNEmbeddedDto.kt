package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable

/**
 * The "_embedded" part of an AuthN reply: the user being signed in, the factors the user may verify
 * with, and, after a challenge, the factor being verified. Each part is absent in some states.
 */
@Serializable
data class OktaAuthNEmbeddedDto(
    val user: OktaAuthNUserDto? = null,
    val factors: List<OktaAuthNFactor>? = null,
    val factor: OktaAuthNFactor? = null,
)
