/*
 * Writes the given menu id, or null to clear it, into the shared state flow so collectors see the
 * change.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import kotlinx.coroutines.flow.MutableStateFlow

internal class ContactInfoMenuIdSetter(
    private val menuIdFlow: MutableStateFlow<MenuId?>,
) : (MenuId?) -> Unit {
    override fun invoke(id: MenuId?) {
        menuIdFlow.value = id
    }
}
