/*
 * Holds the menu's items and the callback invoked when it is dismissed.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

data class ContactMenuUiState(
    val menuItems: List<ContactMenuItem>,
    val onMenuDismissed: () -> Unit,
)
