/*
 * One error cause's summary text; decoding fails if errorSummary is missing.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable

@Serializable
data class OktaVerifyErrorCauseDto(
    val errorSummary: String
)
