/*
 * Pairs one week with a value for that week, which may be null.
 */
package org.valnoria.ldstools.ux.sacrament

data class AttendanceChanges(
    val week: WeekEntry,
    val value: String?,
)
