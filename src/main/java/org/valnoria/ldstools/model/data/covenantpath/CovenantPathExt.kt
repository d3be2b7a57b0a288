/*
 * Builds a CovenantPathSummary from a stored display record plus values the record lacks, such as
 * sacrament attendance, priesthood data, friend count and flags, which the caller must work out
 * first and pass in.
 */
package org.valnoria.ldstools.model.data.covenantpath

import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecord

/**
 * Copies the record's own fields by name and fills the rest from the parameters. baptismGoalDate
 * becomes baptismDate, editRecord becomes canEdit, and confirmationDate is cast to PartialDate?,
 * which throws ClassCastException if a non-null value of another type arrives.
 */
fun DisplayCovenantPathRecord.toProgressRecordSummary(
    sacramentAttendance: List<CovenantPathSacramentAttendance>,
    sacramentMeetingsMissed: Int,
    priesthoodData: PriesthoodData?,
    friendCount: Int,
    helpNeeded: Boolean,
    notificationsEnabled: Boolean,
    unitName: String?,
) = CovenantPathSummary(
    id = id,
    type = type,
    unitNumber = unitNumber,
    unitName = unitName,
    name = displayName,
    individualUuid = individualUuid,
    individualId = individualId,
    optedOut = optedOut,
    sacramentAttendance = sacramentAttendance,
    missedSacramentMeetings = sacramentMeetingsMissed,
    firstTaught = firstTaught,
    baptismDate = baptismGoalDate,
    nextAppointment = nextAppointment,
    confirmationDate = confirmationDate as PartialDate?,
    priesthoodInformation = priesthoodData,
    priesthoodEligibility = priesthoodEligibility,
    friendCount = friendCount,
    helpNeeded = helpNeeded,
    notificationsEnabled = notificationsEnabled,
    canEdit = editRecord,
)
