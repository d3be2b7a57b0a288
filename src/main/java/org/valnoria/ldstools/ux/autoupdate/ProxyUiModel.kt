/*
 * Pairs proxy data and its permissions with the possibly unknown overall sync state and two UI
 * click callbacks.
 */
package org.valnoria.ldstools.ux.autoupdate

import org.valnoria.ldstools.model.datastore.ProxyPermissions
import org.valnoria.ldstools.model.sync.ProxyData

data class ProxyUiModel(
    val data: ProxyData,
    val permissions: ProxyPermissions,
    val syncDataOverallState: SyncDataOverallState?,
    val toggleProxy: () -> Unit,
    val onSearchClick: () -> Unit,
)
