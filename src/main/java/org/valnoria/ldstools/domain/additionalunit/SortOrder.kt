/*
 * Ties each sort choice to an integer stored in preferences; an unmatched value such as 5 resolves
 * to UNKNOWN.
 */
package org.valnoria.ldstools.domain.additionalunit

enum class SortOrder(val prefsValue: Int) {
    UNKNOWN(-1),
    NEWEST(0),
    OLDEST(1),
    ALPHABETICAL(2);

    companion object {
        @JvmStatic
        fun findByPrefsValue(prefsValue: Int): SortOrder {
            return values().find { it.prefsValue == prefsValue } ?: UNKNOWN
        }
    }
}
