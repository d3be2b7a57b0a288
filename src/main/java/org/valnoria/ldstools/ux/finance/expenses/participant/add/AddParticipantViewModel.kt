/*
 * Backs a screen for entering a new expense participant's name, phone numbers, email and address.
 * A single MutableStateFlow holds the form state, including change callbacks that each write back
 * through updateUiStateFlow. Derived flows turn that state into the state dropdown list and the
 * save-enabled flag, while the country list comes straight from the repository. The init block
 * fills in a starting country. Bottom-button clicks check the email and then hand the current
 * state to the subclass's saveParticipant, and subclasses may also override the LCRF click
 * handler.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.database.form.entities.address.State
import org.valnoria.ldstools.model.repository.form.FormRepository
import org.valnoria.ldstools.ui.finance.FinanceButton
import org.valnoria.ldstools.ui.finance.FinanceUiButton
import org.valnoria.ldstools.ui.model.form.AddressFormDropDownData
import org.valnoria.ldstools.ui.model.form.toAddressFormDropDownData
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.util.ValidatorUtil
import org.valnoria.mobile.ext.stateInDefault

abstract class AddParticipantViewModel(
    private val formRepository: FormRepository,
    private val validatorUtil: ValidatorUtil,
    showLcrfMessage: Boolean,
    getStartingName: () -> String? = { null },
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    // getStartingName is called once, here, and a null result gives an empty name. Selecting a
    // country keeps the chosen state only when the new country's id equals the current one.
    // Switching from country A to country B therefore clears the state, so a state from another
    // country cannot stay selected.
    private val _uiStateFlow = MutableStateFlow(
        AddParticipantUiState(
            name = getStartingName() ?: "",
            mobilePhone = "",
            homePhone = "",
            email = "",
            emailValid = true,
            country = null,
            city = "",
            postalCode = "",
            street1 = "",
            street2 = "",
            state = null,
            county = "",
            showLcrfMessage = showLcrfMessage,
            onNameChange = { value -> updateUiStateFlow { it.copy(name = value) } },
            onMobilePhoneChange = { value -> updateUiStateFlow { it.copy(mobilePhone = value) } },
            onHomePhoneChange = { value -> updateUiStateFlow { it.copy(homePhone = value) } },
            onEmailChange = { value -> updateUiStateFlow { uiState -> uiState.updateEmail(value) } },
            onCountrySelected = { data -> updateUiStateFlow { it.copy(country = data.value, state = if (data.value?.id == it.country?.id) it.state else null) } },
            onCityChange = { value -> updateUiStateFlow { it.copy(city = value) } },
            onPostalCodeChange = { value -> updateUiStateFlow { it.copy(postalCode = value) } },
            onStreet1Change = { value -> updateUiStateFlow { it.copy(street1 = value) } },
            onStreet2Change = { value -> updateUiStateFlow { it.copy(street2 = value) } },
            onStateSelected = { data -> updateUiStateFlow { it.copy(state = data.value) } },
            onCountyChange = { value -> updateUiStateFlow { it.copy(county = value) } },
            onLcrfClick = { onLcrfClick() }
        )
    )
    val uiStateFlow: StateFlow<AddParticipantUiState> = _uiStateFlow.asStateFlow()

    // While the email is considered valid, typing only stores the text. Once a failed save has set
    // emailValid to false, each keystroke revalidates, so the error clears as soon as the text
    // becomes a valid address.
    private fun AddParticipantUiState.updateEmail(email: String) =
        if (!emailValid)
            copy(email = email, emailValid = validatorUtil.validateEmailAddress(email))
        else
            copy(email = email)

    // The lambda returns true only when a has a lastUsed value and b does not, setting recently
    // used countries apart from the rest.
    val countriesFlow: StateFlow<List<AddressFormDropDownData<Country>>> =
        formRepository.getCountriesWithRecentFlow()
            .mapLatest { countries ->
                countries.toAddressFormDropDownData { a, b ->
                    a?.lastUsed != null && b?.lastUsed == null
                }
            }.stateInDefault(viewModelScope, emptyList())

    // Each emission of the form state restarts this chain, and transformLatest cancels the
    // previous repository subscription. The list therefore follows the country selected now. With
    // no country, the list is empty.
    val statesFlow: StateFlow<List<AddressFormDropDownData<State>>> =
        _uiStateFlow
            .transformLatest { uiState ->
                emitAll(
                    uiState.country?.id
                        ?.let { formRepository.getStatesWithRecentFlow(it) }
                        ?: flowOf(emptyList())
                )
            }.mapLatest { states ->
                states.toAddressFormDropDownData { a, b -> a?.lastUsed != null && b?.lastUsed == null }
            }.stateInDefault(viewModelScope, emptyList())

    // The starting value is false. Save is enabled only while the name has a non-whitespace
    // character, so a name of "  " keeps it disabled.
    val saveEnabledFlow: StateFlow<Boolean> =
        _uiStateFlow
            .mapLatest { uiState -> uiState.name.isNotBlank() }
            .stateInDefault(viewModelScope, false)

    init {
        viewModelScope.launch { loadInitialData() }
    }

    // Runs once, launched from init. If the repository returns null, the country stays unset and
    // statesFlow keeps emitting an empty list.
    private suspend fun loadInitialData() {
        val country = formRepository.getCountryByIdOrDefaultToDeviceLocale(null)
        if (country != null) {
            _uiStateFlow.update { uiState -> uiState.copy(country = country) }
        }
    }

    abstract fun saveParticipant(uiState: AddParticipantUiState)

    protected open fun onLcrfClick() {}

    // Only ADD_PAYEE and ADD_RECIPIENT act, and other buttons are ignored. The email is validated
    // as it stands at click time. A failure sets emailValid to false, which also makes updateEmail
    // revalidate on later edits.
    fun onBottomButtonClicked(uiButton: FinanceUiButton) {
        when (uiButton.button) {
            FinanceButton.ADD_PAYEE, FinanceButton.ADD_RECIPIENT -> {
                val uiState = _uiStateFlow.value
                if (validatorUtil.validateEmailAddress(uiState.email)) {
                    saveParticipant(uiState)
                } else {
                    updateUiStateFlow { it.copy(emailValid = false) }
                }
            }

            else -> {}
        }
    }

    // MutableStateFlow.update retries the lambda with compare-and-set when updates race. The
    // lambda may therefore run more than once and should have no side effects.
    private fun updateUiStateFlow(update: (uiState: AddParticipantUiState) -> AddParticipantUiState): Unit =
        _uiStateFlow.update { update(it) }
}
