/*
 * Sets the shared MutableStateFlow's current value to the given menu id, null included; setting an
 * id equal to the current value emits nothing new to collectors.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.ux.directory.profile.contact.MenuId

internal class MenuIdFlowUpdater(
    private val menuIdFlow: MutableStateFlow<MenuId?>,
) : Function1<MenuId?, Unit> {
    override fun invoke(id: MenuId?) {
        menuIdFlow.value = id
    }
}
