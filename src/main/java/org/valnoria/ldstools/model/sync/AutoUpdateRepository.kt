/*
 * Exposes sync-related settings as flows read from the device, sync and user preference sources,
 * and changes the auto update, Wi-Fi only and proxy settings. Each toggle runs in the application
 * scope and returns its Job, so it keeps going after the caller's own scope ends, and a caller can
 * join it if it needs to wait.
 */
package org.valnoria.ldstools.model.sync

import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.model.datastore.AutoUpdateData
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.ProxyPermissions
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.work.WorkScheduler

/**
 * Dagger may reuse one instance of this class but does not promise a single one, so the class
 * keeps no mutable state of its own.
 */
@Reusable
class AutoUpdateRepository @Inject constructor(
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val workScheduler: WorkScheduler,
    private val analytics: Analytics,
    @ApplicationScope private val appScope: CoroutineScope
) {

    /**
     * The custom getters hand back the data source's flows on each read instead of keeping a copy
     * here.
     */
    val autoUpdateDataFlow: Flow<AutoUpdateData>
        get() = syncPreferenceDataSource.autoUpdateDataFlow
    val proxyDataFlow: Flow<ProxyData?>
        get() = syncPreferenceDataSource.proxyDataFlow

    fun toggleAutoUpdateAsync(): Job = appScope.launch {
        // The new value of the setting is used for both the analytics parameters and the choice to
        // schedule work.
        val autoUpdate = syncPreferenceDataSource.toggleAutoUpdate()
        analytics.clearDimensions()
        analytics.logEvent("Auto Update Toggled", Analytics.AutoUpdate.getParams(autoUpdate))
        if (autoUpdate) {
            // Work is scheduled only when auto update becomes enabled; this method cancels nothing
            // when it is turned off.
            workScheduler.scheduleAutoSyncAsync(null)
        }
    }

    fun toggleWifiOnlyAsync(): Job = appScope.launch {
        syncPreferenceDataSource.toggleWifiOnly()
    }

    fun toggleProxyAsync(): Job = appScope.launch {
        syncPreferenceDataSource.toggleProxy()
    }

    val lastSyncStatusFlow: Flow<UpdateStatus?>
        get() = syncPreferenceDataSource.updateStatusFlow

    val devModeFlow: Flow<Boolean>
        get() = devicePreferenceDataSource.devModeFlow

    val proxyPermissionsFlow: Flow<ProxyPermissions>
        get() = userPreferenceDataSource.getProxyPermissionsFlow()
}
