/*
 * Serializable unit record, which may nest a parent and child units, that converts into a units
 * sync entry keyed by a unit number.
 */
package org.valroro.membertools.shared.sync.dto

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.model.SyncData
import kotlinx.serialization.Serializable

@Serializable
data class DtoUnit(
    val unitNumber: Long?,
    val unitType: String?,
    val name: String?,
    val phone: String?,
    val email: String?,
    val address: String?,
    val parentUnit: DtoUnit?,
    val childUnits: List<DtoUnit>?,
    val countryId: Long?,
){
    /**
     * Returns null only when neither the parent nor this unit has a number; for example, parent 7
     * and own 3 give id 7.
     */
    internal fun mapToSyncData(): SyncData?{
        val type = FeatureType.UNITS
        // Prefer the parent unit's number; fall back to this unit's own number
        val id = parentUnit?.unitNumber ?: unitNumber ?: return null
        return SyncData(type, id)
    }
}
