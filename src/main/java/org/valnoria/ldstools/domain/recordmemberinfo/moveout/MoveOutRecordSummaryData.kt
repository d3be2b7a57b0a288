/*
 * Carries a move-out record summary as an immutable value, in which address, workerId and error
 * may each be null.
 */
package org.valnoria.ldstools.domain.recordmemberinfo.moveout

import java.time.LocalDate
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.domain.recordmemberinfo.move.MoveSummaryAddress

/**
 * Generated equality compares every property, not just id.
 */
data class MoveOutRecordSummaryData(
    val id: String,
    val date: LocalDate,
    val householdUuid: String,
    val title: String,
    val subtitleCount: Int,
    val address: MoveSummaryAddress?,
    val workerId: String?,
    val error: RecordValidationType?,
    val completed: Boolean,
)
