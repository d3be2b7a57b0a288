/*
 * Describes a sync request as serializable data.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so decoded input may omit any of them.
 */
@Serializable
data class DtoSyncRequest (
    val manual: Boolean? = null,
    val automatic: Boolean? = null,
    val timeZone: String? = null,
    val coordinates: DtoCoordinates? = null,
    val excludes: List<String>? = null,
    val states: List<DtoSyncState>? = null,
)
