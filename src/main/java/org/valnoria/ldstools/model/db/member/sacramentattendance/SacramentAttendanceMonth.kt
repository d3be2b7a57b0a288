/*
 * One unit's sacrament attendance figures for one month, keyed by unit and month; null figures
 * stay distinct from zero.
 */
package org.valnoria.ldstools.model.db.member.sacramentattendance

import androidx.room.Entity
import java.time.YearMonth

@Entity(tableName = "sacramentAttendanceMonth", primaryKeys = ["unitNumber", "month"])
data class SacramentAttendanceMonth(
    var unitNumber: Long = 0,
    var month: YearMonth = YearMonth.of(0, 1),
    var potential: Int? = null,
    var average: Int? = null,
    var percentage: Int? = null,
    var editable: Boolean = false,
)
