/*
 * Writes the given menu id, which may be null, into the shared menu-id state flow.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import kotlinx.coroutines.flow.MutableStateFlow

internal class MenuIdSetter(
    private val menuIdFlow: MutableStateFlow<MenuId?>,
) : (MenuId?) -> Unit {
    override fun invoke(id: MenuId?) {
        menuIdFlow.value = id
    }
}
