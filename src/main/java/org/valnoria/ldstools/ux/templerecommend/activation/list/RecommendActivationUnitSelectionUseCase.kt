package org.valnoria.ldstools.ux.templerecommend.activation.list

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import javax.inject.Inject
import org.valnoria.ldstools.model.repository.churchunit.BackdropUnitRepository
import org.valnoria.ldstools.model.repository.unit.UnitSelectionUseCase
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

class RecommendActivationUnitSelectionUseCase @Inject constructor(
    private val backdropUnitRepository: BackdropUnitRepository,
) : UnitSelectionUseCase() {

    /**
     * Builds the unit picker state for recommend activation; the scope is kept by the caller and
     * bounds the collected flows.
     */
    operator fun invoke(scope: CloseableCoroutineScope): UnitSelectionUiState {
        // Uses the activation-specific current unit, so picking here leaves other screens'
        // selected units unchanged.
        return createUiState(
            scope = scope,
            unitsFlow = backdropUnitRepository.templeActivationUnitsFlow,
            currentUnitFlow = backdropUnitRepository.currentRecommendActivationUnitFlow,
            setCurrentUnit = { backdropUnitRepository.setCurrentRecommendActivationUnitAsync(it) }
        )
    }
}
