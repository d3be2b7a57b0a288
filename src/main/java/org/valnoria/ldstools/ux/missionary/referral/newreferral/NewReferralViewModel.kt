/*
 * Builds the new-referral screen state from four section use cases, each given a callback that
 * sends ReferralEvents into one shared event flow. Phone, email, social media and map location
 * values are combined into one state flow, and language, unit type and missionary type into
 * another. Both flows feed NewReferralUseCase, which produces uiState. handleEvent acts on one
 * event using the caller's NavController, then calls reset on the shared flow with that event.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventStateFlow
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.ux.missionary.referral.newreferral.contact.ReferralContactUseCase
import org.valnoria.ldstools.ux.missionary.referral.newreferral.language.ReferralLanguageUseCase
import org.valnoria.ldstools.ux.missionary.referral.newreferral.preferences.ReferralPreferencesUseCase
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class NewReferralViewModel @Inject constructor(
    newReferralUseCase: NewReferralUseCase,
    referralContactUseCase: ReferralContactUseCase,
    referralLanguageUseCase: ReferralLanguageUseCase,
    referralLocationUseCase: ReferralLocationUseCase,
    referralPreferencesUseCase: ReferralPreferencesUseCase,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    /**
     * Starts as null, so the flow holds no pending event until a section sends one.
     */
    private val _eventsFlow = MutableEventStateFlow<ReferralEvent>(null)
    val eventsFlow: EventStateFlow<ReferralEvent> = _eventsFlow

    val referralLanguageUiState = referralLanguageUseCase(viewModelScope) { _eventsFlow.send(it) }
    val referralContactUiState = referralContactUseCase(viewModelScope) { _eventsFlow.send(it) }
    val referralLocationUiState = referralLocationUseCase(viewModelScope) { _eventsFlow.send(it) }
    /**
     * Unlike the three use cases above, the preferences use case takes only the event callback and
     * no coroutine scope.
     */
    val referralPreferencesUiState = referralPreferencesUseCase { _eventsFlow.send(it) }

    /**
     * combine emits only after all four sources have emitted at least once; until then readers see
     * the initial value with null fields and an empty profile list.
     */
    private val referralContactInfoFlow = combine(
        referralContactUiState.phoneFlow,
        referralContactUiState.emailFlow,
        referralLocationUiState.mapLocationFlow,
        referralContactUiState.socialMediaListFlow,
    ) { phone, email, locationData, socialMediaProfiles ->
        ReferralContactInformation(phone, email, socialMediaProfiles, locationData)
    }.stateInDefault(
        scope = viewModelScope,
        initialValue = ReferralContactInformation(null, null, emptyList(), null),
    )

    /**
     * The constructor reference takes its arguments in the order listed here: language, unit type,
     * then missionary type.
     */
    private val referralPreferencesFlow = combine(
        referralLanguageUiState.selectedLanguageFlow,
        referralPreferencesUiState.selectedUnitTypeFlow,
        referralPreferencesUiState.selectedMissionaryTypeFlow,
        ::ReferralPreferences,
    ).stateIn( // eagerly: only send reads it (its value), and no screen collects it
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = ReferralPreferences(null, null, null),
    )

    /**
     * Declared after both derived flows because property initializers run top to bottom; placed
     * earlier, it would receive them before they are assigned.
     */
    val uiState = newReferralUseCase(viewModelScope, referralContactInfoFlow, referralPreferencesFlow) { _eventsFlow.send(it) }

    fun handleEvent(
        event: ReferralEvent,
        navController: NavController,
    ) {
        when (event) {
            is ReferralEvent.Navigate -> {
                // Uses the ViewModelNav delegate rather than the NavController passed in.
                navigate(event.route)
            }

            is ReferralEvent.NavigateUri -> {
                // Navigates to the destination matching the event's deep link URI.
                navController.navigate(event.uri)
            }

            is ReferralEvent.Finish -> {
                setResultAndExit(event.personUuid, event.discarded, navController)
            }

            ReferralEvent.ReferralFailed -> {
                uiState.processReferralFailed()
            }

            is ReferralEvent.ShowLocationPicker -> {
            }
        }

        // Runs after every branch, including the empty ShowLocationPicker branch.
        _eventsFlow.reset(event)
    }

    private fun setResultAndExit(
        personUuid: String?,
        discarded: Boolean,
        navController: NavController,
    ) {
        // Writes the result to the screen below before popping; after popBackStack the previous
        // entry would no longer be that screen. With no previous entry, nothing is written, but
        // the pop still happens.
        navController.previousBackStackEntry?.savedStateHandle?.let {
            it["REFERRAL_UUID"] = personUuid
            it["DISCARDED"] = discarded
        }
        navController.popBackStack()
    }
}
