/*
 * Reads the navigation arguments from saved state and passes them, with viewModelScope and two
 * navigation callbacks, to the ordination use case, which builds the UI state once when the view
 * model is created. Navigation is delegated to ViewModelNavImpl, so the navigate and navUp lambdas
 * send the use case's navigation requests through this view model.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valnoria.ldstools.core.common.ext.require
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordSource
import org.valnoria.ldstools.model.data.record.ordinance.RecordOrdinanceType
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl

@HiltViewModel
class RecordOrdinationViewModel @Inject constructor(

    savedStateHandle: SavedStateHandle,
    recordOrdinationUseCase: RecordOrdinationUseCase,

    ) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    private val individualUuid: String = savedStateHandle.require("individualUuid")
    private val unitNumber: Long = savedStateHandle.require("unitNumber")
    private val ordinance: RecordOrdinanceType = savedStateHandle.require("ordinance")
    private val type: OrdinanceType? = savedStateHandle["type"]
    /**
     * A missing source falls back to REPORTS, while a missing type stays null.
     */
    private val source: RecordSource = savedStateHandle["source"] ?: RecordSource.REPORTS

    /**
     * This is built from the properties above, so their declarations must stay before this one,
     * because Kotlin runs property initializers in declaration order.
     */
    val uiState: RecordOrdinationUiState = recordOrdinationUseCase(
        coroutineScope = viewModelScope,
        individualUuid = individualUuid,
        unitNumber = unitNumber,
        type = type,
        ordinance = ordinance,
        source = source,
        navigate = { navigate(it) },
        navUp = { navigateUp() },
    )
}
