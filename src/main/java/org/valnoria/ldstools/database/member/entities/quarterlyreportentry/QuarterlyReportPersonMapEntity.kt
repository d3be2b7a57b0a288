/*
 * Data class holding one row that links a person UUID to an entry type within a report section,
 * with an actual flag.
 */
package org.valnoria.ldstools.database.member.entities.quarterlyreportentry

data class QuarterlyReportPersonMapEntity(
    val reportId: String,
    val sectionId: Int,
    val entryType: String,
    val personUuid: String,
    val actual: Boolean
) {
    companion object {
        const val TABLE_NAME = "QuarterlyReportPersonMap"
    }
}
