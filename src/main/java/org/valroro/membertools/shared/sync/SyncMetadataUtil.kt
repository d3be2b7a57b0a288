/*
 * Builds the next sync state list from processor metadata. Each incoming state is sorted into
 * failure, exclusion or success, and removed ones are dropped. Successes are then merged with the
 * known sync data under the new epoch and app version. A generic helper also buckets grouped items
 * by their shared property values.
 */
package org.valroro.membertools.shared.sync

import kotlin.reflect.KProperty1
import org.valroro.membertools.shared.sync.domain.ProcessorMetadata
import org.valroro.membertools.shared.sync.domain.SyncStateUpdateType
import org.valroro.membertools.shared.sync.model.SyncState

object SyncMetadataUtil {
    internal fun getNewSyncStates(
        metadata: ProcessorMetadata,
        syncStates: List<SyncState>,
        appVersion: String,
    ): List<SyncState>? {
        // No valid epoch
        if (metadata.epoch <= 0) {
            // Null marks an unusable epoch, which is distinct from an empty result.
            return null
        }

        // Group states
        val typedStates = syncStates.groupBy { state ->
            when {
                // Failure is checked first, so a state matching both a failure and an exclusion
                // counts as a failure.
                metadata.failures.any { it.matches(state) } -> SyncStateUpdateType.FAILURE
                metadata.exclusions.any { it.matches(state) } -> SyncStateUpdateType.EXCLUDE
                else -> SyncStateUpdateType.SUCCESS
            }
        }
        // Failures pass through unchanged: the removes filter and the new epoch do not apply to
        // them.
        val syncFailures = typedStates[SyncStateUpdateType.FAILURE].orEmpty()

        // Exclusions keep their data but take the metadata epoch.
        val syncExclusions = typedStates[SyncStateUpdateType.EXCLUDE]
            .orEmpty()
            .filter { state -> metadata.removes.none { it.matches(state) } }
            .map { it.copy(epoch = metadata.epoch) }

        val newSyncedData = typedStates[SyncStateUpdateType.SUCCESS]
            .orEmpty()
            .filter { state -> metadata.removes.none { it.matches(state) } }
            .map { it.toSyncData() }

        // Merge sync data we have with sync data we just processed
        // Filtering out failures and exclusions because this is success data.
        val allSyncData = (
            metadata.syncData
                .filter { syncData -> metadata.failures.none { it.matches(syncData) } }
                .filter { syncData -> metadata.exclusions.none { it.matches(syncData) } }
                .toSet()
                + newSyncedData
            )
            .map { it.toSyncState(metadata.epoch, appVersion) }

        // The existing data is a set, so adding the new data also drops duplicates between the
        // two. Order is merged successes, then failures, then exclusions.
        return allSyncData + syncFailures + syncExclusions
    }

    /**
     * Groups items by key, then joins keys that have the same values; for example d1→{a,b},
     * d2→{b,a}, d3→{a} gives ([a,b],[d1,d2]) and ([a],[d3]).
     */
    fun <T, K : Comparable<K>, V : Comparable<V>> List<T>.groupByTwo(
        mapExtractor: KProperty1<T, V>,
        groupExtractor: (T) -> K,
    ): List<Pair<List<V>, List<K>>> {
        return this.groupBy(groupExtractor)
            .toList()
            .map {
                // Sorting makes equal value sets compare equal as lists.
                val units = it.second.map(mapExtractor).toSet().sorted()
                val dates = listOf(it.first)
                Pair(units, dates)
            }
            .groupBy {
                it.first
            }
            .map {
                // Sorting before toSet keeps the order, since toSet preserves insertion order.
                Pair(it.key, it.value.flatMap { p -> p.second }.sorted().toSet().toList())
            }
    }
}
