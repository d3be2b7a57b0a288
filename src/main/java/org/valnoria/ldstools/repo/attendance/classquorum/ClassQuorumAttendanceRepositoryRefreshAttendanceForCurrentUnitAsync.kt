/*
 * Refreshes class and quorum attendance for the current report unit. It builds the month range
 * from configuration and skips work during maintenance or when stored weeks already cover both
 * ends of the range. Otherwise it picks feature rows for the unit and its child units, posts
 * attendance, then fetches and saves the months. The result is true when nothing needed doing or
 * the fetch succeeded, and false when posting or fetching failed.
 */
package org.valnoria.ldstools.repo.attendance.classquorum

import java.time.LocalDate
import kotlinx.coroutines.flow.first
import org.valroro.membertools.shared.service.ApiResponse
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.common.DateUtil

/**
 * force bypasses only the stored-data check; the maintenance and feature checks still apply.
 */
private suspend fun ClassQuorumAttendanceRepository.refreshAttendanceForCurrentUnitAsync(force: Boolean): Boolean {
    val classQuorumAttendancePreviousQuarters = toolsConfig.classQuorumAttendancePreviousQuarters
    val db = memberDatabaseWrapper.database
    val unitNumber = userPreferenceDataSource.currentReportUnitNumberFlow.first()

    val currentSunday = DateUtil.getCurrentSunday(LocalDate.now())

    // Months of the current quarter plus the configured number of previous quarters
    val prevQuarters = classQuorumAttendancePreviousQuarters
    val currentQuarter = DateUtil.getQuarter()
    val months = mutableListOf<PartialDate>().apply {
        if (prevQuarters >= 0) {
            // Example: prevQuarters = 1 yields the current quarter's three months plus the
            // previous quarter's three, six in all; a negative value leaves the list empty.
            for (i in 0..prevQuarters) {
                addAll(
                    currentQuarter.minusQuarters(i).months.map {
                        PartialDate.newInstance(it.getYear(), it.getMonthValue())
                    }
                )
            }
        }
    }
    // This Sunday is derived from the first day of the earliest quarter's first month, so it marks
    // the oldest end of the range checked below.
    val earliestQuarterSunday = DateUtil.getCurrentSunday(
        DateUtil.getQuarter().minusQuarters(classQuorumAttendancePreviousQuarters).months
            .first().atDay(1)
    )

    // Maintenance returns true before any database check or network call.
    if (toolsConfig.isInMaintenance()) return true

    // If not forced, skip fetching when attendance already exists for both the first Sunday
    // of the earliest quarter in range and the current Sunday
    if (!force) {
        val classQuorumAttendance = db.classQuorumAttendanceWeekDao().hasDateForUnit(unitNumber, earliestQuarterSunday)
        val classQuorumAttendanceCurrentSunday = db.classQuorumAttendanceWeekDao().hasDateForUnit(unitNumber, currentSunday)
        if (classQuorumAttendance && classQuorumAttendanceCurrentSunday) return true
    }

    // The parent unit is appended so the feature lookup covers it along with its children.
    val unitIds = memberDatabaseWrapper.database.churchUnitDao()
        .findAllChildUnitIdsByParentIds(listOf(unitNumber)) + unitNumber

    val feature = featureDatabaseWrapper.database.featureDao().findUnitWithProxyByUnitNumbers(listOf(FeatureType.CLASS_QUORUM_ATTENDANCE), unitIds)
        .groupBy { it.proxy }.let {
            val proxy = it[true] ?: emptyList()
            val actual = it[false] ?: emptyList()

            // Non-proxy rows win when the unit itself has one; proxy rows are used only when the
            // unit has a proxy row and no non-proxy row.
            if (actual.any { it.unitNumber == unitNumber }) {
                actual
            } else if (!proxy.any { it.unitNumber == unitNumber }) {
                // This unit doesn't have Class and Quorum Attendance feature on so do nothing
                return true
            } else {
                proxy
            }
        }
        .ifEmpty { null } ?: return true

    // All chosen rows come from one proxy group, so the first row's flag stands for all of them.
    val proxy = feature.first().proxy
    val unitNumbers = feature.map { it.unitNumber.value }
    // A failed post returns false before any fetch.
    postAttendance(proxy)
        .takeIf { it.success } ?: return false

    val response = classQuorumAttendanceService.getAttendance(
        unitNumbers = unitNumbers,
        months = months,
        headerMap = getProxyHeaderUseCase(proxy),
    )

    (response as? ApiResponse.Success)?.let { data ->
        saveClassQuorumAttendance(classQuorumAttendances = data.data, db)
    }

    // Saving happens only on success; any other response reports false.
    return response is ApiResponse.Success
}
