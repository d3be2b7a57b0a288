/*
 * Pairs the sort options and current choice with callbacks for picking an option or dismissing.
 */
package org.valnoria.ldstools.ux.organization

import org.valnoria.ldstools.prefs.ClassMemberSort

data class OrgSortMenuUiState(
    val options: List<ClassMemberSort>,
    val selected: ClassMemberSort,
    val onClick: (ClassMemberSort) -> Unit,
    val onDismiss: () -> Unit,
)
