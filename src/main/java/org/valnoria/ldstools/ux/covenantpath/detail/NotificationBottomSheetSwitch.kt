/*
 * Builds a composable lambda that draws a Switch whose position mirrors a nullable Boolean state.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * A null value shows as off because of the == true check, and passing onCheckedChange = null
 * leaves the switch without a toggle handler of its own.
 */
private fun notificationBottomSheetSwitch(notificationsActive: State<Boolean?>): @Composable () -> Unit = {
    Switch(checked = notificationsActive.value == true, onCheckedChange = null)
}
