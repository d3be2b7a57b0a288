package org.valnoria.ldstools.model.db.member.covenantpath.attendance

import androidx.room.Entity
import java.time.LocalDate

import org.valnoria.ldstools.ui.widgets.CheckCircleView
import org.valnoria.ldstools.util.DateUtil

/**
 * The recordId and date key allows one attendance row per record per date.
 */
@Entity(
    tableName = CovenantPathSacramentAttendance.TABLE_NAME,
    primaryKeys = ["recordId", "date"]
)
@Suppress("MemberVisibilityCanBePrivate")
class CovenantPathSacramentAttendance(
    var recordId: String = "",
    var date: LocalDate = DateUtil.LOCAL_DATE_DAWN_OF_TIME,
    var attended: Boolean = false,
    /** This will be set to true when the record is updated with new data.  It should be set to false when the record is successfully persisted using the API.  */
    var dirty: Boolean = false,
    /** This will be set to true just before syncing with the server.  It should be set to false after syncing with the server. */
    var syncing: Boolean = false
) {

    companion object {
        const val TABLE_NAME = "CovenantPathSacramentAttendance"
    }

    /**
     * Uses the same four-way mapping as DisplayClassQuorumAttendance, but editable is passed in
     * here because this entity does not store it.
     */
    fun getStatus(editable: Boolean): CheckCircleView.Status {
        return when {
            attended && editable -> CheckCircleView.Status.DONE
            attended -> CheckCircleView.Status.DONE_DISABLED
            editable -> CheckCircleView.Status.NOT_DONE
            else -> CheckCircleView.Status.NOT_DONE_DISABLED
        }
    }

}
