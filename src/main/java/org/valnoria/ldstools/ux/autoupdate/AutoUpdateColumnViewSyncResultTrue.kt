/*
 * Binds onViewSyncResult to a no-argument callback that always passes true.
 */
package org.valnoria.ldstools.ux.autoupdate

private class AutoUpdateColumnViewSyncResultTrue(private val uiState: AutoUpdateUiState) :
    () -> Unit {
    override fun invoke() {
        uiState.onViewSyncResult(true)
    }
}
