/*
 * Wraps a displayed assignment with its ministers, ministering type and photo setting, and
 * compares two items by handing the work to the assignment's own checks.
 */
package org.valnoria.ldstools.database.member.entities.ministeringassignment

import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.repo.member.ministering.DisplayMinisteringAssigned
import org.valnoria.ldstools.repo.member.ministering.Ministers

data class MinisteringAssignedItem(
    val assignment: DisplayMinisteringAssigned,
    val ministers: List<Ministers>,
    val type: MinisteringType,
    val photosEnabled: Boolean
) {
    /**
     * The same instance always matches; otherwise sameness rests only on the assignment.
     */
    fun areItemsTheSame(item: MinisteringAssignedItem?): Boolean {
        if (this === item) {
            return true
        }

        return assignment.areItemsTheSame(item?.assignment)
    }

    fun areContentsTheSame(item: MinisteringAssignedItem?): Boolean {
        if (this === item) {
            return true
        }

        // Content also differs when photosEnabled changes. A null item gives false unless the
        // identity check above matched. The ministers and type are not compared.
        return assignment.areContentsTheSame(item?.assignment) && item?.let { photosEnabled == it.photosEnabled } ?: false
    }
}
