/*
 * Drives a four-digit PIN keypad screen. It collects digits into `pin`, then checks an existing
 * PIN, changes or deletes it, or creates a new one, and tells the view how to draw each dot and
 * message. init must run before any other call, because `view` is lateinit. Key presses flow
 * through pinNumberEntered and processPin to one of three handlers, which use LdsPinUtil to
 * authenticate and LdsPinPrefs to store the PIN and count grace attempts. Fingerprint callbacks
 * update `fingerprintListening`, and every redraw goes through updatePinDots, which also decides
 * whether the PIN row is visible.
 */
package org.valnoria.ldsaccount.ux

import org.valnoria.ldsaccount.pin.LdsPinResult
import org.valnoria.ldsaccount.pin.LdsPinUtil
import org.valnoria.ldsaccount.prefs.LdsPinPrefs
import timber.log.Timber

class LdsPinPresenter(private val ldsPinUtil: LdsPinUtil, private val ldsPinPrefs: LdsPinPrefs) {
  private var fingerprintListening = false
  private lateinit var view: LdsPinContract.View
  private var deviceHasRegisteredFingerprints: Boolean = false
  private var fingerprintAvailable: Boolean = false
  private var cancelable = false
  private var changePin = false
  private var deletePin = false
  /**
   * When true, digits are drawn as text instead of filled dots, and changePinColor skips tinting
   * the dots for errors and success.
   */
  private var viewPinSelected: Boolean = false
  /**
   * Set while the failure animation plays, and cleared by the view's completion callback. Digit
   * and delete keys are ignored in between.
   */
  private var animationInProgress: Boolean = false
  /**
   * Holds the first entry while a PIN is being created. Empty means the user is on the create
   * step, and non-empty means the confirm step.
   */
  var pin1: String = ""
  var pin: String = ""

  fun init(
    view: LdsPinContract.View,
    changePin: Boolean,
    deletePin: Boolean,
    cancelable: Boolean,
    deviceHasRegisteredFingerprints: Boolean
  ) {
    this.view = view
    this.changePin = changePin
    this.deletePin = deletePin
    this.cancelable = cancelable
    this.deviceHasRegisteredFingerprints = deviceHasRegisteredFingerprints
  }

  fun register() {
    // Fingerprint is offered only when prefs report a PIN set up or fingerprint required, and the
    // device has enrolled fingerprints.
    fingerprintAvailable = (ldsPinPrefs.userHasPinSetup() || ldsPinPrefs.getFingerprintRequired()) &&
        (ldsPinPrefs.getFingerprintRequired() || ldsPinPrefs.userHasPinSetup()) &&
        deviceHasRegisteredFingerprints
    if (fingerprintAvailable) {
      view.startListeningForFingerprint()
    }
  }

  fun unregister() {
    view.stopListeningForFingerprint()
  }

  fun signOutClicked() {
    view.showConfirmResetData()
  }

  fun signOutConfirmed() {
    resetData()
    view.onSignOut()
  }

  fun signOutCancelled() {}

  fun pinNumberEntered(number: Int) {
    //ignore key presses if user is using fingerprint only
    if (ldsPinPrefs.getFingerprintRequired()) return
    if (number < 0 || number > 9) return
    if (animationInProgress) return
    pin += number.toString()
    updatePinDots()
    //check pin
    if (pin.length > 3) {
      processPin()
    }
  }

  fun delKeyPressed() {
    //ignore key presses if user is using fingerprint only
    if (ldsPinPrefs.getFingerprintRequired()) return
    if (animationInProgress) return
    if (pin.length > 0) {
      pin = pin.substring(0, pin.length - 1)
    }
    updatePinDots()
  }

  fun backPressed() {
    if (cancelable) {
      view.goBack()
    } else {
      view.onExitApp()
    }
  }

  fun pinVisibilityPressed(viewPinSelected: Boolean) {
    this.viewPinSelected = viewPinSelected
    updatePinDots()
    view.onPinVisibilityPressed()
  }

  fun processPin() {
    when {
      ldsPinPrefs.userHasPinSetup() && (!changePin && !deletePin) -> savedPinExistsValidated()
      ldsPinPrefs.userHasPinSetup() && (changePin || deletePin) -> savedPinExistsChangePinRequested()
      else -> noPinYet()
    }
  }

  fun savedPinExistsValidated() {
    if (ldsPinUtil.authenticate(pin)) {
      ldsPinPrefs.resetPinGraceAttempts()
      changePinColor(LdsPinResult.SUCCESS)
      view.vibratePhoneSuccess()
      view.onPinSuccess(fingerprintAvailable)
    } else {
      // The lock is set before the failure animation, so keys pressed during the shake cannot
      // append to a PIN that is about to be cleared.
      animationInProgress = true
      changePinColor(LdsPinResult.ERROR)
      view.showPinFailure {
        clearPin()
        animationInProgress = false
      }
      // The count is lowered first and then read. If it is then 0 or less, grace attempts are
      // reset and onPinFailed runs instead of showing a remaining count.
      ldsPinPrefs.decrementPinGraceAttempts()
      val pinGraceAttemptsLeft = ldsPinPrefs.getPinGraceAttemptsLeft()
      if (pinGraceAttemptsLeft > 0) {
        view.showRemainingPinAttempts(pinGraceAttemptsLeft)
      } else {
        resetData()
        view.onPinFailed()
      }
    }
  }

  fun validatePIN(): Boolean {
    if (pin1 != pin) {
      view.showPinErrorMismatchMessage()
      return false
    } else if (!ldsPinUtil.isValid(pin1)) {
      view.showInvalidPinMessage()
      return false
    }

    return true
  }

  fun noPinYet() {
    // The first pass stores the entry as pin1 and switches to the confirm title. The second pass
    // compares both entries.
    if (pin1.isEmpty()) {
      pin1 = pin
      clearPin()
      view.updatePinTitleConfirm()
      return
    }

    if (validatePIN()) {
      ldsPinPrefs.savePin(pin1)
      view.onPinCreated()
    } else {
      // On a mismatch or an invalid PIN, both entries are discarded, so the user starts over at
      // the create step.
      clearPin()
      pin1 = ""
      view.updatePinTitleCreate()
    }
  }

  fun savedPinExistsChangePinRequested() {
    if (ldsPinUtil.authenticate(pin)) {
      // For a change, the screen returns to the create titles. The next four digits reach
      // processPin again, and its branch then depends on what userHasPinSetup reports after
      // removal.
      ldsPinUtil.removePin()
      if (deletePin) {
        view.onPinRemoved()
      } else {
        clearPin()
        view.updatePinTitleCreate()
        view.clearMessageField()
      }
    } else {
      view.showMessageIncorrectPinEntered()
      clearPin()
      // Unlike the plain validation path, this path sets no animation lock and shows no remaining
      // count. Only reaching zero ends the flow.
      ldsPinPrefs.decrementPinGraceAttempts()
      if (ldsPinPrefs.getPinGraceAttemptsLeft() <= 0) {
        resetData()
        view.onPinFailed()
      }
    }
  }

  fun fingerprintAuthenticated() {
    Timber.d("User authenticated with fingerprint")

    ldsPinPrefs.resetPinGraceAttempts()
    view.setPinVisibility(false)
    view.hideFingerprintIcon()
    view.showFingerprintSuccess()
    view.onFingerprintSuccess()
  }

  fun clearPin() {
    pin = ""
    changePinColor(LdsPinResult.NEUTRAL)
    updatePinDots()
  }

  private fun resetData() {
    ldsPinPrefs.resetPinGraceAttempts()
  }

  /**
   * @return [Boolean] specifying pin should be shown to the user.
   */
  private fun isPinShowing(): Boolean {
    // The PIN row is always hidden when fingerprint is required. Otherwise it is hidden only when
    // fingerprint is available and listening, nothing is typed or revealed, and the screen is
    // neither cancelable nor changing or deleting a PIN.
    return !ldsPinPrefs.getFingerprintRequired() && (
        !fingerprintAvailable ||
            !fingerprintListening ||
            viewPinSelected ||
            pin.isNotBlank() ||
            cancelable ||
            deletePin ||
            changePin
        )
  }

  fun unrecoverableFingerprintResulted() {
    fingerprintListening = false
    view.stopListeningForFingerprint()
    view.showMessageFingerprintDisabled()
    // Fingerprint-only users get the error icon. Others get a redraw, which now shows the PIN row
    // because fingerprintListening is false.
    if (ldsPinPrefs.getFingerprintRequired()) {
      view.updateFingerprintImmediatelyToErrorState()
    } else {
      updatePinDots()
    }
  }

  fun fingerprintNotRecognizedResulted() {
    fingerprintError()
    view.showMessageFingerprintNotRecognized()
  }

  fun fingerprintHelpResulted(helper: CharSequence?) {
    fingerprintError()
    view.showMessageFingerprintTryAgain(helper)
  }

  private fun fingerprintError() {
    view.setPinVisibility(false)
    view.updateFingerprintImmediatelyToErrorState()
    // The dots are redrawn after the shake, so the PIN row's visibility is recomputed after the
    // earlier setPinVisibility(false).
    view.shakeFingerprintIcon {
      view.resetFingerprintIcon()
      updatePinDots()
    }
  }

  fun fingerprintListening() {
    fingerprintListening = true
    view.setFingerprintVisibleAndReady()
    view.clearFingerprintMessageField()
  }

  fun setupPinScreen() {
    if (ldsPinPrefs.getFingerprintRequired()) {
      view.hideAllPinFields()
      view.showFingerprintTextPrompt()
    } else {
      updatePinDots()
      if (ldsPinPrefs.userHasPinSetup()) {
        if (!changePin && !deletePin) {
          view.hidePinHintTextView()
        }
      } else {
        if (pin1.isEmpty()) {
          view.updatePinTitleCreate()
        } else {
          view.updatePinTitleConfirm()
        }
      }

      val pinGraceAttemptsLeft = ldsPinPrefs.getPinGraceAttemptsLeft()
      // The remaining-attempts message appears only when a PIN exists and fewer than 5 attempts
      // remain.
      if (ldsPinPrefs.userHasPinSetup() && pinGraceAttemptsLeft < 5) {
        view.showRemainingPinAttempts(pinGraceAttemptsLeft)
      }
    }
  }

  fun updatePinDots() {
    updatePinDot(0, getPinAtPosition(0))
    updatePinDot(1, getPinAtPosition(1))
    updatePinDot(2, getPinAtPosition(2))
    updatePinDot(3, getPinAtPosition(3))

    view.setPinVisibility(isPinShowing())
  }

  private fun updatePinDot(pos: Int, pin: String) {
    // With viewPinSelected false and pin "12", dots 0 and 1 are filled with blank text, and dots 2
    // and 3 are empty.
    val pinText = if (viewPinSelected) pin else ""
    val emptyDot = pin.isEmpty()
    val filledDot = !emptyDot && !viewPinSelected
    view.updateDot(pos, pinText, filledDot, emptyDot)
  }

  private fun getPinAtPosition(position: Int): String {
    // A position at or past the PIN's length yields "", so that dot is drawn empty.
    return if (pin.length > position) {
      pin[position].toString()
    } else if (position < 0) {
      throw Exception("Invalid pin position")
    } else {
      ""
    }
  }

  fun invalidKeyPressed(e: Exception) {
    Timber.e(e, "Failed to parse keyboard number")
  }

  fun changePinColor(pinResult: LdsPinResult) {
    when (pinResult) {
      // ERROR and SUCCESS tint the dots only while the digits are hidden. Any other result resets
      // them, and the text color is updated in every case.
      LdsPinResult.ERROR -> if (!viewPinSelected) view.setPinDotsError()
      LdsPinResult.SUCCESS -> if (!viewPinSelected) view.setPinDotsSuccess()
      else -> view.resetPinDots()
    }

    view.updatePinTextColor(pinResult)
  }

  companion object
}
