/*
 * Click handler that forwards a digital-recommend tap to the drawer state first, then closes the
 * drawer.
 */
package org.valnoria.ldstools.ux.drawer

class ModalMainDrawerOnDigitalRecommendClicked(
    private val drawerUiState: DrawerUiState,
    private val closeDrawer: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        drawerUiState.onDigitalRecommendClicked()
        closeDrawer()
    }
}
