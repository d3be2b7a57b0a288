package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.model.SyncData

/**
 * A serving missionary. Sex and type carry the names of the Sex and MissionType values.
 */
@Serializable
data class DtoMissionary(
    val uuid: String? = null,
    val unitNumber: Long? = null,
    val displayName: String? = null,
    val preferredName: String? = null,
    val sortName: String? = null,
    val sex: String? = null,
    val type: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val mission: DtoUnit? = null,
) {
    // A missionary without a unit number yields no SyncData
    internal fun mapToSyncData(): SyncData? =
        unitNumber?.let { SyncData(FeatureType.MISSIONARIES_SERVING, it) }
}
