/*
 * Classifies a string by prefix as STAKE or WARD. A null string, or one matching neither prefix,
 * returns null and never UNKNOWN.
 */
package org.valnoria.ldstools.webservice.map

enum class MapMeetinghouseAssignedType(private val typeName: String) {
    UNKNOWN(""),
    STAKE("stake"),
    WARD("ward");

    companion object {
        operator fun get(s: String?) =
            values().firstOrNull { type -> s != null && type != UNKNOWN && s.startsWith(type.typeName) }
    }
}
