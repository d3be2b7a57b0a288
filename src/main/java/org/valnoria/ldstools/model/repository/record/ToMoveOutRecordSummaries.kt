/*
 * Converts each summary data item into a summary, keeping list order and size.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.domain.recordmemberinfo.moveout.MoveOutRecordSummaryData

internal fun toMoveOutRecordSummaries(list: List<MoveOutRecordSummaryData>) =
    list.map { it.toMoveOutRecordSummary() }
