/*
 * Turns reminder entities into a map from unit number to last reminder.
 */
package org.valnoria.ldstools.model.repository.report

import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreportreminder.QuarterlyReportReminderEntity

/**
 * If a unit number repeats, the last entity's value is kept.
 */
internal fun List<QuarterlyReportReminderEntity>.mapQuarterlyReportReminders() =
    associateBy(
        keySelector = { it.unitNumber },
        valueTransform = { it.lastReminder },
    )
