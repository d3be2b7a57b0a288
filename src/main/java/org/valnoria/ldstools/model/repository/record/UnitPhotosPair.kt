/*
 * Packs a nullable unit and the photos flag into a Pair without changing either value.
 */
package org.valnoria.ldstools.model.repository.record

import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

internal class UnitPhotosPair {
    suspend operator fun invoke(
        unit: ChurchUnit?,
        photosEnabled: Boolean,
    ): Pair<ChurchUnit?, Boolean> {
        return unit to photosEnabled
    }
}
