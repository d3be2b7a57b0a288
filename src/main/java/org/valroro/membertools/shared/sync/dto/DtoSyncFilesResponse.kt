/*
 * Serializable sync response holding a uuid, an epoch and lists of failures, removes and features;
 * every field is nullable.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoSyncFilesResponse(
    val uuid: String?,
    val epoch: Long?,
    val failures: List<DtoSyncFailures>?,
    val removes: List<DtoSyncIds>?,
    val features: List<DtoFeaturesAccess>?
)
