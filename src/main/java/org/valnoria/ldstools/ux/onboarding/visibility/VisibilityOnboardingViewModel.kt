/*
 * Backs the visibility onboarding screen as a Hilt view model. It exposes privacy UI state from
 * the injected use case and a flag that shows or hides the visibility settings. It also offers a
 * one-shot completion action. Completion waits for the repository's current user, passes that
 * user's uuid and official name to onboardingUtil, then calls the caller's navigateUp. Navigation
 * requests from the use case go through the delegated ViewModelNavImpl.
 */
package org.valnoria.ldstools.ux.onboarding.visibility

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.util.OnboardingUtil

@HiltViewModel
class VisibilityOnboardingViewModel @Inject constructor(
    private val onboardingUtil: OnboardingUtil,
    individualRepository: IndividualRepository,
    privacyUseCase: PrivacyUseCase,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    /**
     * Built once at construction in viewModelScope; the lambda forwards each navigation request
     * from the use case to the delegated navigate.
     */
    val privacyUiState = privacyUseCase(viewModelScope, null, true) { navigate(it) }

    private val currentUser = individualRepository.getCurrentUserFlow()

    private val _showVisibilitySettings = MutableStateFlow(false)
    val showVisibilitySettings = _showVisibilitySettings.asStateFlow()
    fun setShowVisibilitySettings(value: Boolean) {
        _showVisibilitySettings.value = value
    }

    /**
     * Set on the first completion call and never reset, so every later call returns at once, even
     * after the job ends; completion runs at most once per view model.
     */
    private var completeJob: Job? = null

    fun completeVisibilityOnboarding(navigateUp: () -> Unit) {
        if (completeJob != null) return
        completeJob = viewModelScope.launch {
            // Null users are skipped, so scheduling and navigateUp wait until the flow emits a
            // current user. Only the first non-null emission is used.
            val individual = currentUser.filterNotNull().first()
            // The same individual.uuid is passed as both userUuid and uuid.
            onboardingUtil.scheduleVisibilityOnboardingWorker(
                userUuid = individual.uuid,
                uuid = individual.uuid,
                name = individual.officialName,
            )
            navigateUp()
        }
    }
}
