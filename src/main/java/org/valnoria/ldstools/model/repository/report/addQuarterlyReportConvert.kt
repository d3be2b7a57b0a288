/*
 * Adds a convert entity to a mutable set; an equal element already there is not added again.
 */
package org.valnoria.ldstools.model.repository.report

import org.valnoria.ldstools.database.member.entities.quarterlyreportconvert.QuarterlyReportConvertEntity

internal fun MutableSet<QuarterlyReportConvertEntity>.addQuarterlyReportConvert(element: QuarterlyReportConvertEntity) = add(element)
