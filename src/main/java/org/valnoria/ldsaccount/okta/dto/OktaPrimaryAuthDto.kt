/*
 * Serializable username and password body whose options default to null, so decoding succeeds
 * without them.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable

@Serializable
data class OktaPrimaryAuthDto(
    val username: String,
    val password: String,
    val options: OktaPrimaryAuthOptionsDto? = null,
)
