package org.valroro.membertools.shared.sync.domain

import kotlinx.datetime.Instant
import org.valroro.membertools.shared.sync.model.SyncData

/** Data class encapsulating metadata found during processing */
data class DataProcessorMetadata(
    val authorized: Boolean = true,             // true if not found
    val failures: Set<SyncData> = setOf(),
    val manualRetry: Instant? = null,           // null if not found
    val automaticRetry: Instant? = null,        // null if not found
    val registered: Boolean = true,             // true if not found
    val appSupported: Boolean = true,           // true if not found
    val uuid: String = "",                      // empty if not found
    val epoch: Long = Long.MIN_VALUE,           // Long.MIN_VALUE if not found
    val removes: Set<SyncData> = setOf(),
    private val _syncData: MutableSet<SyncData> = mutableSetOf(),
) {
    /**
     * The set is exposed as read-only, so callers have to go through the add methods to change it.
     */
    @Suppress("unused")
    val syncData: Set<SyncData>
        get() = _syncData

    /** Add the specified sync data to mutable set
     *
     * @param syncData - The element to add to set.
     */
    fun addSyncData(syncData: SyncData) {
        // The set is shared by copies made with copy(), so an add shows up in every copy that came
        // from the same instance.
        _syncData.add(syncData)
    }

    /**  Add all specified sync data to mutable set
     *
     * @param syncData - The elements to add to set.
     */
    fun addAllSyncData(syncData: Collection<SyncData>) {
        // An element that is already present is not added again, so adding it twice leaves one
        // entry.
        _syncData.addAll(syncData)
    }
}
