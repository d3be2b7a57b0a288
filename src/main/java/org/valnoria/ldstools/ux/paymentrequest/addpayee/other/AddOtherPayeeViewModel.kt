/*
 * Backs the screen where a payment request's other payee name and address are entered. Two private
 * mutable flows hold the text, and the screen changes them through the callbacks in uiState. It
 * reads them back as read-only flows, while a combined flow decides whether Next is enabled. When
 * saved state holds a requestId, the stored request's payee fills both fields at startup. Pressing
 * Next either updates that request's payee or creates a new request for the unit number, then
 * navigates to the request's route.
 */
package org.valnoria.ldstools.ux.paymentrequest.addpayee.other

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.repository.finance.PaymentRequestRepository
import org.valnoria.ldstools.ui.ext.nullIfBlank
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.paymentrequest.PaymentRequestRoute
import org.valnoria.ldstools.ux.paymentrequest.addpayee.AddPaymentRequestPayeeRoute
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.delegate.savedState
import org.valnoria.mobile.ext.stateInDefault
import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject

@HiltViewModel
class AddOtherPayeeViewModel @Inject constructor(
    private val paymentRequestRepository: PaymentRequestRepository,
    analytics: Analytics,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    /**
     * Unit number read from saved state under "unitNumber", used only when a new request is
     * created.
     */
    private val requestUnitNumber: Long by savedStateHandle.requireSavedState("unitNumber")
    /**
     * Optional id of an existing request; when present, init fills the fields from it and Next
     * updates it instead of creating a new request.
     */
    private val requestId: String? by savedStateHandle.savedState("requestId")

    private val nameFlow = MutableStateFlow("")
    private val addressFlow = MutableStateFlow("")

    /**
     * Both fields need non-whitespace text, so name "Ann" with address "   " gives false; false is
     * also the value before combine first emits.
     */
    val nextEnabledFlow: StateFlow<Boolean> = combine(nameFlow, addressFlow) { name, address ->
        name.isNotBlank() && address.isNotBlank()
    }.stateInDefault(viewModelScope, false)

    val uiState = AddOtherPayeeUiState(
        nameFlow = nameFlow.asStateFlow(),
        addressFlow = addressFlow.asStateFlow(),
        nextEnabledFlow = nextEnabledFlow,
        onNameChange = { newName -> nameFlow.value = newName },
        onAddressChange = { newAddress -> addressFlow.value = newAddress },
        onNextClick = { onNextClick() },
    )

    init {
        analytics.logScreen("Payment Requests - Add Other Payee")

        requestId?.let { id -> loadInitialPayee(id) }
    }

    private fun loadInitialPayee(requestId: String) {
        viewModelScope.launch {
            // An unknown request id leaves both fields empty and does not fail.
            val paymentRequest = paymentRequestRepository.getPaymentRequest(requestId) ?: return@launch
            nameFlow.value = paymentRequest.payeeName ?: ""
            addressFlow.value = paymentRequest.payeeAddress ?: ""
        }
    }

    private fun onNextClick() {
        // Checks both fields again at click time; if either helper call yields null, nothing is
        // saved and no navigation happens.
        val name = nameFlow.value.nullIfBlank() ?: return
        val address = addressFlow.value.nullIfBlank() ?: return

        viewModelScope.launch {
            // An existing request gets its payee updated; otherwise a new request is created
            val existingRequestId = requestId
            if (existingRequestId != null) {
                val updatedId = paymentRequestRepository.updatePayee(existingRequestId, name, address)
                navigate(
                    route = PaymentRequestRoute.createRoute(updatedId).value,
                    popToRoute = AddPaymentRequestPayeeRoute.routeDefinition.value,
                    inclusive = true,
                )
            } else {
                // A null id from creation ends the coroutine without navigating, so the user stays
                // on this screen.
                val newId = paymentRequestRepository.createNewRequest(name, address, requestUnitNumber)
                    ?: return@launch
                navigate(
                    route = PaymentRequestRoute.createRoute(newId).value,
                    popToRoute = AddPaymentRequestPayeeRoute.routeDefinition.value,
                    inclusive = true,
                )
            }
        }
    }
}
