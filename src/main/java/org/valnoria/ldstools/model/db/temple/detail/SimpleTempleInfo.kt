package org.valnoria.ldstools.model.db.temple.detail

data class SimpleTempleInfo (
    var unitNumber: Long = 0,
    var name: String = ""
) {
    // Upper-cased first letter of the name, used to group temples under a section header
    val header: String = name.firstOrNull()?.uppercaseChar()?.toString() ?: ""
    /**
     * Hash of the one-letter header; names with the same initial share an id, and an empty name
     * maps to the hash of an empty header.
     */
    val headerId: Long = header.hashCode().toLong()
}
