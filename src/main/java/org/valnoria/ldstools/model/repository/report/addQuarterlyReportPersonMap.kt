/*
 * Appends a person map entity to the end of a mutable list, keeping order and duplicates.
 */
package org.valnoria.ldstools.model.repository.report

import org.valnoria.ldstools.database.member.entities.quarterlyreportentry.QuarterlyReportPersonMapEntity

internal fun MutableList<QuarterlyReportPersonMapEntity>.addQuarterlyReportPersonMap(element: QuarterlyReportPersonMapEntity) = add(element)
