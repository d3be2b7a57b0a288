/*
 * Reads one report-access object from the JSON stream and saves its cdolAccess value in user
 * preferences, unless proxy is true. It then hands the block built by
 * processReportsAccessTransaction to withMemberDatabaseTransaction. Any exception is logged and
 * returns false.
 */
package org.valnoria.ldstools.model.sync.processor

import com.google.gson.stream.JsonReader
import org.valnoria.ldstools.model.webservice.tools.dto.DtoReportAccess
import timber.log.Timber

internal suspend fun CompiledSyncFileProcessor.processReportsAccess(reader: JsonReader, proxy: Boolean): Boolean {
    try {
        val dtoCdolReportAccess = gson.fromJson(reader, DtoReportAccess::class.java)
        // Proxy syncs skip the preference write but still run the database step below.
        if (!proxy) {
            userPrefs.setCdolAccess(dtoCdolReportAccess.cdolAccess)
        }
        syncLocalSource.withMemberDatabaseTransaction(processReportsAccessTransaction(dtoCdolReportAccess))
    } catch (e: Exception) {
        Timber.e(e, "Failed to process Reports Access")
        return false
    }
    return true
}
