/*
 * Holds a sync record with non-null columns and maps it to SyncState. A missing unit number is
 * stored as 0 and a missing date as a sentinel PartialDate. The conversion reverses both
 * substitutions and drops any row whose feature string is not a FeatureType name.
 */
package org.valnoria.ldstools.sync.entities

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valroro.membertools.shared.sync.model.SyncState

@Suppress("CanBeParameter")
class SyncStateEntity(
    val feature: String,
    val unitNumber: Long,
    val date: PartialDate,
    val version: String,
    val epoch: Long,
    val proxy: Boolean
) {
    /**
     * Takes nullable unit number and date and stores the sentinels in their place, so the primary
     * properties never hold null.
     */
    constructor(
        feature: String,
        unitNumber: Long?,
        date: PartialDate?,
        version: String,
        epoch: Long,
        proxy: Boolean
    ) : this(
        feature = feature,
        unitNumber = unitNumber ?: NULL_UNIT_NUMBER,
        date = date ?: NULL_PARTIAL_DATE,
        version = version,
        epoch = epoch,
        proxy = proxy
    )

    fun toSyncState(): SyncState? {
        val feature = try {
            feature?.let { FeatureType.valueOf(it) }
        } catch (e: Exception) {
            null
        }
            ?: return null

        // A unitNumber of 0 comes back as null. The date is returned only when isNullDate finds it
        // differs from the sentinel, in year or by having a month or day.
        return SyncState(
            feature = feature,
            unitNumber = if (unitNumber == NULL_UNIT_NUMBER) null else unitNumber,
            date = date.takeIf { !date.isNullDate() },
            version = version,
            epoch = epoch
        )
    }

    companion object {
        // Sentinel stored in place of a missing date
        val NULL_PARTIAL_DATE: PartialDate = PartialDate.newInstance(-9999999)
        /**
         * Kept private, unlike NULL_PARTIAL_DATE, which stays visible because isNullDate reads its
         * year.
         */
        private const val NULL_UNIT_NUMBER = 0L
    }
}
