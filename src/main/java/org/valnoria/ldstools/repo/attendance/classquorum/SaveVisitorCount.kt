/*
 * Stores edited visitor counts for the current report unit and then schedules a background
 * attendance update. It reads the unit from preferences and confirms the unit is known. It then
 * builds one changed visitor row for each type and date, inserts them all, and schedules the work.
 */
package org.valnoria.ldstools.repo.attendance.classquorum

import kotlinx.coroutines.flow.first
import org.valnoria.ldstools.database.member.entities.classquorumattendance.ClassQuorumAttendanceVisitor
import org.valnoria.ldstools.database.member.entities.classquorumattendance.VisitorType

internal suspend fun ClassQuorumAttendanceRepository.saveVisitorCountAsync(changeMap: Map<VisitorType, VisitorSaveData>) {
    val unitNumber = userPreferenceDataSource.getCurrentReportUnitNumberFlow().first()
    val database = memberDatabaseWrapper.database
    // A null proxy flag means the unit was not found, so nothing is saved or scheduled.
    val isProxy = database.churchUnitDao().isProxyUnit(unitNumber) ?: return
    val visitors = mutableListOf<ClassQuorumAttendanceVisitor>()
    // Each entry gives a date and a quantity, so two visitor types with three dates each produce
    // six rows.
    changeMap.forEach { (visitorType, visitorSaveData) ->
        visitorSaveData.values.forEach { (date, quantity) ->
            visitors += ClassQuorumAttendanceVisitor(
                unitNumber = unitNumber,
                visitorType = visitorType,
                attendDate = date,
                quantity = quantity,
                isChanged = true
            )
        }
    }
    database.classQuorumAttendanceVisitorDao().insertAll(visitors)
    // The work is scheduled only after the insert call returns.
    workScheduler.scheduleClassQuorumAttendanceUpdate(isProxy)
}
