/*
 * Carries one pending ordinance for an individual as an immutable value, in which only workerId
 * and error may be null.
 */
package org.valnoria.ldstools.domain.recordmemberinfo.ordinance

import java.time.LocalDate
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType

/**
 * Generated equals and copy cover all ten properties.
 */
data class PendingOrdinance(
    val unitNumber: Long,
    val individualUuid: String,
    val individualId: Long,
    val displayName: String,
    val sortName: String,
    val type: OrdinanceType,
    val recommendation: Boolean,
    val date: LocalDate,
    val workerId: String?,
    val error: RecordValidationType?,
)
