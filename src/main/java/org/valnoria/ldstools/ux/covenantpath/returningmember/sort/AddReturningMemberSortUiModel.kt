/*
 * Pairs a directory sort with whether it is currently selected.
 */
package org.valnoria.ldstools.ux.covenantpath.returningmember.sort

import org.valnoria.ldstools.core.data.prefs.DirectorySort

data class AddReturningMemberSortUiModel(
    val sort: DirectorySort,
    val selected: Boolean,
)
