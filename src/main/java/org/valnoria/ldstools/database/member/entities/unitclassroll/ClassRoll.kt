/*
 * Room join row tying an individual to a class in a unit; each triple is unique.
 */
package org.valnoria.ldstools.database.member.entities.unitclassroll

import androidx.room.Entity

@Entity(
    tableName = "classRoll",
    primaryKeys = ["individualUuid", "unitNumber", "classId"],
)
data class ClassRoll(
    val individualUuid: String,
    val unitNumber: Long,
    val classId: String
)
