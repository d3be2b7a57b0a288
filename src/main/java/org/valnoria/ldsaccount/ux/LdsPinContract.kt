/*
 * Declares the PIN screen's view interface and helpers for keeping entered PIN strings in a
 * Bundle. The view exposes display steps, such as PIN dots, messages, titles and fingerprint icon
 * states, and outcome callbacks such as onPinSuccess, onPinCreated and onPinRemoved for another
 * component to drive.
 */
package org.valnoria.ldsaccount.ux

import android.os.Bundle

import me.eugeniomarletti.extras.bundle.BundleExtra

import org.valnoria.ldsaccount.pin.LdsPinResult

class LdsPinContract {

    /**
     * Implementations do all drawing, vibration and fingerprint listening. Two methods,
     * shakeFingerprintIcon and showPinFailure, receive a function for the implementation to
     * invoke.
     */
    interface View {
        fun goBack()
        fun clearFingerprintMessageField()
        fun hideFingerprintIcon()
        fun updateFingerprintImmediatelyToErrorState()
        fun shakeFingerprintIcon(callback: () -> Unit)
        fun resetFingerprintIcon()
        fun setFingerprintVisibleAndReady()
        fun showMessageFingerprintNotRecognized()
        fun showMessageFingerprintDisabled()
        fun showMessageFingerprintTryAgain(tryAgainMessage: CharSequence)
        fun showRemainingPinAttempts(graceCount: Int)
        fun showMessageIncorrectPinEntered()
        fun showFingerprintTextPrompt()
        fun stopListeningForFingerprint()
        fun setPinVisibility(show: Boolean)
        fun clearMessageField()
        fun hideAllPinFields()
        fun hidePinHintTextView()
        fun onSignOut()
        fun showConfirmResetData()
        fun showPinErrorMismatchMessage()
        fun showInvalidPinMessage()
        fun showPinFailure(callback: () -> Unit)
        fun updatePinTitleConfirm()
        fun updatePinTitleCreate()
        fun resetPinDots()
        fun vibratePhoneSuccess()
        fun startListeningForFingerprint()
        fun updatePinTextColor(pinResult: LdsPinResult)
        fun setPinDotsSuccess()
        fun setPinDotsError()
        fun onPinSuccess(startAnalytics: Boolean)
        fun onPinCreated()
        fun showFingerprintSuccess()
        fun onFingerprintSuccess()
        fun onExitApp()
        fun onPinRemoved()
        fun onPinFailed()
        fun onPinVisibilityPressed()
        fun updateDot(position: Int, char: String, showDot: Boolean, isFirstDot: Boolean)
    }

    object SaveStateOptions {
        /**
         * These Bundle extension properties are delegated to BundleExtra.String() and are members
         * of this object, so callers need it in scope, e.g. with(SaveStateOptions) { outState.pin1
         * = value }.
         */
        var Bundle.pin1 by BundleExtra.String()
        var Bundle.pin by BundleExtra.String()
    }
}
