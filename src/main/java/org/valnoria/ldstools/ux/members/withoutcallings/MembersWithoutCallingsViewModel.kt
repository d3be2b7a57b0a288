/*
 * Hilt-injected ViewModel that gets the report's state from two use cases. Both run against
 * viewModelScope, so coroutines they start there are cancelled when the ViewModel is cleared.
 */
package org.valnoria.ldstools.ux.members.withoutcallings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.model.repository.report.ReportUnitSelectionUseCase
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl

@HiltViewModel
class MembersWithoutCallingsViewModel @Inject constructor(
    membersWithoutCallingsUseCase: MembersWithoutCallingsUseCase,
    reportUnitSelectionUseCase: ReportUnitSelectionUseCase,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    /**
     * Built once, at construction. The lambda passes each navigation request from the use case to
     * navigate, which is delegated to ViewModelNavImpl.
     */
    val uiState: MembersWithoutCallingsUiState = membersWithoutCallingsUseCase(viewModelScope) { navigate(it) }

    /**
     * excludeParentUnits = false means parent units are not excluded from this report's unit
     * selection.
     */
    val unitSelectionUiState =
        reportUnitSelectionUseCase(FeatureType.MEMBERS_WITHOUT_CALLINGS, viewModelScope, excludeParentUnits = false)
}
