/*
 * Builds the unit picker state for record screens by feeding the backdrop repository's record unit
 * flows and its setter into the inherited createUiState.
 */
package org.valnoria.ldstools.model.repository.record

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valroro.membertools.shared.sync.data.Permission
import org.valnoria.ldstools.model.repository.churchunit.BackdropUnitRepository
import org.valnoria.ldstools.model.repository.unit.UnitSelectionUseCase
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

class RecordMemberInfoUnitSelectionUseCase @Inject constructor(
    private val backdropUnitRepository: BackdropUnitRepository,
) : UnitSelectionUseCase() {

    /**
     * An explicit featureType wins, and otherwise it is derived from permissions, so the default
     * empty set gives UNKNOWN. The same feature type is used for the unit list, the current unit
     * and saving a selection.
     */
    operator fun invoke(
        coroutineScope: CoroutineScope,
        permissions: Set<Permission> = emptySet(),
        featureType: FeatureType? = null,
    ): UnitSelectionUiState =
        createUiState(
            coroutineScope = coroutineScope,
            unitsFlow = backdropUnitRepository.getRecordUnitsFlow(
                featureType ?: permissions.getFeatureType()
            ),
            currentUnitFlow = backdropUnitRepository.getCurrentRecordUnitFlow(
                featureType ?: permissions.getFeatureType()
            ),
            onUnitSelected = {
                backdropUnitRepository.setCurrentRecordUnitAsync(
                    featureType ?: permissions.getFeatureType(),
                    it
                )
            },
        )
}
