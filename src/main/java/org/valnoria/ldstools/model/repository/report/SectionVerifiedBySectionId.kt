/*
 * Keys verified-section entities by section id, keeping the last entity for any duplicate id.
 */
package org.valnoria.ldstools.model.repository.report

import org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport.QuarterlyReportSectionVerifiedEntity

internal fun sectionVerifiedBySectionId(it: List<QuarterlyReportSectionVerifiedEntity>) =
    it.associateBy { it.sectionId }
