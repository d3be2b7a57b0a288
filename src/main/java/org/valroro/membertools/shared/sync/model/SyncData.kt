/*
 * Describes a piece of sync work and decides which stored states or other sync data it covers;
 * SyncState converts to and from it, dropping or adding version and epoch.
 */
package org.valroro.membertools.shared.sync.model

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.date.PartialDate

data class SyncData(
    val feature: FeatureType,
    val unitNumber: Long? = null,
    val date: PartialDate? = null,
    val disabled: Boolean = false,
) {
    /**
     * Null fields act as wildcards from the left: unit 5 with no date matches every state of this
     * feature for unit 5, whatever its date. A set date also needs an equal unit, and that
     * includes a null unit.
     */
    fun matches(syncState: SyncState): Boolean {
        if (feature != syncState.feature) {
            return false
        } else if (unitNumber == null && date == null) {
            return true
        } else if (unitNumber != null && date == null) {
            return unitNumber == syncState.unitNumber
        } else {
            return unitNumber == syncState.unitNumber && date == syncState.date
        }
    }

    /**
     * Applies the same rule to another SyncData and ignores disabled. The check is one-way: no
     * unit and no date here matches a unit 5 there, but not the reverse.
     */
    fun matches(syncData: SyncData): Boolean {
        if (feature != syncData.feature) {
            return false
        } else if (unitNumber == null && date == null) {
            return true
        } else if (unitNumber != null && date == null) {
            return unitNumber == syncData.unitNumber
        } else {
            return unitNumber == syncData.unitNumber && date == syncData.date
        }
    }

    // The state stored for this data once synced at the given epoch by the given app version.
    fun toSyncState(epoch: Long, version: String): SyncState =
        SyncState(feature, unitNumber, date, version, epoch)
}
