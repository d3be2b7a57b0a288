/*
 * Describes one report line in a numbered section: its type, name, an actual count, an optional
 * potential count, display order, help text and whether it is editable.
 */
package org.valnoria.ldstools.database.member.entities.quarterlyreportentry

data class QuarterlyReportEntryEntity(
    val reportId: String,
    val sectionId: Int,
    val entryType: String,
    val name: String,
    val actual: Int,
    val potential: Int?,
    val displayOrder: Int,
    val help: String,
    val editable: Boolean
)
