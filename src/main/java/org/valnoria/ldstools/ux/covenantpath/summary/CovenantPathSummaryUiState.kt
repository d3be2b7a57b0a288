/*
 * Bundles the summary screen's observable state and user-action callbacks into one value.
 * Read-only StateFlows carry the search text, the refresh status, whether to show the unit name,
 * and the loading-or-data records. Function fields receive clicks, search edits and refresh
 * requests, and format dates for display. The priesthood formatter takes a PartialDate, while the
 * others take a LocalDate.
 */
package org.valnoria.ldstools.ux.covenantpath.summary

import android.content.Context
import java.time.LocalDate
import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathSummary

/**
 * Being a data class, its equality compares these flow and function references, so copies built
 * with new lambdas are unequal even when they behave alike.
 */
data class CovenantPathSummaryUiState(
    val searchTextFlow: StateFlow<String>,
    val isRefreshingFlow: StateFlow<Boolean>,
    val showUnitNameFlow: StateFlow<Boolean>,
    val onSearchTextChanged: (String) -> Unit,
    val summaryRecordsFlow: StateFlow<CovenantPathSummaryState>,
    val onSacramentAttendanceClicked: (CovenantPathSacramentAttendance) -> Unit,
    val onRefreshNewMembers: () -> Unit,
    val onRefreshTeaching: () -> Unit,
    val onCovenantPathClicked: () -> Unit,
    val onCardClicked: (CovenantPathSummary) -> Unit,
    val onNotificationButtonClicked: (CovenantPathSummary, Context) -> Unit,
    val getFormattedSacramentDate: (LocalDate) -> String,
    val getFormattedFirstTaughtDate: (LocalDate) -> String,
    val getAppointmentDate: (LocalDate) -> String,
    val getFormattedPriesthoodDate: (PartialDate) -> String
)
