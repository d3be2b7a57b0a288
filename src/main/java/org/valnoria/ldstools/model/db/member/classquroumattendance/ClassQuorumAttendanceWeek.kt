/*
 * Room entity recording, for each unit and date, whether that week's attendance may be edited.
 */
package org.valnoria.ldstools.model.db.member.classquroumattendance

import androidx.room.Entity
import java.time.LocalDate

import org.valnoria.ldstools.util.DateUtil

/**
 * The composite key allows only one row per unit per date.
 */
@Entity(
    tableName = "ClassQuorumAttendanceWeek",
    primaryKeys = ["unitNumber", "date"]
)
data class ClassQuorumAttendanceWeek(

    var unitNumber: Long = 0,

    var date: LocalDate = DateUtil.LOCAL_DATE_DAWN_OF_TIME,

    var editable: Boolean = false

)
