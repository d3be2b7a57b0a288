/*
 * Room entity holding one named count within a section of a unit's quarterly report: an actual
 * value, an optional potential and a display order, keyed by report, unit, section and entryId.
 */
package org.valnoria.ldstools.model.db.member.quarterlyreportentry

import androidx.room.Entity
import androidx.room.Index

@Entity(
    primaryKeys = ["reportId", "unitNumber", "sectionId", "entryId"],
    indices = [Index(value = ["unitNumber", "reportId"])],
)
data class QuarterlyReportEntry(
    var reportId: String = "",
    var sectionId: Int = -1,
    var entryId: Int = -1,
    var unitNumber: Long = 0L,
    var name: String = "",
    var actual: Int = 0,
    var potential: Int? = null,
    var displayOrder: Int = 0,
)
