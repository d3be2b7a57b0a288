/*
 * Unit header row showing the last reminder date, with a divider on every header except the first.
 */
package org.valnoria.ldstools.ux.quarterlyreport.reminder

import java.time.LocalDate

data class UnitReminder(
    val unitNumber: Long,
    val unitName: String,
    val lastReminderDate: LocalDate?,
    val showDivider: Boolean,
) : UiModel
