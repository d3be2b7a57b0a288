/*
 * Chooses between showing a biometric prompt and showing none. PromptInfo carries the prompt's
 * text and options, and None means no prompt. The allowWeak flag decides which Android
 * authenticator mask the prompt gets.
 */
package org.valnoria.ldsaccount.model.pin

sealed interface Biometrics {
    class PromptInfo(
        val title: String,
        val subtitle: String = "",
        val description: String = "",
        val confirmationRequired: Boolean = false,
        val allowWeak: Boolean = true,
    ) : Biometrics {
        /**
         * Computed on every read: strong and weak flags ORed together when weak is allowed, which
         * is the default, and strong only otherwise.
         */
        val authenticators: Int
            get() = if (allowWeak) {
                android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG or
                        android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_WEAK
            }
            else {
                android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG
            }
    }

    object None : Biometrics
}
