/*
 * Works out whether an update or an expiring dialog should be shown, and records when updates were
 * checked. getShowUpdateDialogFlow maps each stored last-check time to a dialog state, while
 * setCheckedForUpdateAsync sets an in-memory flag and stamps the check time in the app's scope.
 */
package org.valnoria.ldstools.util

import java.time.Instant
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.model.datastore.AppPreferenceDataSource
import org.valnoria.ldstools.model.webservice.LDSToolsServices

@Singleton
class UpdateUtil @Inject constructor(
    private val appPreferenceDataSource: AppPreferenceDataSource,
    private val ldsToolsServices: LDSToolsServices,
    @ApplicationScope private val appScope: CoroutineScope,
) {
    companion object {
        private const val DEFAULT_CHECK_FOR_UPDATES_DAYS = 1
    }

     /**
      * Read only when getShowUpdateDialogFlow is called, so changing it affects later calls, not a
      * flow already returned.
      */
     private var checkedForUpdate = false

    fun setCheckedForUpdateAsync(checkedForUpdate: Boolean): Job = appScope.launch {
        this@UpdateUtil.checkedForUpdate = checkedForUpdate
        appPreferenceDataSource.setLastUpdateCheck(Instant.now())
    }

    fun getShowUpdateDialogFlow(): Flow<DialogState?> =
        if (!checkedForUpdate) appPreferenceDataSource.lastUpdateCheckFlow.mapLatest { lastUpdateCheck ->

            val daysSinceUpdateCheck = ChronoUnit.DAYS.between(lastUpdateCheck, Instant.now())

            // Short-circuit order means the service is asked about a newer version only after at
            // least a day.
            if (daysSinceUpdateCheck >= DEFAULT_CHECK_FOR_UPDATES_DAYS && ldsToolsServices.isNewerVersionAvailable()) {
                DialogState.UPDATE
            } else {
                val expirationDetails = ldsToolsServices.isVersionExpiring()
                // An expiry without a date shows on every emission; one with a date waits for the
                // same one-day gap.
                if (expirationDetails.expiring && (expirationDetails.date == null || daysSinceUpdateCheck >= DEFAULT_CHECK_FOR_UPDATES_DAYS)) DialogState.EXPIRING
                else null
            }
        } else flowOf(null)

}
