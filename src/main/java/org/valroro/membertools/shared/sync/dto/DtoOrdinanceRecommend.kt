/*
 * Serializable recommend record for a member and unit, with a recommend type and interview date,
 * which can become a SyncData entry for ordinance recommends.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer
import org.valroro.membertools.shared.sync.model.SyncData

@Serializable
data class DtoOrdinanceRecommend(
    val unitNumber: Long?,
    val memberUuid: String?,

    val type: String?,

    @Serializable(with = PartialDateSerializer::class)
    val interviewDate: PartialDate?
){
    /**
     * Yields null when unitNumber is null; otherwise, for example, unit 1234 gives SyncData for
     * ORDINANCE_RECOMMENDS with unitNumber 1234.
     */
    internal fun mapToSyncData() = unitNumber?.let {
        SyncData(
            feature = FeatureType.ORDINANCE_RECOMMENDS,
            unitNumber = it
        )
    }
}
