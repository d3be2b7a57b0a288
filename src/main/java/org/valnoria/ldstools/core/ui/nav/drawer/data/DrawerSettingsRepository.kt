package org.valnoria.ldstools.core.ui.nav.drawer.data

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

interface DrawerSettingsRepository {
    fun getDevModeFlow(): Flow<Boolean>
    fun getDrawerEntryFlow(): Flow<String?>
    val updateInfoLastHiddenFlow: Flow<Long>
    fun getPhotoSettingsFlow(): Flow<LdsToolsPhotoSettings>
    /**
     * Stores the hidden time without suspending; join the Job to wait.
     */
    fun setUpdateInfoLastHiddenAsync(value: Long): Job
}
