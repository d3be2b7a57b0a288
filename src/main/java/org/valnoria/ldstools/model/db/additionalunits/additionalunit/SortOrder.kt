/*
 * Maps the sort choice stored in preferences as an integer to a sort order.
 */
package org.valnoria.ldstools.model.db.additionalunits.additionalunit

import androidx.annotation.IntRange

enum class SortOrder(val prefsValue: Int) {
    UNKNOWN(-1),
    NEWEST(0),
    OLDEST(1),
    ALPHABETICAL(2);

    companion object {
        /**
         * Any value without a matching entry, such as 5, falls back to UNKNOWN instead of
         * throwing.
         */
        @JvmStatic
        fun findByPrefsValue(@IntRange(from = -1, to = 2) prefsValue: Int): SortOrder = entries.firstOrNull { it.prefsValue == prefsValue } ?: UNKNOWN
    }
}
