/*
 * Gathers one person's progress data: contact details, lessons, visits, sacrament attendance,
 * fellowshippers and baptism goal date. Every field has a default, so an instance can be built
 * with no arguments.
 */
package org.valnoria.ldstools.model.webservice.tools.dto.report

import org.valnoria.ldstools.model.data.Sex
import org.valnoria.ldstools.model.data.date.PartialDate
import org.valnoria.ldstools.model.data.missionary.MissionaryProgressStatus

/**
 * displayName, sex, status and the lists are non-null, defaulting to empty or UNKNOWN, while
 * address, ageRange, baptismGoalDate, memberUuid and personId may be null.
 */
data class DtoPersonProgressRecord(
    var address: String? = null,
    var ageRange: String? = null,
    var baptismGoalDate: PartialDate? = null,
    var displayName: String = "",
    var emails: List<DtoMprEmail> = emptyList(),
    var fellowshippers: List<DtoFellowshipper> = emptyList(),
    var lessons: List<DtoLessonSummary> = emptyList(),
    var memberUuid: String? = null,
    var personId: Long? = null,
    var phones: List<DtoMprPhone> = emptyList(),
    var sacramentAttendance: List<DtoAttendanceRecord> = emptyList(),
    var sex: Sex = Sex.UNKNOWN,
    var status: MissionaryProgressStatus = MissionaryProgressStatus.UNKNOWN,
    var visits: List<DtoMissionaryVisit> = emptyList(),
)
