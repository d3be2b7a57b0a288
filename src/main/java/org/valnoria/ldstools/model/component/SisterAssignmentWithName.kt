/*
 * A sister assignment list item that is diffed by individual id for identity, and by that id, the
 * LDS id and the name for contents.
 */
package org.valnoria.ldstools.model.component

data class SisterAssignmentWithName(
    val individualId: Long,
    val individualLdsId: Long,
    val name: CharSequence
) :
    AdapterItem {
    override fun areItemsTheSame(newItem: Any?) = newItem is SisterAssignmentWithName && individualId == newItem.individualId

    override fun areContentsTheSame(newItem: Any?) =
        newItem is SisterAssignmentWithName && individualId == newItem.individualId && individualLdsId == newItem.individualLdsId && name == newItem.name
}
