/*
 * Appends a quarterly report entity to a mutable list, keeping order and duplicates.
 */
package org.valnoria.ldstools.model.repository.report

import org.valnoria.ldstools.database.member.entities.quarterlyreport.QuarterlyReportEntity

internal fun MutableList<QuarterlyReportEntity>.addQuarterlyReport(element: QuarterlyReportEntity) = add(element)
