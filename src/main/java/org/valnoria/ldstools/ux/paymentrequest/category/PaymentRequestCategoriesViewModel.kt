/*
 * Backs a screen for picking a payment request's category. It reads the request and
 * categorized-amount ids from saved state and turns the search text into a live category list.
 * When a category is clicked, it saves that category and then navigates back. Search text goes
 * into searchTextFlow, and each new value replaces the previous repository query. The UI state
 * bundles these flows with the callbacks, so the screen reaches the view model only through it.
 */
package org.valnoria.ldstools.ux.paymentrequest.category

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.domain.finance.category.DisplayFinanceCategory
import org.valnoria.ldstools.model.repository.finance.PaymentRequestRepository
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.stateInDefault

/**
 * Navigation is delegated to ViewModelNavImpl, which supplies the popBackStack used below.
 */
@HiltViewModel
class PaymentRequestCategoriesViewModel @Inject constructor(
    private val paymentRequestRepository: PaymentRequestRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    private val requestId: String by savedStateHandle.requireSavedState("requestId")
    private val categorizedAmountId: String by savedStateHandle.requireSavedState("categorizedAmountId")
    /**
     * Starts as an empty string, so the first repository query runs with empty search text.
     */
    private val searchTextFlow = MutableStateFlow("")

    val selectCategoryUiState = SelectCategoryUiState(
        categoriesFlow = searchTextFlow
            .flatMapLatest { paymentRequestRepository.getCategoriesForRequestFlow(requestId, it) }
            .stateInDefault(viewModelScope, emptyList()),
        searchTextFlow = searchTextFlow.asStateFlow(),
        onSearchTextChanged = { searchTextFlow.value = it },
        onCategoryClicked = { updateCategory(it) },
    )

    fun onUpClicked() {
        popBackStack()
    }

    /**
     * The update is started before launching, and the screen pops only after it completes, so the
     * previous screen sees the new category; a failed update leaves the user on this screen.
     */
    private fun updateCategory(category: DisplayFinanceCategory) {
        val deferred = paymentRequestRepository.updateCategoryAsync(
            requestId,
            categorizedAmountId,
            category.id,
            category.unitNumber,
        )
        viewModelScope.launch {
            try {
                deferred.await()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other failure ends the coroutine without popping.
                return@launch
            }
            popBackStack()
        }
    }
}
