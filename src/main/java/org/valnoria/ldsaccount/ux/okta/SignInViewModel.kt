/*
 * Runs a multi-step sign-in against an Okta-style authentication API: a username, then a password,
 * then one second factor (a code sent by SMS or email or read from a TOTP app, or a push
 * approval), ending in a session-token login. Each step calls AuthenticationManager and stores the
 * returned OktaSignInResult in currentSignInResult. It then hands that result to goToNextScreen,
 * which picks the next factor, navigates to its route and, for code or push factors, starts the
 * challenge. Later steps read the state token and factor list from the stored result, so
 * authenticationManager must be assigned and an earlier step must have succeeded first. The UI
 * observes the progress, dialog, legal-text and supporting-text flows, and receives one-shot Close
 * and SignInSuccess events through a channel.
 */
package org.valnoria.ldsaccount.ux.okta

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldsaccount.R
import org.valnoria.ldsaccount.model.domain.OktaFactorId
import org.valnoria.ldsaccount.model.domain.OktaPassCode
import org.valnoria.ldsaccount.model.domain.OktaSessionToken
import org.valnoria.ldsaccount.model.domain.Password
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.OktaRequestResult
import org.valnoria.ldsaccount.okta.OktaSignInResult
import org.valnoria.ldsaccount.okta.dto.OktaAuthNFactor
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorResultType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNStatusType
import org.valnoria.ldsaccount.ui.compose.shared.AccountDialogUiState
import org.valnoria.ldsaccount.ui.compose.shared.AccountMenuOptionsDialogItem
import org.valnoria.ldsaccount.ui.compose.shared.AccountMenuOptionsDialogUiState
import org.valnoria.ldsaccount.ui.compose.shared.SignInViewModelNav
import org.valnoria.ldsaccount.ui.compose.shared.SignInViewModelNavImpl
import org.valnoria.ldsaccount.ui.compose.shared.dismissDialog
import org.valnoria.ldsaccount.ui.compose.shared.showMessageDialog
import org.valnoria.ldsaccount.util.LegalUtil
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaOptionsRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaPushRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInMfaTotpRoute
import org.valnoria.ldsaccount.ux.okta.screens.SignInPasswordRoute
import org.valnoria.mobile.log.CrashLogException
import org.valnoria.mobile.network.NetworkUtil

class SignInViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application), SignInViewModelNav by SignInViewModelNavImpl() {

    /**
     * Must be assigned before any sign-in call runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var authenticationManager: AuthenticationManager

    /**
     * Holds the state token and factor list that later steps read. It is replaced by the username,
     * password and non-push challenge calls, but not by verifyFactor results, which go straight to
     * goToNextScreen.
     */
    internal var currentSignInResult: OktaSignInResult? = null

    @Suppress("MemberVisibilityCanBePrivate")
    val initUsername: Username? = savedStateHandle.get<String>("EXTRA_USERNAME")?.let { Username(it) }
    /**
     * Starts as initUsername and is overwritten by signInUsername. The password and session-token
     * steps throw IllegalStateException when it is null.
     */
    internal var currentUsername: Username? = initUsername
    /**
     * Null means no dialog is shown. Every dialog writes this single value, so a new dialog
     * replaces any dialog already showing.
     */
    internal val _dialogUiStateFlow = MutableStateFlow<AccountDialogUiState<*>?>(null)
    val dialogUiStateFlow: StateFlow<AccountDialogUiState<*>?> = _dialogUiStateFlow
    /**
     * Created with default capacity, so each send suspends until the UI receives it. Each event
     * reaches one receiver once, unlike a StateFlow, which replays its latest value.
     */
    private val _eventChannel = Channel<Event>()
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * Checked before the password and two-step requests, so an offline device gets a dialog
     * instead of a failed request.
     */
    internal val networkUtil = NetworkUtil(application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    private val _legalTextFlow: MutableStateFlow<AnnotatedString?> = MutableStateFlow(null)
    val legalTextFlow: StateFlow<AnnotatedString?> = _legalTextFlow.asStateFlow()

    /**
     * True while a push-polling loop owns the challenge; the compareAndSet in awaitPushResponse
     * lets only one loop start.
     */
    private val awaitingPush = AtomicBoolean(false)
    /**
     * Set by cancelAwaitVerify and read by the polling loop only after each delay. A cancel
     * request can therefore take up to DEFAULT_PUSH_RESPONSE_DELAY (5000 ms) to be noticed.
     */
    private var verifyCancelRequested = false
    /**
     * Job of the most recent push-polling coroutine, kept so that a later call can cancel it and
     * wait for it to finish.
     */
    private var pushJob: Job? = null

    // region actions
    init {
        // Runs on IO; legalTextFlow stays null until the dates are read and the text is built.
        loadLegalText()
        // A non-blank username extra starts sign-in once the main thread has finished construction,
        // skipping the username screen.
        if (shouldSkipUsernameScreen()) {
            currentUsername?.let {
                // Launching on Dispatchers.Main posts the coroutine instead of running it inline.
                // It therefore starts after the constructor returns, so code on the main thread
                // that assigns authenticationManager right after construction runs first.
                viewModelScope.launch(Dispatchers.Main) { signInUsername(it) }
            }
        }
    }

    internal val _usernameInProgressFlow = MutableStateFlow(false)
    val usernameInProgressFlow: StateFlow<Boolean> = _usernameInProgressFlow.asStateFlow()

    internal val _passwordInProgressFlow = MutableStateFlow(false)
    val passwordInProgressFlow: StateFlow<Boolean> = _passwordInProgressFlow.asStateFlow()

    private val _twoStepInProgressFlow = MutableStateFlow(false)
    val twoStepInProgressFlow: StateFlow<Boolean> = _twoStepInProgressFlow

    internal val _twoStepSupportingTextFlow = MutableStateFlow("")
    val twoStepSupportingTextFlow: StateFlow<String> = _twoStepSupportingTextFlow

    /**
     * Closing the channel lets a UI that collects events in a loop finish, instead of suspending
     * on receive forever.
     */
    override fun onCleared() {
        _eventChannel.close()
        super.onCleared()
    }

    /**
     * A missing or whitespace-only extra keeps the username screen; for example, "  " gives false.
     */
    private fun shouldSkipUsernameScreen() = !savedStateHandle.get<String>("EXTRA_USERNAME").isNullOrBlank()

    private fun loadLegalText(): Job =
        viewModelScope.launch(Dispatchers.IO) {
            // The dates are read first, and the annotated text is then built with the application
            // context.
            val legalDatesDto = LegalUtil.readLegalDates()
            _legalTextFlow.value =
                LegalUtil.createLegalDatesAnnotatedText(getApplication(), legalDatesDto)
        }

    fun signInUsername(username: Username): Job =
        viewModelScope.launch(Dispatchers.IO) {
            // Reset in finally, so the progress indicator clears even when signIn or
            // goToNextScreen throws.
            _usernameInProgressFlow.value = true
            try {
                currentUsername = username
                val signInResult = authenticationManager.signIn(username.value)
                // Stored before goToNextScreen, because sendFactorChallenge, launched from there,
                // reads currentSignInResult rather than taking the result as an argument.
                currentSignInResult = signInResult
                goToNextScreen(signInResult)
            } finally {
                _usernameInProgressFlow.value = false
            }
        }

    fun signInPassword(password: Password): Job =
        viewModelScope.launch {
            // An empty or whitespace-only password does nothing: no dialog and no progress
            // indicator.
            if (password.value.isBlank()) return@launch
            if (!networkUtil.isConnected()) {
                showMessageDialog(
                    dialogUiStateFlow = _dialogUiStateFlow,
                    text = NoInternetText,
                )
                return@launch
            }
            _passwordInProgressFlow.value = true
            try {
                // A null username throws here; finally still clears the progress flag before the
                // exception reaches the scope.
                val username = currentUsername ?: error("Username cannot be null when calling signInPassword(...)")
                val signInResult = authenticationManager.signIn(username.value, password)
                // Posted before the request result is checked, so the more-options control follows
                // the factor count even after a rejected password.
                twoStepMoreOptionsVisible.postValue(signInResult.hasMultipleFactors())
                currentSignInResult = signInResult
                // Only OK advances. INVALID_CREDENTIALS gets its own message, and every other
                // outcome gets a generic sign-in failure dialog.
                when (signInResult.requestResult) {
                    OktaRequestResult.OK -> goToNextScreen(signInResult)
                    OktaRequestResult.INVALID_CREDENTIALS -> showMessageDialog(
                        dialogUiStateFlow = _dialogUiStateFlow,
                        text = InvalidPasswordText,
                    )
                    else -> showMessageDialog(
                        dialogUiStateFlow = _dialogUiStateFlow,
                        text = UnableToSignInText,
                    )
                }
            } finally {
                _passwordInProgressFlow.value = false
            }
        }

    private fun sendFactorChallenge(
        factorType: OktaAuthNFactorType,
        factorProviderType: OktaAuthNFactorProviderType = OktaAuthNFactorProviderType.UNKNOWN
    ): Job =
        viewModelScope.launch(Dispatchers.IO) {
            // Each missing piece returns silently: no stored result, no state token, no matching
            // factor, or a factor without an id. In each case the screen stays without a
            // challenge.
            val signInResult = currentSignInResult ?: return@launch
            val stateToken = signInResult.stateToken ?: return@launch
            // an UNKNOWN provider matches any provider of the factor type
            val factor = signInResult.factors?.firstOrNull {
                it.factorType == factorType &&
                    (factorProviderType == OktaAuthNFactorProviderType.UNKNOWN || it.provider == factorProviderType)
            } ?: return@launch
            val factorId = factor.id?.let { OktaFactorId(it) } ?: return@launch

            // Push goes to a separate polling coroutine. Every other type sends one challenge and
            // keeps the reply.
            if (factorType == OktaAuthNFactorType.PUSH) {
                awaitPushResponse(factorId, stateToken)
            } else {
                // The reply replaces currentSignInResult, so signInTwoStep later reads its state
                // token and factors.
                currentSignInResult = authenticationManager.sendFactorChallenge(factorId.value, stateToken)
            }
        }

    /**
     * Read through on every access, so the value changes whenever currentSignInResult is replaced;
     * it is null before the first sign-in call returns.
     */
    val factors: List<OktaAuthNFactor>?
        get() = currentSignInResult?.factors

    private fun awaitPushResponse(factorId: OktaFactorId, stateToken: String): Job =
        viewModelScope.launch(Dispatchers.Default) {
            // Only one push-polling loop may run at a time. A loop already told to cancel is
            // stopped first; a second call while one is active otherwise does nothing.
            if (verifyCancelRequested) pushJob?.cancelAndJoin()
            // Only the caller that flips the flag from false to true polls; any other concurrent
            // call finishes without doing anything.
            if (awaitingPush.compareAndSet(false, true)) {
                // Records this coroutine's own job, so a later awaitPushResponse can cancel and
                // join it after cancelAwaitVerify.
                pushJob = coroutineContext[Job]
                // Cleared after any earlier cancel request, so the new loop does not stop at its
                // first check.
                verifyCancelRequested = false
                try {
                    authenticationManager.sendFactorChallenge(factorId.value, stateToken)
                    // The factorResult of this reply decides whether polling starts at all.
                    var result = authenticationManager.sendFactorChallenge(factorId.value, stateToken)
                    var factorResult = result.resultData?.factorResult
                    var retryCount = 0

                    // Rechecks at most MAX_PUSH_RETRY_COUNT (15) times, 5000 ms apart, which is
                    // about 75 seconds. Polling stops earlier once the result is no longer
                    // WAITING.
                    while (factorResult == OktaAuthNFactorResultType.WAITING && retryCount < MAX_PUSH_RETRY_COUNT) {
                        delay(DEFAULT_PUSH_RESPONSE_DELAY)
                        // Checked after the delay, so a cancel request takes effect before the
                        // next request is sent.
                        if (verifyCancelRequested) {
                            Logger.d("Checking push challenge CANCELLED")
                            // Returning here skips both navigation and the failure dialog; finally
                            // still clears awaitingPush.
                            return@launch
                        }
                        Logger.d("Re-checking push challenge... (retry: $retryCount }")
                        result = authenticationManager.sendFactorChallenge(factorId.value, stateToken)
                        factorResult = result.resultData?.factorResult
                        Logger.d("factorResultType: [$factorResult]")
                        retryCount++
                    }

                    // Any status other than SUCCESS shows the failure dialog, including a reply
                    // still WAITING after the last retry. Dismissing that dialog leads to the
                    // factor options screen.
                    if (result.status == OktaAuthNStatusType.SUCCESS) {
                        goToNextScreen(result)
                    } else {
                        showMessageDialog(
                            _dialogUiStateFlow,
                            text = { stringResource(R.string.jpe_OKTA_signin_err_verify_push) },
                            onDismissRequest = { twoStepTryAnotherWay() },
                        )
                    }
                } finally {
                    // Cleared even on cancellation or an exception, so a later push attempt can
                    // take ownership.
                    awaitingPush.set(false)
                }
            }
        }

    /**
     * Only sets the flag; nothing is cancelled here. The loop stops at its next check, or is
     * cancelled and joined by the next awaitPushResponse call.
     */
    fun cancelAwaitVerify() {
        Logger.i("Canceling awaitPushResponse...")
        verifyCancelRequested = true
    }

    fun signInTwoStep(factorType: OktaAuthNFactorType, code: OktaPassCode): Job =
        viewModelScope.launch {
            if (!networkUtil.isConnected()) {
                showMessageDialog(
                    _dialogUiStateFlow,
                    text = { stringResource(R.string.jpe_OKTA_signin_err_no_internet_mfa) },
                )
                return@launch
            }

            _twoStepInProgressFlow.value = true
            try {
                // Returning inside try still runs finally, so the progress indicator clears.
                val signInResult =
                    currentSignInResult ?: return@launch
                val stateToken =
                    signInResult.stateToken ?: return@launch
                // A factor without an id throws here; the catch below turns that into the generic
                // verify-failure dialog.
                val factorId =
                    currentSignInResult?.getFactor(factorType)?.id?.let { OktaFactorId(it) }
                        ?: error("Could not get factor id for factorType [$factorType]")

                // The result is not stored in currentSignInResult; goToNextScreen decides the next
                // step from it directly.
                val nextSignInResult =
                    authenticationManager.verifyFactor(factorId.value, stateToken, code.value)

                goToNextScreen(nextSignInResult)
            } catch (e: Exception) {
                Logger.e(e) { "Failed to signInTwoStep" }
                showMessageDialog(
                    _dialogUiStateFlow,
                    text = { stringResource(R.string.jpe_OKTA_signin_err_verify) },
                )
            } finally {
                // Runs on every path, including the early returns and failures above.
                _twoStepInProgressFlow.value = false
            }
        }

    fun twoStepTryAnotherWay() {
        // Stops any push polling before leaving the push screen, so the loop ends at its next
        // check.
        cancelAwaitVerify()
        navigate(SignInMfaOptionsRoute.createRoute())
    }

    fun onTwoStepFactorOptionSelected(factor: OktaAuthNFactor): Job =
        viewModelScope.launch {
            val currentSignInResult =
                currentSignInResult ?: return@launch
            val stateToken =
                currentSignInResult.stateToken ?: return@launch

            // Called with the current state token before switching factors; its return value is
            // not kept, so the stored result keeps its token and factor list for
            // sendFactorChallenge.
            authenticationManager.previous(stateToken)

            when (factor.factorType) {
                OktaAuthNFactorType.PASSWORD -> {
                    navigate(SignInPasswordRoute.createRoute())
                }

                OktaAuthNFactorType.PUSH -> {
                    // Navigation happens first; the challenge runs in its own coroutine and does
                    // not hold up this one.
                    navigate(SignInMfaPushRoute.createRoute(factor.factorType))
                    sendFactorChallenge(factor.factorType)
                }

                else -> {
                    navigate(
                        SignInMfaTotpRoute.createRoute(
                            factor.factorType,
                            factor.provider
                        )
                    )
                    // A null provider becomes UNKNOWN, so the first factor of this type matches.
                    sendFactorChallenge(
                        factor.factorType,
                        factor.provider ?: OktaAuthNFactorProviderType.UNKNOWN
                    )
                }
            }
        }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    internal suspend fun goToNextScreen(signInResult: OktaSignInResult) {
        Logger.d("goToNextScreen: [$signInResult]")

        // When the first factor is PASSWORD and the result reports multiple factors, the second
        // factor is used; otherwise the first is used. For example, a result with PUSH first goes
        // to the push screen.
        val nextFactor =
            when {
                signInResult.firstFactor()?.factorType == OktaAuthNFactorType.PASSWORD &&
                        signInResult.hasMultipleFactors() -> {
                    signInResult.secondFactor()
                }

                else -> {
                    signInResult.firstFactor()
                }
            }

        Logger.d("nextFactor: factortype = [${nextFactor?.factorType}], provider = [${nextFactor?.provider}]")

        // Null covers both a result with no factors and a factor without a type.
        when (val factorType = nextFactor?.factorType) {
            OktaAuthNFactorType.PASSWORD -> {
                navigate(SignInPasswordRoute.createRoute())
            }

            OktaAuthNFactorType.SMS,
            OktaAuthNFactorType.EMAIL,
            OktaAuthNFactorType.TOTP -> {
                navigate(
                    SignInMfaTotpRoute.createRoute(
                        nextFactor.factorType,
                        nextFactor.provider
                    )
                )
                sendFactorChallenge(
                    nextFactor.factorType,
                    nextFactor.provider ?: OktaAuthNFactorProviderType.UNKNOWN
                )
            }

            OktaAuthNFactorType.PUSH -> {
                navigate(SignInMfaPushRoute.createRoute(nextFactor.factorType))
                sendFactorChallenge(nextFactor.factorType)
            }

            null -> {
                // no further factor; finish with the session token if there is one
                val sessionToken = signInResult.sessionToken
                // Without a session token, the user is sent to pick another factor instead of
                // finishing sign-in.
                if (sessionToken != null) {
                    signInSessionToken(
                        currentUsername
                            ?: error("Username cannot be null when calling signInSessionToken(...)"),
                        sessionToken
                    )
                } else {
                    Logger.e { "Session Token null... try a different factor option" }
                    navigate(SignInMfaOptionsRoute.createRoute())
                }
            }

            else -> {
                // Unlisted factor types are logged as errors with a CrashLogException and fall
                // back to the options screen.
                Logger.e(CrashLogException()) { "Unsupported factortype = [$factorType]" }
                navigate(SignInMfaOptionsRoute.createRoute())
            }
        }
    }

    private suspend fun signInSessionToken(username: Username, sessionToken: String) {
        val loggedIn =
            authenticationManager.signInSessionToken(username, OktaSessionToken(sessionToken))

        // A true result ends the flow with SignInSuccess; false shows the setup error dialog and
        // leaves the user on the current screen.
        if (loggedIn) {
            sendEvent(Event.SignInSuccess)
        } else {
            showMessageDialog(
                _dialogUiStateFlow,
                text = { stringResource(R.string.jpe_OKTA_signin_err_setup) },
            )
        }
    }

    fun forgotUsernameOrPassword() {
        // Passes an external ACTION_VIEW intent to the navigation delegate instead of an in-app
        // route.
        navigate(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://account.example/recovery")
            )
        )
    }

    fun close() {
        sendEvent(Event.Close)
    }

    /**
     * Launched so that non-suspending callers such as close return at once while the send waits
     * for a receiver.
     */
    private fun sendEvent(event: Event): Job =
        viewModelScope.launch {
            _eventChannel.send(event)
        }

    fun onLegalClick() {
        // Each option opens its link and then dismisses the dialog; the onDismiss callback and the
        // trailing lambda both just dismiss it.
        _dialogUiStateFlow.value =
            AccountMenuOptionsDialogUiState(
                title = { stringResource(R.string.jpe_OKTA_terms_options_dlg_title) },
                options = listOf(
                    AccountMenuOptionsDialogItem(
                        text = { stringResource(R.string.core_terms_of_use_text) },
                        onClick = {
                            navigate(showUriIntent(LegalUtil.termsLink))
                            dismissDialog(_dialogUiStateFlow)
                        }
                    ),
                    AccountMenuOptionsDialogItem(
                        text = { stringResource(R.string.core_privacy_policy_text) },
                        onClick = {
                            navigate(showUriIntent(LegalUtil.privacyLink))
                            dismissDialog(_dialogUiStateFlow)
                        }
                    ),
                ),
                onDismiss = { dismissDialog(_dialogUiStateFlow) }
            ) { dismissDialog(_dialogUiStateFlow) }
    }

    private fun showUriIntent(uri: String): Intent {
        // The intent names no component, so the system chooses which app handles the URI.
        return Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(uri) }
    }

    // endregion actions

    // region model
    sealed class Event {
        /**
         * Events carry no data, so the UI tells them apart by type alone.
         */
        object Close : Event()
        object SignInSuccess : Event()
    }
    // endregion model

    // region TwoStepViewModel
    val twoStepMoreOptionsVisible = MutableLiveData(false)
    // endregion TwoStepViewModel

    companion object {
        // Milliseconds between push rechecks; together with MAX_PUSH_RETRY_COUNT this gives up to
        // 15 rechecks over about 75 seconds.
        private const val DEFAULT_PUSH_RESPONSE_DELAY = 5000L
        private const val MAX_PUSH_RETRY_COUNT = 15
    }
}
