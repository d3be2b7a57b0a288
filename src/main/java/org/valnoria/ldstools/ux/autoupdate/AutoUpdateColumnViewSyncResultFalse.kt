/*
 * Binds onViewSyncResult to a no-argument callback that always passes false.
 */
package org.valnoria.ldstools.ux.autoupdate

private class AutoUpdateColumnViewSyncResultFalse(private val uiState: AutoUpdateUiState) :
    () -> Unit {
    override fun invoke() {
        uiState.onViewSyncResult(false)
    }
}
