/*
 * Wires the PIN screen's state from flows. The user id drives the stored pin info and the lock
 * countdown through flatMapLatest. Any change of pin info, mode or biometrics clears the typed
 * digits and the prompt, unless the screen already reached Success. Key presses append to or trim
 * the digit flow. Enter hands the digits to a coroutine that compares them with the stored PIN or
 * the pending new one and writes PinPrefs. Each invoke call makes its own flows and local state,
 * so a PinUiModel belongs to the scope it was built in.
 */
package org.valnoria.ldsaccount.ux.pin

import android.app.Application
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Composable
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.valnoria.ldsaccount.R
import org.valnoria.ldsaccount.model.pin.Biometrics
import org.valnoria.ldsaccount.model.pin.PinConfig
import org.valnoria.ldsaccount.model.pin.PinMode
import org.valnoria.ldsaccount.model.pin.PinState
import org.valnoria.ldsaccount.prefs.PinInfo
import org.valnoria.ldsaccount.prefs.PinPrefs
import org.valnoria.ldsaccount.util.pin.PinValidationUtil

/**
 * Builds the PIN screen's model: the digits typed so far, what the screen asks for (create,
 * confirm, enter, or a biometric prompt), and the lock after too many wrong PINs. A user without a
 * PIN creates one and confirms it; a user with one enters it (NORMAL), enters it and then creates a
 * new one (RESET), or enters it to remove it (REMOVE).
 */
class PinUiModelUseCase(
    private val application: Application,
    private val pinPrefs: PinPrefs = PinPrefs.getInstance(application),
) {

    /**
     * Each call starts collectors in scope that run until scope is cancelled, because every flow
     * here is shared Eagerly.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(
        scope: CoroutineScope,
        userIdFlow: StateFlow<String?>,
        pinModeFlow: StateFlow<PinMode>,
        biometricsFlow: StateFlow<Biometrics?>,
    ): PinUiModel {
        // Holds the typed digits; they are cleared on every Enter and whenever the screen starts
        // over.
        val pinFlow = MutableStateFlow("")
        val pinStateFlow = MutableStateFlow<PinState>(PinState.None)
        // The first entry of a new PIN, kept until it is confirmed
        var newPin: String? = null
        // True while the screen is collecting a new PIN. It is set at start for a user without a
        // PIN, and after a correct entry in RESET mode.
        var creating = false

        // Null until a non-null user id has produced pin info; onEnter ignores Enter while this is
        // null.
        val pinInfoFlow: StateFlow<PinInfo?> = userIdFlow.filterNotNull()
            .flatMapLatest { pinPrefs.getPinInfoFlow(it) }
            .stateIn(scope, SharingStarted.Eagerly, null)
        // Milliseconds left on the lock, starting at -1 before any value arrives; any value of 0
        // or less counts as unlocked.
        val lockMillisFlow: StateFlow<Long> = userIdFlow.filterNotNull()
            .flatMapLatest { lockTimerFlow(pinPrefs, it) }
            .stateIn(scope, SharingStarted.Eagerly, -1L)
        val lockedFlow = lockMillisFlow.map { it > 0 }
            .stateIn(scope, SharingStarted.Eagerly, false)
        val lockTimerTextFlow = lockMillisFlow
            .map { millis ->
                if (millis > 0) {
                    // Rounds up to whole seconds so the timer never shows 0:00 while still locked.
                    // For example, 61,001 ms gives 62 s and the text 1:02, and 1 ms gives 0:01.
                    val seconds = (millis + 999) / 1000
                    application.getString(R.string.pin_locked_timer, "%d:%02d".format(seconds / 60, seconds % 60))
                } else {
                    null
                }
            }
            .stateIn(scope, SharingStarted.Eagerly, null)

        // Drops any pending new PIN and picks the first prompt. A user with no stored PIN gets
        // Create. NORMAL mode with PromptInfo given gets the biometric prompt. Every other case
        // gets Enter.
        fun startState(pinInfo: PinInfo, pinMode: PinMode, biometrics: Biometrics?): PinState {
            newPin = null
            creating = pinInfo.pin == null
            return when {
                creating -> PinState.Create
                pinMode == PinMode.NORMAL && biometrics is Biometrics.PromptInfo -> biometricState(biometrics, pinStateFlow)
                else -> PinState.Enter
            }
        }

        // A new user, mode or stored PIN starts the screen over
        combine(pinInfoFlow.filterNotNull(), pinModeFlow, biometricsFlow) { pinInfo, pinMode, biometrics ->
            Triple(pinInfo, pinMode, biometrics)
        }.onEach { (pinInfo, pinMode, biometrics) ->
            if (pinStateFlow.value != PinState.Success) {
                // The Success guard keeps the screen in Success when setPin or removePin change
                // the stored pin info afterwards; otherwise that change would restart it.
                pinFlow.value = ""
                pinStateFlow.value = startState(pinInfo, pinMode, biometrics)
            }
        }.launchIn(scope)

        // Enter does nothing without a user id or pin info, while locked, or after Success. The
        // digits are read before the field is cleared, so the coroutine works on its own copy.
        fun onEnter() {
            val userId = userIdFlow.value ?: return
            val pinInfo = pinInfoFlow.value ?: return
            val pin = pinFlow.value
            if (lockedFlow.value || pinStateFlow.value == PinState.Success) return
            pinFlow.value = ""
            scope.launch {
                pinStateFlow.value = when {
                    // A rejected first entry leaves newPin null, so the next Enter is checked as a
                    // first entry again.
                    creating && newPin == null -> when {
                        pin.length < PinConfig.minPinLength -> PinState.InvalidSize(PinConfig.minPinLength)
                        !PinValidationUtil.validatePinIsNotRepeating(pin) || !PinValidationUtil.validatePinIsNonSequential(pin) -> PinState.InvalidType
                        else -> {
                            newPin = pin
                            PinState.Validate
                        }
                    }
                    // On a mismatch newPin is dropped, so the user must type the new PIN twice
                    // from the start.
                    creating -> if (pin == newPin) {
                        pinPrefs.setPin(userId, pin)
                        pinPrefs.resetCounts(userId, resetUnlockTime = true)
                        PinState.Success
                    } else {
                        newPin = null
                        PinState.Mismatch
                    }
                    // A correct PIN clears the wrong-try counters and any lock time before acting
                    // on the mode.
                    pin == pinInfo.pin -> {
                        pinPrefs.resetCounts(userId, resetUnlockTime = true)
                        when (pinModeFlow.value) {
                            PinMode.NORMAL -> PinState.Success
                            PinMode.RESET -> {
                                // Creation starts with newPin still null, so the next Enter is
                                // taken as the first entry of the new PIN.
                                creating = true
                                PinState.Create
                            }
                            PinMode.REMOVE -> {
                                // The Success guard keeps the pin info change from this removal
                                // from restarting the screen.
                                pinPrefs.removePin(userId)
                                PinState.Success
                            }
                        }
                    }
                    else -> {
                        // Each run of pinLockCount wrong PINs locks the keypad, longer each time
                        if (pinPrefs.incrementTryCount(userId) >= PinConfig.pinLockCount) {
                            // The fail count goes up only when a run of tries reaches
                            // pinLockCount. getLockTimeout turns that count into seconds, and a
                            // result of 0 or less sets no lock.
                            val timeout = PinConfig.getLockTimeout(pinPrefs.incrementFailCount(userId))
                            if (timeout > 0) {
                                pinPrefs.setUnlockTime(userId, Instant.now().plusSeconds(timeout))
                            }
                        }
                        PinState.Incorrect
                    }
                }
            }
        }

        // onRemoveClick has no lock or Success check. On an empty PIN, dropLast leaves it empty.
        return PinUiModel(
            pinFlow = pinFlow,
            pinStateFlow = pinStateFlow,
            lockTimerFlow = lockTimerTextFlow,
            lockedFlow = lockedFlow,
            onDigitClick = { digit ->
                if (!lockedFlow.value && digit in 0..9 && pinStateFlow.value != PinState.Success) {
                    // Appends the digit's decimal text; for example, 7 turns "12" into "127".
                    pinFlow.value += digit.toString()
                }
            },
            onRemoveClick = { pinFlow.value = pinFlow.value.dropLast(1) },
            onEnterClick = { onEnter() },
        )
    }

    /**
     * Asks for a biometric instead of the PIN; success opens as a correct PIN would, and an error
     * or cancel falls back to entering the PIN.
     */
    private fun biometricState(
        biometrics: Biometrics.PromptInfo,
        pinStateFlow: MutableStateFlow<PinState>,
    ): PinState = PinState.Biometric(
        callbacks = object : BiometricPrompt.AuthenticationCallback() {
            // Goes straight to Success without touching PinPrefs, so the try and fail counts stay
            // as they were.
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                pinStateFlow.value = PinState.Success
            }

            // BiometricPrompt reports cancel and negative-button taps as errors, so those land
            // here too. A rejected attempt only calls onAuthenticationFailed, which is not
            // overridden, so the prompt stays up.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                pinStateFlow.value = PinState.Enter
            }
        },
        getPromptInfo = { promptInfo(biometrics) },
    )

    /**
     * Built on demand through getPromptInfo. The negative button shows the platform's Cancel text.
     */
    @Composable
    private fun promptInfo(biometrics: Biometrics.PromptInfo): BiometricPrompt.PromptInfo =
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(biometrics.title)
            .setSubtitle(biometrics.subtitle)
            .setDescription(biometrics.description)
            .setConfirmationRequired(biometrics.confirmationRequired)
            .setAllowedAuthenticators(biometrics.authenticators)
            .setNegativeButtonText(application.getString(android.R.string.cancel))
            .build()
}
