/*
 * Turns a serialized feature-access record into SyncData requests, split by the files flag between
 * file sync and data sync, with a compiled record yielding none. Each non-permission type name
 * matching a FeatureType gives one SyncData per unit number, or one unit-less entry when
 * unitNumbers is null.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.model.SyncData

@Serializable
data class DtoFeaturesAccess(
    val types: List<String>?,
    val unitNumbers: List<Long>?,
    val orgUuids: List<String>?,
    val compiled: Boolean?,
    val files: Boolean?,
) {
    internal fun mapToFilesSyncData(): List<SyncData> {
        if (compiled == true) return emptyList()

        // Null files counts as not files, so it falls to data sync.
        if (files != true) return emptyList()

        // Permission types are excluded; unknown type names are skipped.
        val permissionTypes = types?.minus(FeatureType.permissions.map { it.toString() }.toSet()) ?: return emptyList()
        return permissionTypes.flatMap { string ->
            val type = try {
                // Names must match a constant exactly; any exception drops that name.
                FeatureType.valueOf(string)
            } catch (e: Exception) {
                null
            } ?: return@flatMap emptyList()

            // Example: unitNumbers [1, 2] gives two entries; an empty list gives none for that
            // type.
            unitNumbers?.map { SyncData(type, it) } ?: listOf(SyncData(type))
        }
    }

    internal fun mapToDataSyncData(): List<SyncData> {
        if (compiled == true) return emptyList()

        // With the check above, each non-compiled record lands in exactly one of the two methods.
        if (files == true) return emptyList()

        val permissionTypes = types?.minus(FeatureType.permissions.map { it.toString() }.toSet()) ?: return emptyList()
        return permissionTypes.flatMap { string ->
            val type = try {
                FeatureType.valueOf(string)
            } catch (e: Exception) {
                null
            } ?: return@flatMap emptyList()

            unitNumbers?.map { SyncData(type, it) } ?: listOf(SyncData(type))
        }
    }
}
