/*
 * Holds a sync record whose columns are all non-null and converts it to the shared SyncState
 * model. A missing unit number is stored as 0 and read back as null, and the resulting date is
 * always null.
 */
package org.valnoria.ldstools.sync.entities

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.model.SyncState

@Suppress("CanBeParameter")
data class FileSyncStateEntity(
    val feature: String,
    val unitNumber: Long,
    val version: String,
    val epoch: Long,
    val proxy: Boolean
) {
    /**
     * Accepts a nullable unit number and stores 0 in its place, so a null becomes the same
     * sentinel that toSyncState later undoes.
     */
    constructor(
        feature: String,
        unitNumber: Long?,
        version: String,
        epoch: Long,
        proxy: Boolean
    ) : this(
        feature = feature,
        unitNumber = unitNumber ?: NULL_UNIT_NUMBER,
        version = version,
        epoch = epoch,
        proxy = proxy,
    )

    /**
     * Returns null when feature is not the name of a FeatureType constant, because valueOf throws
     * and the catch turns that into null.
     */
    fun toSyncState(): SyncState? {
        val feature = try {
            feature?.let { FeatureType.valueOf(it) }
        } catch (e: Exception) {
            null
        }
            ?: return null

        return SyncState(
            feature = feature,
            unitNumber = if (unitNumber == NULL_UNIT_NUMBER) null else unitNumber,
            date = null,
            version = version,
            epoch = epoch
        )
    }

    companion object {
        private const val NULL_UNIT_NUMBER = 0L
    }
}
