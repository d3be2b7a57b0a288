/*
 * Wraps one assignment with its ministers and type, and compares items only through that
 * assignment, ignoring ministers and type.
 */
package org.valnoria.ldstools.model.data.ministering

data class MinisteringAssignedItem(
    val assignment: DisplayMinisteringAssigned,
    val ministers: List<Ministers>,
    val type: MinisteringType,
) {

    /**
     * The same reference matches at once; otherwise a null item hands a null assignment to the
     * assignment's own check.
     */
    fun areItemsTheSame(item: MinisteringAssignedItem?): Boolean =
        if (this === item) true else assignment.areItemsTheSame(item?.assignment)

    /**
     * Same shortcut; the nullable result is passed through unchanged from the assignment's
     * comparison.
     */
    fun areContentsTheSame(item: MinisteringAssignedItem?): Boolean? =
        if (this === item) true else assignment.areContentsTheSame(item?.assignment)

}
