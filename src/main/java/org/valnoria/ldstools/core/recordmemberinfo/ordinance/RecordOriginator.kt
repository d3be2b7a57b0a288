/*
 * Two unit levels plus UNKNOWN, each paired with a capitalized analytics label.
 */
package org.valnoria.ldstools.core.recordmemberinfo.ordinance

/**
 * The unit level that originated a record; value is the analytics label.
 */
enum class RecordOriginator(val value: String) {
    UNKNOWN("Unknown"),
    WARD("Ward"),
    STAKE("Stake"),
}
