/*
 * Marks an organization within a unit as tracked for class and quorum attendance. The attendance
 * DAO uses these rows as the roots of its recursive org tree, and the rows disappear by cascade
 * when the organization does.
 */
package org.valnoria.ldstools.model.db.member.classquroumattendance

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import org.valnoria.ldstools.model.db.member.organization.Organization

/**
 * The key on unitNumber and orgUuid means an org is flagged at most once per unit, so a repeated
 * insert is harmless under REPLACE.
 */
@Entity(
    primaryKeys = ["unitNumber", "orgUuid"],
    foreignKeys = [
        ForeignKey(
            entity = Organization::class,
            parentColumns = ["unitNumber", "uuid"],
            childColumns = ["unitNumber", "orgUuid"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE,
            deferred = false,
        ),
    ],
    indices = [
        Index(value = ["unitNumber", "orgUuid"]),
    ],
    tableName = "ClassQuorumAttendanceOrg"
)
data class ClassQuorumAttendanceOrg(
    var unitNumber: Long = 0,
    var orgUuid: String = ""
)
