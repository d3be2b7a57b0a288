/*
 * One weekly attendance value per unit, month and day; dirty marks a local edit and syncing marks
 * a row being sent.
 */
package org.valnoria.ldstools.model.db.member.sacramentattendance

import androidx.room.Entity
import java.time.YearMonth

@Entity(tableName = "sacramentAttendanceWeek", primaryKeys = ["unitNumber", "month", "day"])
data class SacramentAttendanceWeek(
    var unitNumber: Long = 0,
    var month: YearMonth = YearMonth.of(0, 1),
    var day: Int = 0,
    var value: Int? = null,
    var dirty: Boolean = false,
    var syncing: Boolean = false,
)
