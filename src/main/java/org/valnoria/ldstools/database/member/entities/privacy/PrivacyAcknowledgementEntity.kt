/*
 * Holds one privacy acknowledgement record, whose date and acknowledging person may be absent.
 */
package org.valnoria.ldstools.database.member.entities.privacy

import kotlinx.datetime.LocalDate

data class PrivacyAcknowledgementEntity(
    val uuid: String,
    val date: LocalDate?,
    val acknowledgedBy: String?,
    val proxy: Boolean,
)
