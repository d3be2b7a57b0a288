/*
 * Holds the sort options offered and the currently selected one.
 */
package org.valnoria.ldstools.ux.organization

import org.valnoria.ldstools.prefs.ClassMemberSort

data class OrgSortMenuDialog(
    val options: List<ClassMemberSort>,
    val selected: ClassMemberSort,
)
