/*
 * Resolves the unit a tithing declaration screen shows: an explicit unit number is looked up
 * directly, while the default constant falls back to the first unit listed for the tithing
 * declarations feature.
 */
package org.valnoria.ldstools.ux.tithing.declaration

import javax.inject.Inject
import kotlinx.coroutines.flow.first
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.data.unit.UnitNumberConstant
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.feature.FeatureRepository

internal class GetTithingDeclarationUnitUseCase @Inject constructor(
    private val featureRepository: FeatureRepository,
    private val unitRepository: UnitRepository,
) {
    suspend operator fun invoke(unitNumber: UnitNumber) = if (unitNumber != UnitNumberConstant.DEFAULT) {
        unitRepository.getUnitByUnitNumber(unitNumber.value)
    } else {
        // Takes only the flow's current snapshot; when no unit has the feature, the result is null
        // and the unit repository is never queried.
        featureRepository.getUnitsByFeatureTypeFlow(FeatureType.TITHING_DECLARATIONS).first()
            .firstOrNull()
            ?.let { unitRepository.getUnitByUnitNumber(it) }
    }
}
