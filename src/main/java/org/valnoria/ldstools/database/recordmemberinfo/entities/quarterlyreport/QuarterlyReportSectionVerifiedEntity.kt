/*
 * Value implementation of QuarterlyReportSectionVerified; equality compares reportId, sectionId
 * and verified together.
 */
package org.valnoria.ldstools.database.recordmemberinfo.entities.quarterlyreport

data class QuarterlyReportSectionVerifiedEntity constructor(
    override val reportId: String,
    override val sectionId: Int,
    override val verified: Boolean,
) : QuarterlyReportSectionVerified
