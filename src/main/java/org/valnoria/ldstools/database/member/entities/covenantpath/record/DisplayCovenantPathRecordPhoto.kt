/*
 * Pairs a display record with an untyped thumbnail that may be null.
 */
package org.valnoria.ldstools.database.member.entities.covenantpath.record

data class DisplayCovenantPathRecordPhoto(
    val record: DisplayCovenantPathRecord,
    val thumbnail: Any?,
)
