/*
 * Maps a possibly null interview record to a display result, choosing the enabled or disabled
 * variant from the editable flag and whether the month has come yet.
 */
@file:JvmName("MinisteringInterviewKt")

package org.valnoria.ldstools.database.member.entities.ministeringinterview

import java.time.YearMonth
import org.valnoria.ldstools.core.data.ministering.MinisteringInterviewResult

fun MinisteringInterview?.getStatus(
    editable: Boolean,
    yearMonth: YearMonth,
    now: YearMonth = YearMonth.now()
): MinisteringInterviewResult {
    // A month later than now is never editable, so editable true with next month still gives
    // false.
    val isEditable = editable && !yearMonth.isAfter(now)
    return if (isEditable) {
        // Dirty is checked before deleted, so an unsynced deletion shows PENDING rather than
        // NOT_DONE.
        if (this == null) MinisteringInterviewResult.NOT_DONE
        else if (this.dirty) MinisteringInterviewResult.PENDING
        else if (this.deleted) MinisteringInterviewResult.NOT_DONE
        else MinisteringInterviewResult.DONE
    } else {
        if (this == null) MinisteringInterviewResult.NOT_DONE_DISABLED
        else if (this.dirty) MinisteringInterviewResult.PENDING
        else if (this.deleted) MinisteringInterviewResult.NOT_DONE_DISABLED
        else MinisteringInterviewResult.DONE_DISABLED
    }
}
