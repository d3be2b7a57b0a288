/*
 * Turns the stored class-member sort preference string into an enum value that also carries its
 * menu item id, and falls back to sorting by name.
 */
package org.valnoria.ldstools.prefs

import androidx.annotation.IdRes
import org.valnoria.ldstools.R

enum class ClassMemberSortTypePref(val prefsValue: String, @IdRes val id: Int) {
    AGE("age", R.id.menu_age),
    NAME("name", R.id.menu_name);

    companion object {
        /**
         * Matching is exact and case-sensitive, so an unknown or differently cased value such as
         * "Age" resolves to NAME.
         */
        @JvmStatic
        fun findByPrefsValue(prefsValue: String): ClassMemberSortTypePref =
            values().firstOrNull { it.prefsValue == prefsValue } ?: NAME
    }
}
