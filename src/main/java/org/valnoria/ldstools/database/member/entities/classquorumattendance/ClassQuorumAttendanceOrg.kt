/*
 * Room entity mapping a unit number to the organization UUID used for class and quorum attendance.
 */
package org.valnoria.ldstools.database.member.entities.classquorumattendance

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Unit referenced by class/quorum attendance
 * 1 to 1 relationship with [org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit]
 */
@Entity(
    indices = [
        Index(value = ["unitNumber"], unique = true),
    ],
)
/**
 * The unique index allows at most one org row per unit number, while orgUuid is the primary key.
 */
data class ClassQuorumAttendanceOrg(
    var unitNumber: Long = 0,
    @PrimaryKey
    var orgUuid: String = "",
)
