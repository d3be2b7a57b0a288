/*
 * Drives the help screen by exposing a fixed list of menu entries, each paired with a click
 * action, and the content of the what's-new bottom sheet as a state flow. Opening the sheet only
 * flips a private boolean. That boolean is combined with the onboarding completion date, the last
 * app use time and expenses feature access, so the sheet content is recomputed whenever any of
 * them emits. Dismissing clears the boolean and then calls tipsUtil. The contact entry navigates
 * through the delegated ViewModelNav.
 */
package org.valnoria.ldstools.ux.help

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.InternalIntents
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.help.HelpMenuItem
import org.valnoria.ldstools.model.repository.feature.FeatureRepository
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.ldstools.model.security.SecurityManager
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.ldstools.util.TipsUtil
import org.valnoria.ldstools.ux.feedback.FeedbackRoute
import org.valnoria.mobile.ext.stateInDefault
import javax.inject.Inject

@HiltViewModel
class HelpViewModel
@Inject constructor(
    private val internalIntents: InternalIntents,
    private val tipsUtil: TipsUtil,
    settingsRepository: SettingsRepository,
    featureRepository: FeatureRepository,
) : ViewModel(),
    ViewModelNav by ViewModelNavImpl() {

    // This flag records whether the sheet was requested. The WHATS_NEW action and showBottomSheet
    // set it, and dismissBottomSheet clears it.
    private val showBottomSheetStateFlow = MutableStateFlow(false)

    // What's new items are only offered after onboarding and while the session is still active
    val showBottomSheetFlow =
        combine(
            showBottomSheetStateFlow,
            settingsRepository.visibilityOnboardingCompletionDateFlow,
            SecurityManager.lastAppUsedFlow,
            featureRepository.hasAccessFlow(FeatureType.FINANCES_EXPENSES),
        ) { show, onboardingCompletionDate, lastAppUsed, hasExpenses ->
            if (show && !SecurityManager.isSessionExpired() && onboardingCompletionDate != null) {
                // The lastAppUsed value is not read here. Its emissions only make combine re-run
                // the session expiry check.
                getWhatsNewItems(hasExpenses)
            } else {
                // A null value means the sheet is hidden, and it is also the initial value passed
                // to stateInDefault.
                null
            }
        }.stateInDefault(viewModelScope, null)

    // The list is built once at construction. The when is exhaustive over HelpMenuItem, so a new
    // enum entry will not compile until it is mapped here.
    val menuItems = HelpMenuItem.entries.map { helpMenuItem ->
        when (helpMenuItem) {
            HelpMenuItem.WHATS_NEW -> HelpUiModel(helpMenuItem) { showBottomSheetStateFlow.value = true }
            HelpMenuItem.WHATS_COMING -> HelpUiModel(helpMenuItem) { internalIntents.showWhatsComing(it) }
            HelpMenuItem.MENU_FAQ -> HelpUiModel(helpMenuItem) { internalIntents.showFaq(it) }
            HelpMenuItem.CANT_FIND_SOMETHING -> HelpUiModel(helpMenuItem) { internalIntents.showCantFindSomething(it) }
            HelpMenuItem.CONTACT_US -> HelpUiModel(helpMenuItem) {
                navigate(FeedbackRoute.createRoute())
            }
        }
    }

    fun dismissBottomSheet() {
        showBottomSheetStateFlow.value = false
        // Clearing the flag makes showBottomSheetFlow emit null before the tips call is made.
        tipsUtil.tipsShownAsync()
    }

    fun showBottomSheet() {
        showBottomSheetStateFlow.value = true
    }

    // Each call builds a new list with three fixed 5.0 entries, plus the expenses entry when it is
    // enabled. For example, false gives three items and true gives four.
    private fun getWhatsNewItems(
        expensesEnabled: Boolean,
    ) = mutableListOf<WhatsNewItem>()
        .apply {
            add(
                WhatsNewItem(
                    title = R.string.whats_new_home_screen_title,
                    body = R.string.whats_new_home_screen_description,
                    version = "5.0",
                ),
            )
            add(
                WhatsNewItem(
                    title = R.string.whats_new_improved_performance_title,
                    body = R.string.whats_new_improved_performance_description,
                    version = "5.0",
                ),
            )
            add(
                WhatsNewItem(
                    title = R.string.whats_new_languages_title,
                    body = R.string.whats_new_languages_description,
                    version = "5.0",
                ),
            )
            if (expensesEnabled) {
                add(
                    WhatsNewItem(
                        title = R.string.whats_new_expenses_title,
                        body = R.string.whats_new_expenses_description,
                        version = "5.0",
                    ),
                )
            }
        }
}
