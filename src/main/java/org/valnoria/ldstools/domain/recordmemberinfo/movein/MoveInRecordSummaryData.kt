/*
 * Bundles one move-in record's summary into a value type, with an optional MoveSummaryAddress and
 * an optional RecordValidationType error.
 */
package org.valnoria.ldstools.domain.recordmemberinfo.movein

import java.time.LocalDate
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.domain.recordmemberinfo.move.MoveSummaryAddress

/**
 * Equality compares every field, the nested address included.
 */
data class MoveInRecordSummaryData(
    val id: String,
    val date: LocalDate,
    val familyName: String?,
    val displayName: String?,
    val individualCount: Int,
    val address: MoveSummaryAddress?,
    val mrn: String?,
    val lookupName: String?,
    val targetHouseholdUuid: String?,
    val workerId: String?,
    val error: RecordValidationType?,
    val completed: Boolean,
)
