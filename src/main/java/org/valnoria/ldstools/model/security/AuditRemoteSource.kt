/*
 * Sends one audit record to the tools web service on the IO dispatcher. postAudit reads the
 * current proxy data and builds a DtoAuditUpdate from the type and count, passing the unit and
 * user alongside it. Failures never reach the caller: a non-success response is logged with its
 * code and message, and any thrown exception is logged and swallowed.
 */
package org.valnoria.ldstools.model.security

import co.touchlab.kermit.Logger
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.valroro.membertools.shared.sync.data.AuditType
import org.valroro.membertools.shared.sync.dto.DtoAuditUpdate
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource
import org.valnoria.ldstools.model.webservice.tools.ToolsService
import org.valnoria.mobile.log.CrashLogException

@Reusable
class AuditRemoteSource @Inject constructor(
    private val toolsService: ToolsService,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val syncPreferenceDataSource: SyncPreferenceDataSource,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    suspend fun postAudit(count: Int, type: AuditType) = withContext(ioDispatcher) {
        try {
            // first() takes the flow's current value and stops collecting, so each call reads a
            // fresh snapshot.
            val proxyData = syncPreferenceDataSource.proxyDataFlow.first()
            val proxyUnit = proxyData.getProxyUnit(true)
            // fall back to the device's proxy username when the sync data has none
            val proxyUser = proxyData.getProxyUser(true) ?: devicePreferenceDataSource.proxyUsernameFlow.first()

            val response = toolsService.postAudit(DtoAuditUpdate(type, count), proxyUnit, proxyUser)
            if (!response.isSuccessful) {
                val exception = CrashLogException("Audit")
                // The CrashLogException is never thrown; it only attaches a stack trace to the log
                // entry.
                Logger.e(exception) { "Failed to post audit: $count - $type [${response.code()}]: ${response.message()}" }
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to post audit" }
        }
    }
}
