/*
 * Room entity recording that one individual attended in one unit on one date, with flags for
 * removal and sync state.
 */
package org.valnoria.ldstools.database.member.entities.classquorumattendance

import androidx.room.Entity
import androidx.room.Index
import java.time.LocalDate

/**
 * The composite key allows one row per person per unit per day; the two indices serve date lookups
 * by unit or by person.
 */
@Entity(
    primaryKeys = ["unitNumber", "individualUuid", "date"],
    indices = [
        Index(value = ["unitNumber", "date"]),
        Index(value = ["individualUuid", "date"]),
    ]
)
data class ClassQuorumAttendance(
    val unitNumber: Long,
    val individualUuid: String,
    val date: LocalDate,
    val removed: Boolean = false,
    val dirty: Boolean = false,
    val syncing: Boolean = false,
)
