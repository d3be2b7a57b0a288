/*
 * Click handler that reports the user tap to the drawer state first and closes the drawer
 * afterward.
 */
package org.valnoria.ldstools.ux.drawer

class ModalMainDrawerOnUserClicked(
    private val drawerUiState: DrawerUiState,
    private val closeDrawer: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        drawerUiState.onUserClicked()
        closeDrawer()
    }
}
