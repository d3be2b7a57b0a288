/*
 * Options nested in the primary-auth body, where both fields are required strings.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable

@Serializable
data class OktaPrimaryAuthOptionsDto(
    val multiOptionalFactorEnroll: String,
    val warnBeforePasswordExpired: String,
)
