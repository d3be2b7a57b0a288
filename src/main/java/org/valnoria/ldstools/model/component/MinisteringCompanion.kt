/*
 * A ministering companion row that shows its label as the secondary info text and diffs by
 * individualId.
 */
package org.valnoria.ldstools.model.component

data class MinisteringCompanion(
    val individualId: Long,
    val individualLdsId: Long,
    val name: CharSequence,
    val label: CharSequence,
) : IndividualWithInfoItem, AdapterItem {
    override val additionalInfo get() = label

    override fun areItemsTheSame(newItem: Any?): Boolean {
        return newItem is MinisteringCompanion && individualId == newItem.individualId
    }

    /**
     * Every field is compared, so a new label or name alone redraws the row while keeping its
     * identity.
     */
    override fun areContentsTheSame(newItem: Any?): Boolean {
        return newItem is MinisteringCompanion &&
                individualId == newItem.individualId &&
                individualLdsId == newItem.individualLdsId &&
                name == newItem.name &&
                label == newItem.label
    }
}
