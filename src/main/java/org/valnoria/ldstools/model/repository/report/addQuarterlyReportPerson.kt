/*
 * Adds a person entity to a mutable set; an equal element already there is not added again.
 */
package org.valnoria.ldstools.model.repository.report

import org.valnoria.ldstools.database.member.entities.quarterlyreportentry.QuarterlyReportPersonEntity

internal fun MutableSet<QuarterlyReportPersonEntity>.addQuarterlyReportPerson(element: QuarterlyReportPersonEntity) = add(element)
