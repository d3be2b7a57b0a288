/*
 * Builds the class and quorum attendance summary for one individual from the classes they appear
 * in and a live stream of their attendance. Attendance is looked up up to the current
 * sacrament-week Sunday, and each emitted list is expanded into display classes before the
 * repository assembles the summary.
 */
package org.valnoria.ldstools.model.repository.attendance.classquorum

import kotlinx.coroutines.flow.map
import org.valnoria.ldstools.core.member.individual.Individual
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.util.DateUtil

internal class ClassQuorumAttendanceSummaryForIndividual(
    private val repository: ClassQuorumAttendanceRepository,
    private val database: MemberDatabase,
    private val photosEnabled: Boolean,
) {
    suspend operator fun invoke(individual: Individual): ClassQuorumAttendanceSummary {
        val classRollDao = database.classRollDao()
        val classRolls = classRollDao.findClassesForIndividual(individual.uuid, individual.unitNumber)

        // Each emission is mapped again with flatMap, so one stored attendance record can give
        // several display entries or none.
        val flow = database.classQuorumAttendanceDao()
            .findAttendanceForIndividualLimitFlow(
                individual.uuid,
                individual.unitNumber,
                DateUtil.getSacramentWeekSunday(),
            )
            .map { list ->
                list.flatMap { summary ->
                    database.displayClassQuorumAttendanceDao().findDisplayClass(individual.unitNumber, classRollDao, summary.classType, summary.weekDate)
                }
            }

        // photosEnabled is passed through unchanged.
        return repository.toClassQuorumAttendanceSummary(individual, classRolls, flow, photosEnabled)
    }
}
