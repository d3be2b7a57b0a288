/*
 * A service missionary list item whose additional info is always an empty string.
 */
package org.valnoria.ldstools.model.component

data class ServiceMissionary(
        val individualId: Long,
        val individualLdsId: Long,
        val name: CharSequence,
        val orderableName: String
) :
    IndividualWithInfoItem,
    AdapterItem {

    override val additionalInfo: CharSequence
        get() {
            return ""
        }

    /**
     * Identity is the individual id alone, while contents also compare the LDS id and name;
     * orderableName is never compared.
     */
    override fun areItemsTheSame(newItem: Any?) = newItem is ServiceMissionary && individualId == newItem.individualId

    override fun areContentsTheSame(newItem: Any?) = newItem is ServiceMissionary
            && individualId == newItem.individualId
            && individualLdsId == newItem.individualLdsId
            && name == newItem.name
}
