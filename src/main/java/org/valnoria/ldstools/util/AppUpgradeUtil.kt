/*
 * Runs one-time upgrade steps based on the last installed version read from app preferences. Each
 * step runs only when the stored version is below lastActiveVersion. Afterwards a higher version
 * number is recorded, so later calls skip every step.
 */
package org.valnoria.ldstools.util

import javax.inject.Inject
import kotlinx.coroutines.flow.first
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.model.datastore.AppPreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource

class AppUpgradeUtil @Inject constructor(
    private val appPreferenceDataSource: AppPreferenceDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    private val toolsConfig: ToolsConfig,
) {

    companion object {
        private const val lastActiveVersion = 104233
    }

    suspend fun upgradeApp() {
        // first() suspends until the flow emits, then takes only that one value.
        appPreferenceDataSource.lastInstalledVersionFlow.first().let { lastVersion ->
            if (lastVersion < lastActiveVersion) {
                syncPreferenceDataSource.defaultAutoUpdateOn()
            }

            if (lastVersion < lastActiveVersion) {
                toolsConfig.reloadFromResources()
            }

            if (lastVersion < lastActiveVersion) {
                syncPreferenceDataSource.resetFinance()
            }

            appPreferenceDataSource.setLastInstalledVersion(104611)
        }
    }

}
