package org.valnoria.ldstools.database.member.entities.covenantpath.attendance

import androidx.room.Entity
import java.time.LocalDate
import org.valnoria.ldstools.core.data.classquorumattendance.Status

/**
 * One row per recordId and date; dirty and syncing default to false, so a newly built row is not
 * marked for sync.
 */
@Entity(tableName = CovenantPathSacramentAttendance.TABLE_NAME, primaryKeys = ["recordId", "date"])
data class CovenantPathSacramentAttendance(
    val recordId: String,
    val date: LocalDate,
    val attended: Boolean,
    val dirty: Boolean = false,
    val syncing: Boolean = false,
) {

    /**
     * Attended is checked before editable, so an attended row maps to DONE or DONE_DISABLED
     * whatever the editable flag.
     */
    fun getStatus(editable: Boolean) = when {
        attended && editable -> Status.DONE
        attended -> Status.DONE_DISABLED
        editable -> Status.NOT_DONE
        else -> Status.NOT_DONE_DISABLED
    }

    companion object {
        const val TABLE_NAME = "CovenantPathSacramentAttendance"
    }
}
