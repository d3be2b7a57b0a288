/*
 * Holds a unit number and a lastReminder date as read-only values, exposing both through the
 * QuarterlyReportReminder properties.
 */
package org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreportreminder

import java.time.LocalDate

import org.valnoria.ldstools.domain.recordmemberinfo.quarterlyreport.QuarterlyReportReminder

class QuarterlyReportReminderEntity(
    override val unitNumber: Long,
    override val lastReminder: LocalDate,
) : QuarterlyReportReminder
