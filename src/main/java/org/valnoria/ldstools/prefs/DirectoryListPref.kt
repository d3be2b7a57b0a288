package org.valnoria.ldstools.prefs

import org.valnoria.ldstools.R

/**
 * List of the types of directories that can be shown for the Directory
 */
enum class DirectoryListPref(val menuId: Int) {
    /**
     * Each entry must map to a distinct menu id for lookup to work.
     */
    HOUSEHOLDS(R.id.menu_item_households),
    INDIVIDUALS(R.id.menu_item_individuals);

    companion object {
        @JvmStatic
        fun findByMenuId(menuId: Int): DirectoryListPref {
            // Any unknown menu id, including none, falls back to HOUSEHOLDS.
            return values().firstOrNull { it.menuId == menuId } ?: HOUSEHOLDS
        }
    }
}
