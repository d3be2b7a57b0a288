/*
 * Holds what a list row shows for one move-out request and works out its status from the stored
 * completed flag, error, worker id and the live worker state that the repository sets after
 * building it.
 */
package org.valnoria.ldstools.model.repository.record

import android.content.Context
import androidx.work.WorkInfo
import java.time.LocalDate
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.recordmemberinfo.move.DbAddress
import org.valnoria.ldstools.core.recordmemberinfo.move.MoveStatus
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType

class MoveOutRecordSummary(
    val id: String,
    val date: LocalDate,
    val householdUuid: String,
    val title: String,
    val subtitleCount: Int,
    val address: DbAddress?,
    val workerId: String?,
    val error: RecordValidationType?,
    val completed: Boolean,
) {
    var workerState: WorkInfo.State? = null

    fun getTitleSubtitle(context: Context): TitleSubtitle =
        TitleSubtitle(title, getSubtitle(context, subtitleCount))

    /**
     * Checks run in order, so completed wins over any error: a non-pending error is ERROR, a
     * running worker is TRANSMITTING, no worker and no pending error is DRAFT, and the rest are
     * PENDING.
     */
    val status: MoveStatus
        get() = when {
            completed -> MoveStatus.SUCCESS
            error != null && !RecordValidationType.pending.contains(error) -> MoveStatus.ERROR
            workerState == WorkInfo.State.RUNNING -> MoveStatus.TRANSMITTING
            workerId == null && (error == null || !RecordValidationType.pending.contains(error)) -> MoveStatus.DRAFT
            else -> MoveStatus.PENDING
        }

    /**
     * With a count of 2 this gives the plus_others plural for 2; a count of 0 gives no subtitle.
     */
    private fun getSubtitle(context: Context, subtitleCount: Int): String? =
        if (subtitleCount == 0) null
        else context.resources.getQuantityString(
            R.plurals.plus_others,
            subtitleCount,
            subtitleCount,
        )
}
