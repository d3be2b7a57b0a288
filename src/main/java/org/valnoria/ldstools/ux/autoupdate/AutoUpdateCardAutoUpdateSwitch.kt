/*
 * Returns a composable switch showing autoUpdateEnabled; because onCheckedChange is null, the
 * switch does not react to taps itself.
 */
package org.valnoria.ldstools.ux.autoupdate

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import org.valnoria.ldstools.model.datastore.AutoUpdateData

private fun AutoUpdateCardAutoUpdateSwitch(data: AutoUpdateData): @Composable () -> Unit = {
        Switch(
            checked = data.autoUpdateEnabled,
            onCheckedChange = null,
        )
}
