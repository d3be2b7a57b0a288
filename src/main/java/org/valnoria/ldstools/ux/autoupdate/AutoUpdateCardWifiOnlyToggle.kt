/*
 * Wraps toggleWifiOnly as a (Boolean) -> Unit callback that ignores its Boolean argument.
 */
package org.valnoria.ldstools.ux.autoupdate

private class AutoUpdateCardWifiOnlyToggle(private val autoUpdateData: AutoUpdateUiModel) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        autoUpdateData.toggleWifiOnly()
    }
}
