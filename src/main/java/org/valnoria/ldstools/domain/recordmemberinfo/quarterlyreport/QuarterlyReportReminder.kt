/*
 * Exposes a unit number and its last reminder date, which may be null.
 */
package org.valnoria.ldstools.domain.recordmemberinfo.quarterlyreport

import java.time.LocalDate

interface QuarterlyReportReminder {

    val unitNumber: Long
    val lastReminder: LocalDate?
}
