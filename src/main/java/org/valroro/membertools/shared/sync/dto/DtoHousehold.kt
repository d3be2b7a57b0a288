/*
 * Serializable household record with every field nullable, convertible into a households SyncData
 * keyed by its unit number.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.model.SyncData

@Serializable
data class DtoHousehold(
    val uuid: String?,
    val unitNumber: Long?,
    val displayName: String?,
    val familyName: String?,
    val address: String?,
    val coordinates: DtoCoordinates?,
    val verified: Boolean?,
    val members: List<DtoHouseholdMember>?,
    val privacy: DtoPrivacy?,
    val permissions: List<String>?,
    val sortName: String?,
) {
    internal fun toSyncData(): SyncData? {
        val type = FeatureType.HOUSEHOLDS
        // A null unitNumber makes the result null; no other field is read during conversion.
        val householdId = unitNumber ?: return null

        // For example, unitNumber 42 yields SyncData with HOUSEHOLDS and id 42.
        return SyncData(
            type,
            householdId,
        )
    }
}
