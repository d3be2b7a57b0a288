/*
 * Carries one serialized action-interview section, with every field nullable, and derives its sync
 * record from the unit number.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.data.date.PartialDateSerializer
import org.valroro.membertools.shared.sync.model.SyncData

@Serializable
data class DtoActionInterviewSection (
    val unitNumber: Long?,
    val type: String?,
    @Serializable(with = PartialDateSerializer::class) val month: PartialDate?,
    val members: List<DtoActionInterviewMember>?
) {
    internal fun mapToSyncData(): SyncData? {
        // A missing unitNumber yields null, so no record; unitNumber 42 yields
        // SyncData(ACTION_INTERVIEW, 42).
        return unitNumber?.let { SyncData(FeatureType.ACTION_INTERVIEW, it) }
    }
}
