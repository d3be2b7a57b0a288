/*
 * Mutable monthly attendance summary. Every field has a default, so a no-argument constructor
 * exists, and the key fields take placeholder values until set. Potential, average and percentage
 * may stay null.
 */
package org.valnoria.ldstools.database.member.entities.sacramentattendance

import java.time.YearMonth

data class SacramentAttendanceMonth(
    var unitNumber: Long = 0, // NonNull = default value
    var month: YearMonth = YearMonth.of(0, 1), // NonNull = default value
    var potential: Int? = null,
    var average: Int? = null,
    var percentage: Int? = null,
    var editable: Boolean = false,
)
