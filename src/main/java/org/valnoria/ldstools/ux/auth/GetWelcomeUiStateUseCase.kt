/*
 * Builds the welcome screen's state: flows for sign-in availability, error text, legal text, legal
 * bottom sheet options and a message dialog, plus the click handlers the screen calls. Each invoke
 * starts loading legal data and a watch on the security-wipe flag in the caller's scope, then
 * returns the state. A sign-in click first checks whether web sign-in can run, which sets or
 * clears the error text. It then signs in, and on success records the password time, reschedules
 * workers, tags analytics and routes by whether the user has data. The sign-in, error and
 * legal-sheet flows are fields shared by every invoke on an instance, while the dialog and
 * legal-text flows are new per call.
 */
package org.valnoria.ldstools.ux.auth

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.AuthenticationManager.WebSignInAvailabilityResult
import org.valnoria.ldsaccount.okta.WebAuthResult
import org.valnoria.ldsaccount.util.LegalData
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.analytics.Analytics
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.strings.StringResources
import org.valnoria.ldstools.model.repository.tools.SettingsRepository
import org.valnoria.ldstools.model.security.SecurityManager
import org.valnoria.ldstools.util.LegalUtil
import org.valnoria.ldstools.work.RescheduleWorkersUseCase
import org.valnoria.ldstools.ux.feedback.FeedbackRoute
import org.valnoria.ldstools.ux.feedback.FeedbackType
import org.valnoria.ldstools.ux.home.HomeRoute
import org.valnoria.ldstools.ux.sync.options.SyncOptionsRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

class GetWelcomeUiStateUseCase @Inject constructor(
    private val authenticationManager: AuthenticationManager,
    private val toolsConfig: ToolsConfig,
    private val legalUtil: LegalUtil,
    private val securityManager: SecurityManager,
    private val stringResources: StringResources,
    private val analytics: Analytics,
    private val rescheduleWorkersUseCase: RescheduleWorkersUseCase,
    private val settingsRepository: SettingsRepository,
) {

    /**
     * Starts true so sign-in is enabled until a click turns it off; shared by every state this
     * instance returns.
     */
    private val signInAvailableFlow = MutableStateFlow(true)
    /**
     * An empty string means no error; canSignInWeb resets it to empty on SUCCESS.
     */
    private val errorMessageFlow = MutableStateFlow("")
    /**
     * Null hides the legal bottom sheet; a non-null list shows it with those options.
     */
    private val showLegalBottomSheetFlow = MutableStateFlow<List<LegalOption>?>(null)

    operator fun invoke(
        coroutineScope: CoroutineScope,
        navigate: NavigateAction,
        navigateToNavigationRoute: NavigateToNavigationRoute,
        openUrl: OpenUrl,
    ): WelcomeUiState {
        // Made per invoke, so each returned state has its own dialog; null means no dialog is
        // shown.
        val messageDialogUiStateFlow = MutableStateFlow<DialogUiState?>(null)

        val legalTextFlow = MutableStateFlow(AnnotatedString(""))
        // Stays null until the legal data has been loaded
        var legalData: LegalData? = null
        // Loads asynchronously; until this finishes legalData stays null and
        // onShowLegalOptionsClick does nothing.
        coroutineScope.launch {
            legalData = legalUtil.getLegalData()
            // An empty AnnotatedString is used if legalUtil returns no data.
            legalTextFlow.value = legalData?.fullText ?: AnnotatedString("")
        }

        // Each true emission replaces the dialog; false emissions leave a shown dialog in place.
        // Both buttons record the wipe confirmation and then clear the dialog.
        securityManager.getShowWipedForSecurityFlow().onEach { showWipedForSecurity ->
            if (showWipedForSecurity) {
                messageDialogUiStateFlow.value = MessageDialogUiState(
                    title = null,
                    message = { stringResources.getString(R.string.move_bad_actor_signed_out) },
                    positiveLabel = { stringResources.getString(R.string.ok) },
                    negativeLabel = null,
                    onPositiveClick = {
                        onWipedForSecurityConfirmClick()
                        messageDialogUiStateFlow.value = null
                    },
                    onNegativeClick = {
                        onWipedForSecurityConfirmClick()
                        messageDialogUiStateFlow.value = null
                    },
                    onDismiss = null,
                )
            }
        }.launchIn(coroutineScope)

        return WelcomeUiState(
            signInAvailableFlow = signInAvailableFlow,
            errorMessageFlow = errorMessageFlow,
            legalTextFlow = legalTextFlow.asStateFlow(),
            showLegalBottomSheetFlow = showLegalBottomSheetFlow,
            messageDialogUiStateFlow = messageDialogUiStateFlow.asStateFlow(),
            onSignInClick = { context ->
                coroutineScope.launch {
                    // Turned off before the suspending availability check so sign-in stays
                    // disabled while the check and the web sign-in run.
                    signInAvailableFlow.value = false
                    // On false, canSignInWeb has already written the matching error text, so only
                    // re-enabling is left.
                    if (!canSignInWeb(context)) {
                        signInAvailableFlow.value = true
                        return@launch
                    }

                    when (val result = authenticationManager.signInWeb(context)) {
                        is WebAuthResult.Success -> {
                            // These steps run only after a successful sign-in and before
                            // navigation, so the saved time, workers and analytics id are set
                            // before the next screen opens.
                            settingsRepository.setLastPasswordEnteredTimeAsync(Clock.System.now())
                            rescheduleWorkersUseCase()
                            analytics.setChurchAccountId(authenticationManager.getCurrentChurchAccountId())
                            val hasData = securityManager.userHasData()
                            if (!hasData) {
                                // Users with no local data go to sync options; others go straight
                                // to home.
                                navigate(SyncOptionsRoute.createRoute(true), true)
                            } else {
                                navigateToNavigationRoute(HomeRoute, true)
                            }
                            // Left off after success, so sign-in stays disabled while the screen
                            // is being left.
                            signInAvailableFlow.value = false
                        }

                        is WebAuthResult.Error -> {
                            // Shows the result's message and re-enables sign-in so the user can
                            // retry.
                            errorMessageFlow.value = result.message
                            signInAvailableFlow.value = true
                        }
                    }
                }
            },
            onShowLegalOptionsClick = {
                legalData?.showLegalOptions { openUrl(it) }
            },
            onProvideFeedbackClick = {
                navigate(FeedbackRoute.createRoute(FeedbackType.DEFAULT), false)
            },
            onSignInWithChurchAccountClick = {
                openAccountHelp(openUrl)
            },
            onDismissLegalBottomSheet = {
                dismissLegalBottomSheet()
            },
        )
    }

    /**
     * Does nothing when accountHelpUrl is null.
     */
    private fun openAccountHelp(openUrl: OpenUrl) {
        toolsConfig.accountHelpUrl?.let { openUrl(it) }
    }

    private fun dismissLegalBottomSheet() {
        showLegalBottomSheetFlow.value = null
    }

    /**
     * Each option opens its own link and then sets the sheet flow to null, so the sheet closes
     * after either choice.
     */
    private fun LegalData.showLegalOptions(openUrl: OpenUrl) {
        showLegalBottomSheetFlow.value = listOf(
            LegalOption(text = termsText) {
                openUrl(termsLink)
                dismissLegalBottomSheet()
            },
            LegalOption(text = privacyText) {
                openUrl(privacyLink)
                dismissLegalBottomSheet()
            },
        )
    }

    /**
     * Maps each availability result to a Boolean and writes errorMessageFlow as a side effect:
     * cleared on SUCCESS, set to a matching string for each of the three failure results. Only
     * SUCCESS returns true.
     */
    private suspend fun canSignInWeb(context: Context): Boolean {
        val canSignInWebResult = authenticationManager.canSignInWeb(context)
        return when (canSignInWebResult) {
            WebSignInAvailabilityResult.SUCCESS -> {
                errorMessageFlow.value = ""
                true
            }

            WebSignInAvailabilityResult.NO_ACCOUNT_STORE -> {
                errorMessageFlow.value = stringResources.getString(R.string.no_account_store)
                false
            }

            WebSignInAvailabilityResult.ARISE_NOT_DOWNLOADED -> {
                errorMessageFlow.value = stringResources.getString(R.string.arise_not_downloaded)
                false
            }

            WebSignInAvailabilityResult.SLEEP_ROUTINE -> {
                errorMessageFlow.value = stringResources.getString(R.string.ensure_sleep_routine_off)
                false
            }
        }
    }

    /**
     * Forwards to securityManager.setWipedForSecurityAsync; both buttons of the wipe dialog call
     * it before clearing the dialog.
     */
    fun onWipedForSecurityConfirmClick() {
        securityManager.setWipedForSecurityAsync()
    }

    /**
     * One row of the legal bottom sheet: the label shown and the action run when it is tapped.
     */
    data class LegalOption(
        val text: String,
        val onClick: () -> Unit,
    )
}
