/*
 * One sheet row: the sort it applies and whether that family is active.
 */
package org.valnoria.ldstools.ux.directory.list

import org.valnoria.ldstools.core.data.prefs.DirectorySort

data class DirectorySortUiModel(
    val sort: DirectorySort,
    val selected: Boolean,
)
