/*
 * Pairs two flags, editable and isPending, carried together as one value.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

data class EditState(
    val editable: Boolean,
    val isPending: Boolean,
)
