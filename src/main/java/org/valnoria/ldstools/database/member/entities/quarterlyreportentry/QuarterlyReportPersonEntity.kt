/*
 * Links a person, by uuid and unit number, to a report ID, with display and sort names.
 */
package org.valnoria.ldstools.database.member.entities.quarterlyreportentry

data class QuarterlyReportPersonEntity(
    val reportId: String,
    val uuid: String,
    val unitNumber: Long,
    val displayName: String,
    val sortName: String
) {
    companion object {
        /**
         * The table name differs from the class name, so refer to the table through this constant.
         */
        const val TABLE_NAME = "QuarterlyReportEntryPerson"
    }
}
