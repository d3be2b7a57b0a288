/*
 * Counts move searches through the preference data source and reports threshold crossings to the
 * remote audit source. incrementMoveSearchCount bumps the stored count and then may post an audit.
 * resetMoveSearchCount clears the counter.
 */
package org.valnoria.ldstools.model.security

import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.AuditType
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.model.datastore.RecordMemberInfoPreferenceDataSource

@Reusable
class AuditManager @Inject constructor(
    private val toolsConfig: ToolsConfig,
    private val recordMemberInfoPreferenceDataSource: RecordMemberInfoPreferenceDataSource,
    private val adminRemoteSource: AuditRemoteSource,
    @ApplicationScope private val appScope: CoroutineScope,
) {
    suspend fun incrementMoveSearchCount() {
        with(toolsConfig) {
            val count = recordMemberInfoPreferenceDataSource.incrementMoveSearchCount()
            when (count) {
                // Posts are launched in appScope and not awaited, so they are not cancelled with
                // the caller. The warning fires only when the count equals the warn value; a
                // violation is posted on every count from the wipe value up.
                moveSearchWarnCount -> appScope.launch { adminRemoteSource.postAudit(count, AuditType.MINING_WARNING) }
                in moveSearchWipeCount..Int.MAX_VALUE -> appScope.launch { adminRemoteSource.postAudit(count, AuditType.MINING_VIOLATION) }
            }
        }
    }

    suspend fun resetMoveSearchCount() {
        recordMemberInfoPreferenceDataSource.resetMoveSearchCount()
    }
}
