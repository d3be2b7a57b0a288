/*
 * Adapter item for a ministering member, identified by individualId and displayed by name.
 */
package org.valnoria.ldstools.model.component

data class AssignedMinisteringMember(
        val individualId: Long,
        val individualLdsId: Long,
        val name: CharSequence
) : AdapterItem {
    /**
     * Identity depends on individualId alone, so a changed individualLdsId or name still counts as
     * the same item.
     */
    override fun areItemsTheSame(newItem: Any?): Boolean =
            newItem is AssignedMinisteringMember
                    && individualId == newItem.individualId

    /**
     * Contents match only when all three fields are equal.
     */
    override fun areContentsTheSame(newItem: Any?): Boolean =
            newItem is AssignedMinisteringMember
                    && individualId == newItem.individualId
                    && individualLdsId == newItem.individualLdsId
                    && name == newItem.name
}
