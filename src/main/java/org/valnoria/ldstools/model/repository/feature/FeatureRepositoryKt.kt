/*
 * Expands one access DTO into database rows, one for each combination of a known feature type, a
 * unit number and an org id, all sharing the same compiled, files and proxy values.
 */
@file:JvmName("FeatureRepositoryKt")

package org.valnoria.ldstools.model.repository.feature

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.dto.DtoFeaturesAccess
import org.valnoria.ldstools.feature.entities.FeatureEntity

internal fun DtoFeaturesAccess.mapToFeatureEntities(
    proxy: Boolean,
): Collection<FeatureEntity> {
    // Null compiled or files flags are stored as false.
    val compiled = compiled == true
    val files = files == true
    return types.orEmpty().flatMap { typeString ->
        val type = typeString?.let {
            try {
                FeatureType.valueOf(it)
            } catch (e: Exception) {
                null
            }
        } ?: return@flatMap listOf()
        // Example: two known types, three units and two org ids give 12 entities. Null orgUuids
        // gives one row per unit with an empty org id, and null unitNumbers gives one row with
        // unit 0. An empty non-null list gives no rows.
        unitNumbers
            ?.flatMap { unitNumber ->
                orgUuids
                    ?.map { orgUuid ->
                        FeatureEntity(
                            feature = type.name,
                            unitNumber = unitNumber,
                            orgUuid = orgUuid,
                            compiled = compiled,
                            files = files,
                            proxy = proxy,
                        )
                    }
                    ?: listOf(
                        FeatureEntity(
                            feature = type.name,
                            unitNumber = unitNumber,
                            orgUuid = "",
                            compiled = compiled,
                            files = files,
                            proxy = proxy,
                        )
                    )

            }
            ?: listOf(
                FeatureEntity(
                    feature = type.name,
                    unitNumber = 0L,
                    orgUuid = "",
                    compiled = compiled,
                    files = files,
                    proxy = proxy,
                )
            )
    }
}
