/*
 * Builds both pieces of screen state once, when the view model is created, from two injected use
 * cases. Both use cases get viewModelScope, so their coroutines end when the view model is
 * cleared.
 */
package org.valnoria.ldstools.ux.members.withcallings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.model.repository.report.ReportUnitSelectionUseCase
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.unitselection.UnitSelectionUiState

@HiltViewModel
class MembersWithCallingsViewModel @Inject constructor(
    membersWithCallingsUseCase: MembersWithCallingsUseCase,
    reportUnitSelectionUseCase: ReportUnitSelectionUseCase,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    /**
     * The navigate lambda forwards to the delegated ViewModelNav, so the use case can navigate
     * without holding the view model.
     */
    val uiState: MembersWithCallingsUiState = membersWithCallingsUseCase(coroutineScope = viewModelScope,
        navigate = { navigate(it) }
    )

    /**
     * The feature type chooses which unit selection applies.
     */
    val unitSelectionUiState: UnitSelectionUiState = reportUnitSelectionUseCase(FeatureType.MEMBERS_WITH_CALLINGS, viewModelScope)

}
