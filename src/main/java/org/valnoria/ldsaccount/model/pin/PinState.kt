/*
 * Models each step and error of a PIN entry flow as a state with a composable message; InvalidSize
 * and Biometric are classes because they carry data, the rest are singletons.
 */
package org.valnoria.ldsaccount.model.pin

import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldsaccount.R

/**
 * The message is a composable lambda, so it can only be read inside composition, where
 * stringResource works.
 */
sealed class PinState (val message: @Composable () -> String) {
    object None : PinState({ "" })
    object Enter : PinState({ "" })
    object Create : PinState({ stringResource(R.string.pin_create_title) })
    object Validate : PinState({ stringResource(R.string.pin_confirm) })
    /**
     * size fills the format argument of the too-short message.
     */
    class InvalidSize(private val size: Int) : PinState({ stringResource(R.string.pin_error_too_short, size) })
    object InvalidType : PinState({ stringResource(R.string.pin_error_invalid_pin) })
    object Mismatch : PinState({ stringResource(R.string.pin_error_mismatch) })
    object Incorrect : PinState({ stringResource(R.string.pin_error_incorrect_title) })
    object Success : PinState({ "" })
    /**
     * Shows no text; the caller receives the authentication callbacks and builds the prompt info
     * during composition.
     */
    class Biometric(val callbacks: BiometricPrompt.AuthenticationCallback, val getPromptInfo: @Composable () -> BiometricPrompt.PromptInfo) : PinState({ "" })
}
