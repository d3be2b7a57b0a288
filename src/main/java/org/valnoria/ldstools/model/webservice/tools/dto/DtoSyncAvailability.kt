/*
 * Holds sync permission flags, optional retry times, an epoch and a uuid. The defaults describe an
 * app that is supported, authorized and available both ways, but unregistered and without epoch
 * support.
 */
package org.valnoria.ldstools.model.webservice.tools.dto

import java.time.OffsetDateTime

data class DtoSyncAvailability(
    val appSupported: Boolean = true,
    val authorized: Boolean = true,
    val automaticAvailable: Boolean = true,
    val automaticRetry: OffsetDateTime? = null,
    val epochSupported: Boolean = false,
    val manualAvailable: Boolean = true,
    val manualRetry: OffsetDateTime? = null,
    val registered: Boolean = false,
    val toEpoch: Long = 0,
    val uuid: String = "",
) {
    /**
     * Passes all ten fields by name into DtoSyncStatus, so a field added here must also be added
     * to this call.
     */
    fun toDtoSyncStatus() = DtoSyncStatus(
        appSupported = appSupported,
        authorized = authorized,
        automaticAvailable = automaticAvailable,
        automaticRetry = automaticRetry,
        epochSupported = epochSupported,
        manualAvailable = manualAvailable,
        manualRetry = manualRetry,
        registered = registered,
        toEpoch = toEpoch,
        uuid = uuid,
    )
}
