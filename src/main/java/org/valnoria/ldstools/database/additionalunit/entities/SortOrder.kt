/*
 * Maps stored preference integers back to sort orders.
 */
package org.valnoria.ldstools.database.additionalunit.entities

import kotlin.jvm.JvmStatic

enum class SortOrder(val prefsValue: Int) {
    UNKNOWN(-1),
    NEWEST(0),
    OLDEST(1),
    ALPHABETICAL(2);

    companion object {
        @JvmStatic
        fun findByPrefsValue(prefsValue: Int): SortOrder {
            // Linear scan of the entries: 2 returns ALPHABETICAL, while an unmatched value such as
            // 7 falls through to UNKNOWN.
            entries.forEach { sortOrder ->
                if (sortOrder.prefsValue == prefsValue) {
                    return sortOrder
                }
            }
            return UNKNOWN
        }
    }
}
