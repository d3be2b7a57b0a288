/*
 * A two-valued preference that chooses between the household and individual lists.
 */
package org.valnoria.ldstools.model.prefs

enum class DirectoryListPref {
    HOUSEHOLDS,
    INDIVIDUALS
}
