/*
 * Builds the sacrament-attendance section of the covenant path detail screen as a list of UI rows
 * plus callbacks for changing and formatting entries. It returns null unless the navigation data
 * supplies a non-empty record id and an isUser flag. A local showAll flag is combined with the
 * displayed record, the repository's attendance summary and miss count, and the edit info.
 * Whenever any of these emits, the row list is rebuilt. The View all and View less buttons flip
 * showAll, which switches between a collapsed layout and a per-month expanded layout. The
 * resulting state flow lives in the caller's coroutine scope.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import android.app.Application
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.core.common.toYearMonth
import org.valnoria.ldstools.database.member.covenantpath.record.CovenantPathEditInfo
import org.valnoria.ldstools.repo.covenantpath.CovenantPathRepository
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathSacramentUiState
import org.valnoria.ldstools.ux.covenantpath.detail.DisplayCovenantPathRecordPhoto
import org.valnoria.ldstools.ux.covenantpath.detail.data.CovenantPathSacrament

class GetCovenantPathSacramentUiStateUseCase @Inject constructor(
    private val covenantPathRepository: CovenantPathRepository,
    private val application: Application,
    private val dateUtil: DateUtil,
) {

    operator fun invoke(
        coroutineScope: CoroutineScope,
        navData: CovenantPathDetailNavData?,
        displayRecordFlow: SharedFlow<DisplayCovenantPathRecordPhoto>,
        editDataFlow: SharedFlow<CovenantPathEditInfo>,
    ): CovenantPathSacramentUiState? {
        val recordId = navData?.recordId
        val isUser = navData?.isUser
        if (recordId.isNullOrEmpty() || isUser == null) return null
        // Each invocation creates its own showAll flag, so every returned UI state starts
        // collapsed and keeps its own expanded state.
        val showAll = MutableStateFlow(false)
        val items = combine(
            displayRecordFlow,
            covenantPathRepository.getSacramentAttendanceSummaryFlow(recordId),
            covenantPathRepository.getSacramentAttendanceMissCountFlow(recordId),
            editDataFlow,
            showAll,
        ) { displayRecord, attendance, missCount, editData, showAllValue ->
            if (displayRecord.record.optedOut) {
                // An opted-out record produces no rows at all, even when attendance entries or
                // misses exist.
                emptyList()
            } else {
                val items = mutableListOf<CovenantPathSacrament>()

                if (showAllValue) {
                    // In expanded mode the header is added unconditionally, even with no
                    // attendance and no misses.
                    items.add(CovenantPathSacrament.Header(R.string.sacrament_attendance))

                    if (missCount > 0) {
                        val missedSacramentsText =
                            application.resources.getQuantityString(
                                R.plurals.missed_sacraments,
                                missCount,
                                missCount
                            )
                        items.add(CovenantPathSacrament.InfoText(missedSacramentsText))
                    }


                    // Entries are grouped by year-month, in the order each month first appears in
                    // the summary. Each month gets a heading row and then one Attendance row
                    // holding that month's entries reversed. For example, entries from March then
                    // February give: March heading, March row, February heading, February row.
                    attendance.groupBy { it.date.toYearMonth() }.forEach { (month, data) ->
                        items.add(CovenantPathSacrament.AttendanceMonth(month))
                        items += CovenantPathSacrament.Attendance(
                            false,
                            month,
                            data.reversed(),
                            false,
                            editRecord = editData.editRecord,
                        )
                    }
                    items += CovenantPathSacrament.Button(R.string.view_less) {
                        showAll.value = false
                    }
                } else {
                    // In collapsed mode the header is added only when a row will follow it.
                    if (missCount > 0 || attendance.isNotEmpty()) {
                        items.add(CovenantPathSacrament.Header(R.string.sacrament_attendance))
                    }

                    // Only the most recent entries are shown until the user expands the list
                    if (attendance.isNotEmpty()) {
                        // Only the first MAX_ATTENDANCE entries are shown, and they are reversed
                        // for display. With 8 entries, entries 1 to 5 appear as 5 down to 1, and
                        // the View all button below is added because 8 > 5.
                        items += CovenantPathSacrament.Attendance(
                            showDate = true,
                            null,
                            data = attendance.take(MAX_ATTENDANCE).reversed(),
                            true,
                            editRecord = editData.editRecord,
                        )
                    }

                    if (missCount > 0) {
                        val missedSacramentsText =
                            application.resources.getQuantityString(
                                R.plurals.missed_sacraments,
                                missCount,
                                missCount
                            )
                        items.add(CovenantPathSacrament.InfoText(missedSacramentsText))
                    }

                    // The button appears only when entries are hidden. With exactly 5 entries
                    // there is no button.
                    if (attendance.size > MAX_ATTENDANCE) {
                        items += CovenantPathSacrament.Button(R.string.view_all) {
                            showAll.value = true
                        }
                    }
                }

                items
            }
        }.stateInDefault(coroutineScope, emptyList())

        // The attendance callback toggles the tapped entry by writing the opposite of its attended
        // value. Its editRecord comes from the navigation isUser flag, not from editDataFlow.
        return CovenantPathSacramentUiState(
            items = items,
            setSacramentAttendance = {
                covenantPathRepository.setSacramentAttendanceAsync(
                    personalProgressId = it.recordId,
                    date = it.date,
                    attended = !it.attended,
                    editRecord = isUser,
                )
            },
            formatTitleDate = { dateUtil.formatDayEventDate(it, shortMonth = false, shortDay = true) },
            formatTitleDay = { dateUtil.formatMonthDay(it) ?: "" },
            formatTitleMonth = { dateUtil.formatMonth(it) ?: "" },
        )
    }

    companion object {
        /**
         * Number of attendance entries shown before the list is expanded.
         */
        private const val MAX_ATTENDANCE = 5
    }
}
