/*
 * Turns a flow of unit numbers into the multi-unit tithing declaration screen state. The unit
 * numbers are paired with the first of the repository's available years, and each pair switches to
 * that year's unit entries. Each entry list is mapped to UI models and held as a StateFlow in the
 * caller's scope. The state also carries a one-item app bar menu and forwards unit clicks to the
 * caller.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import javax.inject.Inject
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.DateUtil
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository
import org.valnoria.ldstools.ui.ext.nullIfBlank
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem

/**
 * Processes data streams from [tithingDeclarationRepository] and [unitRepository]
 * to produce the final [TithingDeclarationMultiUnitUiState].
 */
class GetTithingDeclarationMultiUnitUiStateUseCase @Inject constructor(
    private val tithingDeclarationRepository: TithingDeclarationRepository,
    private val unitRepository: UnitRepository,
    private val dateUtil: DateUtil,
) {

    /**
     * The declarations StateFlow is bound to viewModelScope, so each call builds its own pipeline
     * and does not reuse an earlier one.
     */
    operator fun invoke(
        viewModelScope: CoroutineScope,
        unitNumbersFlow: Flow<List<Long>>,
        onUnitClick: (UnitDeclarationUiModel) -> Unit,
        onInfoClick: () -> Unit,
    ): TithingDeclarationMultiUnitUiState {
        val declarationsFlow: StateFlow<List<UnitDeclarationUiModel>> =
            combine(
                unitNumbersFlow,
                // the first available year is used as the current year
                tithingDeclarationRepository.availableYearsFlow.mapLatest { it.firstOrNull() },
            ) { unitNumbers, currentYear ->
                Pair(unitNumbers, currentYear)
            }.flatMapLatest { (unitNumbers, currentYear) ->
                if (currentYear != null) {
                    // A new unit list or year cancels the previous entries flow, so only entries
                    // for the latest pair are emitted.
                    tithingDeclarationRepository.getUnitEntriesFlow(currentYear, unitNumbers)
                } else {
                    // With no available year nothing is emitted, and the state keeps its last
                    // list, which starts empty.
                    emptyFlow()
                }
            }.mapLatest {
                // Entries whose unit name lookup returns null are dropped, so three entries with
                // one unknown unit yield two rows.
                it.mapNotNull { declaration ->
                    val unitName = unitRepository.getUnitName(declaration.unitNumber.value) ?: return@mapNotNull null
                    // A blank formatted completion date becomes null.
                    UnitDeclarationUiModel(
                        unitName = unitName,
                        unitNumber = declaration.unitNumber,
                        completionDate = dateUtil.formatDayEventDate(declaration.completedDate).nullIfBlank(),
                        declared = declaration.declared,
                        potential = declaration.potential,
                    )
                }
            }.stateInDefault(viewModelScope, emptyList())

        // Holds a single info icon whose label is read from resources at composition time and
        // whose click calls onInfoClick.
        val menuItemsFlow = MutableStateFlow(
            listOf<AppBarMenuItem>(
                AppBarMenuItem.Icon(Icons.Filled.Info, @Composable { stringResource(R.string.information) }, onInfoClick)
            )
        )

        // onUnitClick is wrapped in a lambda so each invocation calls the passed callback.
        return TithingDeclarationMultiUnitUiState(
            menuItemsFlow = menuItemsFlow,
            unitDeclarationsFlow = declarationsFlow,
            onUnitClick = { onUnitClick(it) },
        )
    }
}
