/*
 * Reads drawer settings as flows: dev mode, the nullable drawer entry, photo settings and the
 * update-info last-hidden Long, which setUpdateInfoLastHiddenAsync writes through a returned Job.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.data

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldstools.core.common.settings.PhotoSettings
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerEntry

interface DrawerSettingsRepository {
    fun getDevModeFlow(): Flow<Boolean>
    fun getDrawerEntryFlow(): Flow<DrawerEntry?>
    val updateInfoLastHiddenFlow: Flow<Long>
    fun getPhotoSettingsFlow(): Flow<PhotoSettings>
    fun setUpdateInfoLastHiddenAsync(value: Long): Job
}
