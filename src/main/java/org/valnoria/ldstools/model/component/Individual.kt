/*
 * List row for one person, with optional contact and location fields, and header grouping values
 * that default to zero or empty.
 */
package org.valnoria.ldstools.model.component

data class Individual(
        val id: Long,
        val individualLdsId: Long,
        val displayName: CharSequence,
        val subtitle: CharSequence? = null,
        val phone: String? = null,
        val email: String? = null,
        val address: String? = null,
        val lat: Double = 0.0,
        val lng: Double = 0.0,
        val headerId: Long = 0,
        val headerText: String = ""
) : AdapterItem {

    override fun areItemsTheSame(newItem: Any?): Boolean {
        // Identity needs both id and individualLdsId to match.
        return newItem is Individual && id == newItem.id && individualLdsId == newItem.individualLdsId
    }

    /**
     * Only displayName and subtitle are compared, so changes to phone, email, address, coordinates
     * or header fields are not reported as content changes.
     */
    override fun areContentsTheSame(newItem: Any?): Boolean {
        return newItem is Individual
                && displayName == newItem.displayName
                && subtitle == newItem.subtitle
    }
}
