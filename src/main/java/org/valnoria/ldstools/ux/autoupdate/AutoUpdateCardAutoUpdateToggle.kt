/*
 * Wraps toggleAutoUpdate as a (Boolean) -> Unit callback that ignores its Boolean argument on
 * every call.
 */
package org.valnoria.ldstools.ux.autoupdate

private class AutoUpdateCardAutoUpdateToggle(private val autoUpdateData: AutoUpdateUiModel) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        autoUpdateData.toggleAutoUpdate()
    }
}
