/*
 * Stores one attendance mark for each individual, unit and date as a Room row, deleted or re-keyed
 * by cascade along with its Individual. The removed, dirty and syncing flags carry local state
 * that the attendance DAO filters and updates.
 */
package org.valnoria.ldstools.model.db.member.classquroumattendance

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import java.time.LocalDate
import org.valnoria.ldstools.model.db.member.individual.Individual
import org.valnoria.ldstools.util.DateUtil

/**
 * The composite key allows only one row per person per day, so an insert with REPLACE for the same
 * person and date overwrites the earlier row.
 */
@Entity(
    primaryKeys = ["unitNumber", "individualUuid", "date"],
    foreignKeys = [
        ForeignKey(
            entity = Individual::class,
            parentColumns = ["unitNumber", "uuid"],
            childColumns = ["unitNumber", "individualUuid"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE,
            deferred = false,
        ),
    ],
    indices = [
        Index(value = ["unitNumber", "individualUuid"])
    ],
    tableName = "classQuorumAttendance"
)
data class ClassQuorumAttendance(
    var unitNumber: Long = 0,
    var individualUuid: String = "",
    var date: LocalDate = DateUtil.LOCAL_DATE_DAWN_OF_TIME,
    var removed: Boolean = false,
    var dirty: Boolean = false,
    var syncing: Boolean = false
)
