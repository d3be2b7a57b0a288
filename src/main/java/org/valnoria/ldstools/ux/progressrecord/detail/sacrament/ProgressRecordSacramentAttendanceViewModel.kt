/*
 * Builds the sacrament attendance list for one covenant path record and toggles attendance when an
 * entry is clicked. The record id and user flag come from saved state. The repository's record,
 * attendance and edit-permission flows are combined on the IO dispatcher into a list: one section
 * header, then a month header and one attendance row for each month.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.sacrament

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.db.member.covenantpath.attendance.CovenantPathSacramentAttendance
import org.valnoria.ldstools.model.db.member.covenantpath.record.CovenantPathEditInfo
import org.valnoria.ldstools.model.db.member.covenantpath.record.DisplayCovenantPathRecord
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository
import org.valnoria.ldstools.util.toYearMonth
import org.valnoria.ldstools.ux.progressrecord.detail.adapter.ProgressRecordSacramentAttendanceClickListener
import org.valnoria.ldstools.ux.progressrecord.detail.data.ProgressRecordButton
import org.valnoria.ldstools.ux.progressrecord.detail.data.ProgressRecordSacrament
import org.valnoria.mobile.delegate.requireSavedState

class ProgressRecordSacramentAttendanceViewModel @ViewModelInject constructor(
    private val covenantPathRepository: CovenantPathRepository,
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel(), ProgressRecordSacramentAttendanceClickListener {

    private val recordId: String by savedStateHandle.requireSavedState("recordId")
    private val isUser: Boolean by savedStateHandle.requireSavedState("isUser")

    private var record: DisplayCovenantPathRecord? = null
    /**
     * onEach runs before filterNotNull, so the cached record becomes null when the repository
     * emits null, while combine only ever receives non-null records.
     */
    private val recordFlow = covenantPathRepository.getDisplayCovenantPathRecordFlow(recordId)
        .onEach {
            record = it
        }
        .filterNotNull()

    /**
     * Missing edit info falls back to no permissions; only editRecord is used when building rows.
     */
    private val canEditFlow = covenantPathRepository.getEditableFlow(recordId)
        .mapLatest { it ?: CovenantPathEditInfo(false, false) }

    /**
     * combine emits only after all three flows have emitted at least once. An opted-out record
     * yields an empty list, which hides even the section header.
     */
    fun getSacramentAttendanceFlow(): Flow<List<ProgressRecordSacrament>> = combine(
        recordFlow,
        covenantPathRepository.getSacramentAttendanceFlow(recordId),
        canEditFlow,
    ) { record, attendance, canEdit ->
        if (record.optedOut) emptyList()
        else attendance.mapSacramentAttendance(canEdit = canEdit.editRecord)
    }.flowOn(Dispatchers.IO)


    // region Listeners

    override fun onSacramentAttendanceClick(attendance: CovenantPathSacramentAttendance?) {
        attendance?.let {
            // Passes the negation of the current value, so each click flips attended; a null
            // attendance is ignored.
            covenantPathRepository.setSacramentAttendanceAsync(it.recordId, it.date, !it.attended, isUser)
        }
    }

    // endregion Listeners


    private fun List<CovenantPathSacramentAttendance>.mapSacramentAttendance(canEdit: Boolean): List<ProgressRecordSacrament> {
        // The section header is always first, so a record that has not opted out but has no
        // attendance still produces a one-item list.
        val data = mutableListOf<ProgressRecordSacrament>(
            ProgressRecordSacrament.Header(R.string.sacrament_attendance),
        )

        // One month header followed by that month's attendance, grouped in encounter order
        groupBy { it.date.toYearMonth() }
            .forEach { (yearMonth, attendanceList) ->
                data += ProgressRecordSacrament.AttendanceMonth(yearMonth)
                // groupBy keeps months in first-encounter order, but rows inside a month are
                // reversed: dates arriving as 3rd, 10th, 17th show as 17th, 10th, 3rd.
                data += ProgressRecordSacrament.Attendance(
                    false,
                    yearMonth,
                    attendanceList.reversed(),
                    false,
                    canEdit,
                )
            }

        return data
    }

    override fun onButtonClicked(button: ProgressRecordButton?) {
        // Attendance doesn't do anything with this
    }

}
