/*
 * Help screen menu entries. No entry here passes subText, so every subText is null and only the
 * title resource is set.
 */
package org.valnoria.ldstools.model.data.help

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

/**
 * The entries of the help screen in the order it lists them; title and the optional subText line
 * are string resources.
 */
enum class HelpMenuItem(@StringRes val title: Int, @StringRes val subText: Int? = null) {
    WHATS_NEW(R.string.menu_whats_new),
    WHATS_COMING(R.string.whats_coming),
    MENU_FAQ(R.string.menu_faq),
    CANT_FIND_SOMETHING(R.string.menu_cant_find_something),
    CONTACT_US(R.string.menu_contact_us),
}
