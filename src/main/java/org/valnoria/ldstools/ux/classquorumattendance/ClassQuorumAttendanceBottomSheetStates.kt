/*
 * Defines the two states the attendance bottom sheet can take: a class filter and one individual's
 * details. Each state bundles StateFlows to observe with callbacks that report user actions back
 * to the owner.
 */
package org.valnoria.ldstools.ux.classquorumattendance

import android.content.Context

import java.time.YearMonth

import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldstools.ui.graph.GraphDataPoint

sealed interface ClassQuorumAttendanceBottomSheetStates {

    /**
     * updateFilter receives the org UUID of one entry and its new checked value.
     * selectedOrgUuidFlow and titleFlow may hold null.
     */
    data class Filter(
        val titleFlow: StateFlow<String?>,
        val useCloseIconFlow: StateFlow<Boolean>,
        val filterValuesFlow: StateFlow<List<FilterUiModel>>,
        val selectedOrgUuidFlow: StateFlow<String?>,
        val updateFilter: (orgUuid: String, isChecked: Boolean) -> Unit,
        val onNavIconClicked: () -> Unit,
        val onAllClassesClicked: () -> Unit,
    ) : ClassQuorumAttendanceBottomSheetStates

    /**
     * attendanceByMonthFlow groups Attendance entries under YearMonth keys and is nullable.
     * getFormattedMonth turns those keys into labels.
     */
    data class Details(
        val selectedIndividual: StateFlow<ClassQuorumAttendanceIndividual?>,
        val classesFlow: StateFlow<List<String>>,
        val attendanceByMonthFlow: StateFlow<Map<YearMonth, List<Attendance>>?>,
        val graphDataFlow: StateFlow<List<GraphDataPoint>>,
        val getFormattedMonth: (YearMonth) -> String,
        val getPercentageText: (percent: Int, context: Context) -> String,
        val onThumbnailClicked: () -> Unit,
    ) : ClassQuorumAttendanceBottomSheetStates
}
