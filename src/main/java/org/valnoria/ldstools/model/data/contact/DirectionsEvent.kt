/*
 * Pairs a map item with AddressUtil so that a caller holding a Context can hand the item to
 * navigateAddress later.
 */
package org.valnoria.ldstools.model.data.contact

import android.content.Context
import org.valnoria.ldstools.model.data.map.ToolsMapItem
import org.valnoria.ldstools.util.AddressUtil

data class DirectionsEvent(
    val mapItem: ToolsMapItem,
    private val addressUtil: AddressUtil,
) : ContactEvent {
    fun getDirections(context: Context) = addressUtil.navigateAddress(context, mapItem)
}
