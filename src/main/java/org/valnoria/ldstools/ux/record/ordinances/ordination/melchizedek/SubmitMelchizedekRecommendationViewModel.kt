/*
 * Holds the screen state by reading the record's identifiers from the saved navigation arguments
 * and passing them to the use case, which builds the UI state in the view model's scope.
 * Navigation is delegated to ViewModelNavImpl, and the trailing lambda lets the use case trigger
 * navigateUp.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valnoria.ldstools.core.common.ext.require
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordSource
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl

@HiltViewModel
class SubmitMelchizedekRecommendationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    submitMelchizedekRecommendationUseCase: SubmitMelchizedekRecommendationUseCase,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    private val individualUuid: String = savedStateHandle.require("individualUuid")
    /**
     * The value is read as a Number and then converted, so an argument stored as either an Int or
     * a Long yields a Long.
     */
    private val unitNumber: Long = savedStateHandle.require<Number>("unitNumber").toLong()
    /**
     * This may be null when the argument is absent, and it is passed on to the use case unchanged.
     */
    val type: OrdinanceType? = savedStateHandle["type"]
    val source: RecordSource = savedStateHandle["source"] ?: RecordSource.REPORTS

    /**
     * The state is built once, at construction, and the use case decides when to call the trailing
     * lambda.
     */
    val uiState = submitMelchizedekRecommendationUseCase(
        coroutineScope = viewModelScope,
        individualUuid = individualUuid,
        type = type,
        source = source,
        unitNumber = unitNumber,
    ) {
        navigateUp()
    }
}
