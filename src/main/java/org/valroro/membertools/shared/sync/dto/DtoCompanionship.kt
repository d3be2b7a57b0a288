package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.model.SyncData

/**
 * A missionary companionship: its area, its contact details and the units it is assigned to.
 */
@Serializable
data class DtoCompanionship(
    val areaId: Long? = null,
    val email: String? = null,
    val phone: String? = null,
    val mission: DtoUnit? = null,
    val missionaries: List<DtoMissionary>? = null,
    val unitNumbers: List<Long>? = null,
) {
    // One SyncData for each unit the companionship is assigned to
    internal fun mapToSyncData(): List<SyncData> =
        unitNumbers?.map { SyncData(FeatureType.MISSIONARIES_ASSIGNED, it) } ?: emptyList()
}
