/*
 * Appends a quarterly report section entity to a mutable list, keeping order and duplicates.
 */
package org.valnoria.ldstools.model.repository.report

import org.valnoria.ldstools.database.member.entities.quarterlyreportsection.QuarterlyReportSectionEntity

internal fun MutableList<QuarterlyReportSectionEntity>.addQuarterlyReportSection(element: QuarterlyReportSectionEntity) = add(element)
