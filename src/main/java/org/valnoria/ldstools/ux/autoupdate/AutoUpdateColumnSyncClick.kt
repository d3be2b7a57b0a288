/*
 * Adapts the state's onSyncClick to a no-argument callback that forwards each call.
 */
package org.valnoria.ldstools.ux.autoupdate

private class AutoUpdateColumnSyncClick(private val uiState: AutoUpdateUiState) : () -> Unit {
    override fun invoke() {
        uiState.onSyncClick()
    }
}
