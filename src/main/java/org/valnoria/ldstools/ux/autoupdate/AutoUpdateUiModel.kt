/*
 * Pairs the stored auto-update settings with callbacks that flip each setting.
 */
package org.valnoria.ldstools.ux.autoupdate

import org.valnoria.ldstools.model.datastore.AutoUpdateData

data class AutoUpdateUiModel(
    val data: AutoUpdateData,
    val toggleAutoUpdate: () -> Unit,
    val toggleWifiOnly: () -> Unit,
)
