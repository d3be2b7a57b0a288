/*
 * Serialized record of a unit's tithing declarations for one year, with completion date, three
 * statistics blocks and member entries; only unit number and year feed its sync key.
 */
package org.valroro.membertools.shared.service.dto.tithingdeclaration

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer
import org.valroro.membertools.shared.sync.model.SyncData

@Serializable
data class DtoTithingDeclarations(
    val unitNumber: Long?,
    val year: Int?,
    @Serializable(with = PartialDateSerializer::class)
    val completedDate: PartialDate?,
    val stats: DtoStatistics?,
    val adultStats: DtoStatistics?,
    val melchizedekStats: DtoStatistics?,
    val members: List<DtoMemberDeclaration>?,
) {
    internal fun mapToSyncData(): SyncData? {
        // if based on unit and year
        val date: PartialDate
        // Both must be present; for example, unit 5 with year Y gives a key of the feature type, 5
        // and a year-only date.
        if (unitNumber != null && year != null) {
            date = PartialDate.newInstance(year)
            return SyncData(FeatureType.TITHING_DECLARATIONS, unitNumber, date)
        }

        return null
    }
}
