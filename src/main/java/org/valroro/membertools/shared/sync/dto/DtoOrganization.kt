/*
 * Holds a serializable organization record whose child organizations nest recursively, and turns
 * it into an ORGANIZATIONS sync entry keyed by its unit number.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.model.SyncData

@Serializable
data class DtoOrganization(
    val uuid: String?,
    val name: String?,
    val unitNumber: Long?,
    val orgTypes: List<String>?,
    val positions: List<String>?,
    val childOrgs: List<DtoOrganization>?,
) {
    /**
     * Yields null when unitNumber is null; only this organization is mapped, not its childOrgs.
     */
    internal fun mapToSyncData(): SyncData? = unitNumber?.let {
        SyncData(FeatureType.ORGANIZATIONS, it)
    }
}
