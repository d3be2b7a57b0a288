/*
 * Room entity listing the attendance permissions a unit holds, one row per unit and permission.
 */
package org.valnoria.ldstools.database.member.entities.classquorumattendance

import androidx.room.Entity
import androidx.room.Index

@Entity(
    primaryKeys = ["unitNumber", "permission"],
    indices = [
        Index(value = ["unitNumber", "permission"]),
    ]
)
data class ClassQuorumAttendancePermission(
    val unitNumber: Long,
    val permission: AttendancePermission,
)
