/*
 * Describes one named section of a unit's report, identified by report, section and unit.
 */
package org.valnoria.ldstools.model.db.member.quarterlyreportsection

class QuarterlyReportSection(
    var reportId: String = "",
    var sectionId: Int = -1,
    var unitNumber: Long = 0,
    var name: String = "",
)
