package org.valnoria.ldstools.ux.templerecommend.activation.list

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.model.repository.churchunit.BackdropUnit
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
    operator fun invoke(scope: CoroutineScope): UnitSelectionUiState {
        // Uses the activation-specific current unit, so picking here leaves other screens'
        // selected units unchanged; it starts unset and falls back to the first activation unit.
        val currentRecommendActivationUnitFlow = MutableStateFlow<BackdropUnit?>(null)
        return createUiState(
            coroutineScope = scope,
            unitsFlow = backdropUnitRepository.templeActivationUnitsFlow,
            currentUnitFlow = currentRecommendActivationUnitFlow,
            onUnitSelected = { currentRecommendActivationUnitFlow.value = it }
        )
    }
}
