/*
 * Plain holder for one person's progress entry in a unit: ids, display fields, an optional
 * address, age range and baptism goal date, and a status and sex that both default to UNKNOWN.
 */
package org.valnoria.ldstools.model.db.member.progressrecord

import org.valnoria.ldstools.model.data.Sex
import org.valnoria.ldstools.model.data.date.PartialDate
import org.valnoria.ldstools.model.data.missionary.MissionaryProgressStatus

/**
 * Not a data class, so equality is by identity.
 */
class ProgressRecord(
    var personId: Long = 0,
    var unitNumber: Long = 0,
    var address: String? = null,
    var ageRange: String? = null,
    var baptismGoalDate: PartialDate? = null,
    var displayName: String = "",
    var memberUuid: String? = null,
    var status: MissionaryProgressStatus = MissionaryProgressStatus.UNKNOWN,
    var sex: Sex = Sex.UNKNOWN,
)
