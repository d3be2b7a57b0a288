/*
 * Builds the details-sheet state for the selected individual. Each time the selection changes, the
 * repository's class and attendance flows for that individual and unit are swapped in, and an
 * empty list or map is used when nothing is selected. Attendance rows become Attendance values,
 * are grouped by month and are reduced to one percentage per month for the graph. All three
 * derived flows are held as StateFlows in the caller's scope.
 */
package org.valnoria.ldstools.ux.classquorumattendance

import java.time.YearMonth
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.R
import org.valnoria.ldstools.database.member.classquorumattendance.DisplayClassQuorumAttendance
import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceRepository
import org.valnoria.ldstools.ui.graph.GraphDataPoint
import org.valnoria.ldstools.util.DateUtil
import org.valnoria.ldstools.util.toYearMonth
import org.valnoria.ldstools.ux.directory.profile.individual.IndividualProfileRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute

class ClassQuorumAttendanceDetailUseCase @Inject constructor(
    private val classQuorumAttendanceRepository: ClassQuorumAttendanceRepository,
    private val dateUtil: DateUtil,
) {
    operator fun invoke(
        coroutineScope: CoroutineScope,
        navigate: (NavRoute) -> Unit,
        selectedIndividual: StateFlow<ClassQuorumAttendanceIndividual?>,
    ): ClassQuorumAttendanceBottomSheetStates.Details {
        // flatMapLatest drops the previous individual's repository flow as soon as the selection
        // changes, so rows from the old selection are not emitted.
        val classesFlow = selectedIndividual
            .flatMapLatest { individual ->
                individual?.let { individual ->
                    classQuorumAttendanceRepository.getClassesFlow(individualUuid = individual.individualUuid, unitNumber = individual.unitNumber)
                } ?: flowOf(emptyList())
            }.stateInDefault(coroutineScope, emptyList())

        val attendanceByMonthFlow = selectedIndividual.flatMapLatest { individual ->
            individual?.let { individual ->
                classQuorumAttendanceRepository.getAttendanceFlow(individualUuid = individual.individualUuid, unitNumber = individual.unitNumber)
                    .mapLatest {
                        // Only date, editable and attended are carried over into each Attendance.
                        mapAttendance(it)
                    }
                    .mapLatest {
                        // group the weeks by month, keeping the order in which they arrive
                        it.fold(mutableMapOf<YearMonth, MutableList<Attendance>>()) { acc, attendance ->
                            acc.getOrPut(attendance.date.toYearMonth()) { mutableListOf() } += attendance
                            // The fold returns the same mutable map on every step. mutableMapOf
                            // keeps insertion order, so months stay in first-seen order, which the
                            // graph reversal depends on.
                            acc
                        }
                    }
            } ?: flowOf(emptyMap())
        }.stateInDefault(coroutineScope, emptyMap())

        // The graph is derived from the grouped map rather than from a second repository query,
        // and it starts empty until grouping emits.
        val graphDataFlow = attendanceByMonthFlow
            .mapLatest { getGraphData(it) }
            .stateInDefault(coroutineScope, emptyList())

        return ClassQuorumAttendanceBottomSheetStates.Details(
            selectedIndividual = selectedIndividual,
            classesFlow = classesFlow,
            attendanceByMonthFlow = attendanceByMonthFlow,
            graphDataFlow = graphDataFlow,
            getFormattedMonth = { it ->
                dateUtil.formatFullMonthYear(it)
            },
            getPercentageText = { percent, context ->
                context.getString(R.string.percentage, percent)
            },
            onThumbnailClicked = {
                selectedIndividual.value?.let {
                    // The selection is read at click time, and nothing happens if it is null then.
                    navigate(IndividualProfileRoute.createRoute(unitNumber = it.unitNumber, individualUuid = it.individualUuid))
                }
            },
        )
    }

    internal fun mapAttendance(attendanceList: List<DisplayClassQuorumAttendance>): List<Attendance> =
        attendanceList.map {
            Attendance(date = it.date, editable = it.editable, attended = it.attended)
        }

    private fun getAttendedPercent(weeks: List<Attendance>): Int {
        val weekStatusList = weeks.map { it.attended }

        return when {
            // An empty month yields 0 rather than dividing by zero.
            weekStatusList.isEmpty() -> 0
            else -> {
                // For example, 3 of 4 weeks attended gives 75, and 2 of 3 gives 66.67, which
                // rounds to 67.
                val attended = weekStatusList.count { it }.toDouble()
                (attended / weekStatusList.size * 100).roundToInt()
            }
        }
    }

    // a graph needs at least two months; points are returned in reverse month order
    private fun getGraphData(attendance: Map<YearMonth, List<Attendance>>): List<GraphDataPoint> =
        if (attendance.size <= 1) {
            emptyList()
        } else {
            // A label falls back to an empty string when formatting returns null. For example,
            // months arriving as Jan then Feb produce the points Feb then Jan.
            attendance
                .mapValues { getAttendedPercent(it.value) }
                .map { (month, percent) -> GraphDataPoint(label = dateUtil.formatMonth(month, abbreviated = true).orEmpty(), value = percent) }
                .reversed()
        }
}
