/*
 * Room row linking an individual in one household and unit to one class; the four-column key lets
 * a person hold several classes.
 */
package org.valnoria.ldstools.model.db.member.unitclassroll

import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "class_roll",
    primaryKeys = ["individualUuid", "householdUuid", "unitNumber", "classId"],
    indices = [Index(value = ["individualUuid", "householdUuid", "unitNumber"])],
)
data class ClassRoll(
    var individualUuid: String = "",
    var householdUuid: String = "",
    var unitNumber: Long = 0,
    var classId: String = "",
)
