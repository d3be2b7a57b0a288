/*
 * Directory sort orders: each field appears twice, ascending and descending, with one shared label
 * string, so only the ascending flag tells the pair apart.
 */
package org.valnoria.ldstools.core.data.prefs

import androidx.annotation.StringRes
import org.valnoria.ldstools.core.data.R

enum class DirectorySort(@StringRes val stringId: Int, val ascending: Boolean) {
    NAME_ASC(R.string.name, true),
    NAME_DESC(R.string.name, false),
    HOUSEHOLD_ASC(R.string.household, true),
    HOUSEHOLD_DESC(R.string.household, false),
    BIRTHDAY_ASC(R.string.birthday, true),
    BIRTHDAY_DESC(R.string.birthday, false),
}
