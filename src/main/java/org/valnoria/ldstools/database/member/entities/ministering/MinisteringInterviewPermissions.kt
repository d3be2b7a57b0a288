/*
 * Holds view and edit rights split by brothers and sisters; canEdit and canView map a
 * MinisteringType to the matching flag, and isProxy is used by neither.
 */
package org.valnoria.ldstools.database.member.entities.ministering

import org.valnoria.ldstools.core.data.ministering.MinisteringType

data class MinisteringInterviewPermissions(
    val canViewBrother: Boolean,
    val canViewSister: Boolean,
    val canEditBrother: Boolean,
    val canEditSister: Boolean,
    val isProxy: Boolean
) {
    fun canEdit(type: MinisteringType): Boolean {
        // UNKNOWN always yields false; with no else branch, a new MinisteringType value will not
        // compile until a branch is added.
        return when (type) {
            MinisteringType.UNKNOWN -> false
            MinisteringType.BROTHERS -> canEditBrother
            MinisteringType.SISTERS -> canEditSister
        }
    }

    fun canView(type: MinisteringType): Boolean {
        // For example, SISTERS with canViewSister true returns true even when canEditSister is
        // false.
        return when (type) {
            MinisteringType.UNKNOWN -> false
            MinisteringType.BROTHERS -> canViewBrother
            MinisteringType.SISTERS -> canViewSister
        }
    }
}
