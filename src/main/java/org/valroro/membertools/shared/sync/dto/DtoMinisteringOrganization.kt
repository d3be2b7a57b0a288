/*
 * Carries a unit's ministering organization, all fields nullable, and can turn itself into a
 * SyncData record keyed by its unit number.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.model.SyncData

/** Data for a ministering organization. */
@Serializable
data class DtoMinisteringOrganization(
  val unitNumber: Long?,
  val districts: List<DtoMinisteringDistrict>?,
  val unassignedHouseholds: List<String>?,
  val unassignedSisters: List<String>?,
) {
  /**
   * Yields null when unitNumber is absent; districts and unassigned lists play no part in the
   * result.
   */
  internal fun mapToSyncData(featureType: FeatureType): SyncData? {
    return unitNumber?.let { SyncData(featureType, it) }
  }
}
