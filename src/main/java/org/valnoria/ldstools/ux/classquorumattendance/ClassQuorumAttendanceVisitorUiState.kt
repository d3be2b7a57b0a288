/*
 * Holds the visitor attendance screen state: one nullable list flow for each visitor group, plus
 * save, menu and edit handling.
 */
package org.valnoria.ldstools.ux.classquorumattendance

import java.time.LocalDate
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.database.member.entities.classquorumattendance.VisitorType
import org.valnoria.ldstools.model.repository.attendance.classquorum.VisitorAttendance
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem

/**
 * onValueChanged receives a visitor type, a date and a count, and reports each edit back to the
 * code that built this state.
 */
data class ClassQuorumAttendanceVisitorUiState(
    val childrenFlow: StateFlow<List<VisitorAttendance>?>,
    val youngWomenFlow: StateFlow<List<VisitorAttendance>?>,
    val youngMenFlow: StateFlow<List<VisitorAttendance>?>,
    val womenFlow: StateFlow<List<VisitorAttendance>?>,
    val menFlow: StateFlow<List<VisitorAttendance>?>,
    val saveEnabledFlow: StateFlow<Boolean>,
    val menuItemsFlow: StateFlow<List<AppBarMenuItem>>,
    val onValueChanged: (VisitorType, LocalDate, Int) -> Unit,
)
