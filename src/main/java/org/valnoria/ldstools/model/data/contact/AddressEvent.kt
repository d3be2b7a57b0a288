/*
 * Event that asks for a contact's map item to be shown, passing the caller's coroutine scope,
 * context and navigation controller straight to the address utility.
 */
package org.valnoria.ldstools.model.data.contact

import android.content.Context
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldstools.model.data.map.ToolsMapItem
import org.valnoria.ldstools.util.AddressUtil

data class AddressEvent(
    val mapItem: ToolsMapItem,
    private val addressUtil: AddressUtil,
) : ContactEvent {

    fun showMap(coroutineScope: CoroutineScope, context: Context, navController: NavController) {
        addressUtil.showAddress(coroutineScope, context, navController, mapItem)
    }
}
