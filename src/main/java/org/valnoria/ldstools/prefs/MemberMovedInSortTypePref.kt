/*
 * Turns the stored moved-in sort preference string into an enum value paired with its menu item
 * id, and treats any unknown value as date order.
 */
package org.valnoria.ldstools.prefs

import androidx.annotation.IdRes
import org.valnoria.ldstools.R

enum class MemberMovedInSortTypePref(val prefsValue: String, @IdRes val id: Int) {
    DATE("Date", R.id.menu_sort_by_date),
    ALPHABETICAL("Alphabetical", R.id.menu_sort_alphabetically);

    companion object {
        /**
         * Comparison is case-sensitive: "Alphabetical" gives ALPHABETICAL, while "alphabetical"
         * falls through to DATE.
         */
        @JvmStatic
        fun findByPrefsValue(prefsValue: String): MemberMovedInSortTypePref =
            values().firstOrNull { it.prefsValue == prefsValue } ?: DATE
    }
}
