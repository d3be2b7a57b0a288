/*
 * Holds a serializable temple record whose fields may all be null, and turns it into a sync entry
 * keyed by its unit number under the temples feature type.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.model.SyncData

@Serializable
data class DtoTemple(
    val unitNumber: Long?,
    val status: String?,
    val name: String?,
    val phone: String?,
    val email:String?,
    val address: String?,
    val coordinates: DtoCoordinates?,
    val url: String?,
    val services: List<String>?,
    val milestones: List<DtoMilestone>?,
    val closures: List<DtoClosure>?
) {
    internal fun mapToSyncData(): SyncData? {
        // A record with a null unitNumber yields null rather than an entry; no other field is read
        // here.
        return unitNumber?.let { SyncData(FeatureType.TEMPLES, it) }
    }
}
