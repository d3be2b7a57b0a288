/*
 * Holds a serializable participant record whose fields are all nullable, and turns it into a
 * SyncData entry for the finance participants feature when a unit number is present.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.model.SyncData

@Serializable
data class DtoParticipant(
    val id: Long?,
    val referenceId: String?,
    val memberUuid: String?,
    val memberMrn: String?,
    val unitNumber: Long?,
    val name: String?,
    val active: Boolean?,
    val paymentMethodIds: List<Long>?,
    val address: DtoAddress?,
    val phones: List<DtoPhone>?,
    val emails: List<DtoEmail>?,
) {
    // define the mapping to syncData class
    internal fun mapToSyncData() = unitNumber?.let {
        // Built only inside let, so a participant without a unitNumber yields null instead of a
        // SyncData.
        SyncData(
            feature = FeatureType.FINANCES_PARTICIPANTS,
            unitNumber = it.toLong()
        )
    }
}
