/*
 * Appends a quarterly report entry entity to a mutable list, keeping order and duplicates.
 */
package org.valnoria.ldstools.model.repository.report

import org.valnoria.ldstools.database.member.entities.quarterlyreportentry.QuarterlyReportEntryEntity

internal fun MutableList<QuarterlyReportEntryEntity>.addQuarterlyReportEntry(element: QuarterlyReportEntryEntity) = add(element)
