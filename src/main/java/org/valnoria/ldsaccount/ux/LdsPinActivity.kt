/*
 * Implements an abstract PIN-entry screen that forwards keypad, hardware-key, fingerprint and
 * lifecycle events to an LdsPinPresenter, and draws whatever the presenter asks for through the
 * LdsPinContract.View methods. A subclass supplies pinUtil and pinPrefs and must call init before
 * onCreate. onCreate builds the presenter with those flags and fingerprint support, wires the
 * keypad, then either checks the theme or restores the two saved PIN buffers. Presenter calls come
 * back as dot, message, icon, animation and vibration updates on the views from activity_pin.
 */
package org.valnoria.ldsaccount.ux

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.support.v4.content.ContextCompat
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat
import android.support.v4.os.CancellationSignal
import android.support.v4.util.Pair
import android.support.v7.app.AppCompatActivity
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog

import kotlinx.android.synthetic.main.activity_pin.*

import org.valnoria.ldsaccount.R
import org.valnoria.ldsaccount.pin.LdsPinResult
import org.valnoria.ldsaccount.pin.LdsPinResult.ERROR
import org.valnoria.ldsaccount.pin.LdsPinResult.INFO
import org.valnoria.ldsaccount.pin.LdsPinResult.NEUTRAL
import org.valnoria.ldsaccount.pin.LdsPinResult.SUCCESS
import org.valnoria.ldsaccount.pin.LdsPinUtil
import org.valnoria.ldsaccount.prefs.LdsPinPrefs
import org.valnoria.ldsaccount.ux.LdsPinContract.SaveStateOptions
import org.valnoria.mobile.ui.ext.setVisible
import org.valnoria.mobile.ui.util.LdsDrawableUtil

abstract class LdsPinActivity : AppCompatActivity(), LdsPinContract.View {

    /**
     * These drawables and colors are lazy so they are built on first use, after the activity has a
     * context. Each tinted drawable is then shared by every view it is set on.
     */
    private val fingerprintReady by lazy { LdsDrawableUtil.tintDrawable(this, R.drawable.ic_fingerprint_40dp, R.color.pin_dot) }
    private val fingerprintSuccess by lazy { LdsDrawableUtil.tintDrawable(this, R.drawable.ic_fingerprint_40dp, R.color.pin_success) }
    private val fingerprintError by lazy { LdsDrawableUtil.tintDrawable(this, R.drawable.ic_error_outline_black_24dp, R.color.pin_error) }
    private val errorCircleBackground by lazy { LdsDrawableUtil.tintDrawable(this, R.drawable.pin_dot_result, R.color.pin_error) }
    private val successCircleBackground by lazy { LdsDrawableUtil.tintDrawable(this, R.drawable.pin_dot_result, R.color.pin_success) }
    private val successColor by lazy { ContextCompat.getColor(this, R.color.pin_success) }
    private val pinDotColor by lazy { ContextCompat.getColor(this, R.color.pin_dot) }
    private val defaultTextColor by lazy { ContextCompat.getColor(this, R.color.pin_default_text) }
    private val warningColor by lazy { ContextCompat.getColor(this, R.color.pin_error) }
    private val errorColor by lazy { ContextCompat.getColor(this, R.color.pin_error) }

    /**
     * Used in onCreate to detect fingerprint support and in startListeningForFingerprint to start
     * authentication.
     */
    private val fingerprintManager by lazy { FingerprintManagerCompat.from(this) }
    /**
     * One signal lives as long as the activity; stopListeningForFingerprint cancels it.
     */
    private val cancellationSignal = CancellationSignal()
    /**
     * Lazy, so pinUtil and pinPrefs are read on first access, which happens in onCreate; subclass
     * overrides must return their values by then.
     */
    private val presenter by lazy { LdsPinPresenter(pinUtil, pinPrefs) }

    /**
     * Both values are passed as is, nullable, into the presenter's constructor.
     */
    abstract val pinUtil: LdsPinUtil?
    abstract val pinPrefs: LdsPinPrefs?

    private var changePin = false
    /**
     * These flags are read only once, in onCreate, where they go to presenter.init; changing them
     * later has no effect.
     */
    private var deletePin = false
    private var cancelable = false
    /**
     * Set by init; onCreate throws if it is still false.
     */
    private var initCalled = false

    /**
     * Maps each system fingerprint event to a presenter call. An error is reported as
     * unrecoverable, a help hint carries its text, and a non-matching finger is reported as not
     * recognized.
     */
    private val authenticationCallback = object : FingerprintManagerCompat.AuthenticationCallback() {
        override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {
            super.onAuthenticationHelp(errMsgId, errString)
            presenter.unrecoverableFingerprintResulted()
        }

        override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence?) {
            super.onAuthenticationHelp(helpMsgId, helpString)
            presenter.fingerprintHelpResulted(helpString)
        }

        override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
            super.onAuthenticationSucceeded(result)
            presenter.fingerprintAuthenticated()
        }

        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            presenter.fingerprintNotRecognizedResulted()
        }
    }

    /**
     * The guard runs before super.onCreate, so a subclass that skips init fails at once instead of
     * starting with default flags.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (!initCalled) {
            throw Exception("Please call init() before calling onCreate()")
        }

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_pin)

        // Fingerprint counts as supported only when the sensor is present and at least one
        // fingerprint is enrolled.
        val isFingerprintSupported = fingerprintManager.isHardwareDetected && fingerprintManager.hasEnrolledFingerprints()
        presenter.init(this, changePin, deletePin, cancelable, isFingerprintSupported)

        // Listeners are attached after setContentView because the synthetic view references only
        // resolve once the layout is set.
        setupPinScreenListeners()

        // The theme is checked only on a fresh start. On recreation the PIN buffers are restored
        // instead, so a half-typed PIN survives rotation.
        if (savedInstanceState == null) {
            validateTheme(theme)
        } else {
            restoreState(savedInstanceState)
        }
    }

    override fun onResume() {
        super.onResume()

        // The presenter is registered before setupPinScreen so that the setup runs against an
        // attached view.
        presenter.register()

        presenter.setupPinScreen()
    }

    override fun onPause() {
        // Unregistering comes before super.onPause so no presenter callback reaches the view while
        // it is pausing.
        presenter.unregister()

        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The presenter's pin and pin1 are written after the framework has saved view state;
        // restoreState reads the same two keys.
        saveState(outState)
    }

    override fun onBackPressed() {
        // super is not called, so the presenter decides whether to leave; it does so through
        // goBack, which finishes the activity.
        presenter.backPressed()
    }

    /**
     * Must be called before onCreate, since onCreate hands these flags to the presenter.
     */
    fun init(changePin: Boolean, deletePin: Boolean, cancelable: Boolean) {
        initCalled = true
        this.changePin = changePin
        this.deletePin = deletePin
        this.cancelable = cancelable
    }

    override fun showRemainingPinAttempts(remaining: Int) {
        // remaining is passed twice: once to choose the plural form and once as the format
        // argument. For example, 1 selects the singular string and fills in "1".
        attemptsTextView.showMessage(resources.getQuantityString(R.plurals.pin_error_attempts_remaining, remaining, remaining), ERROR)
    }

    override fun clearMessageField() {
        // Hidden with View.INVISIBLE, which keeps the message's space in the layout so nothing
        // below shifts.
        attemptsTextView.setVisible(false, View.INVISIBLE)
    }

    override fun showFingerprintTextPrompt() {
        fingerprintPleaseTextView.setVisible(true)
    }

    override fun hideAllPinFields() {
        pinHintTextView.setVisible(false)
        pinDotsLayout.setVisible(false)
        pinPadConstraintLayout.setVisible(false)
    }

    override fun hidePinHintTextView() {
        pinHintTextView.setVisible(false)
    }

    /**
     * Colors the digits shown in the four dots according to the result.
     */
    override fun updatePinTextColor(pinResult: LdsPinResult) {
        val color = when (pinResult) {
            INFO -> warningColor
            ERROR -> errorColor
            NEUTRAL -> pinDotColor
            SUCCESS -> successColor
        }

        pinDot1.setTextColor(color)
        pinDot2.setTextColor(color)
        pinDot3.setTextColor(color)
        pinDot4.setTextColor(color)
    }

    /**
     * Each dot gets its own fresh pin_dot drawable. The success and error states share one cached
     * drawable across all four dots.
     */
    override fun resetPinDots() {
        pinDot1.background = LdsDrawableUtil.getDrawable(this, R.drawable.pin_dot)
        pinDot2.background = LdsDrawableUtil.getDrawable(this, R.drawable.pin_dot)
        pinDot3.background = LdsDrawableUtil.getDrawable(this, R.drawable.pin_dot)
        pinDot4.background = LdsDrawableUtil.getDrawable(this, R.drawable.pin_dot)
    }

    override fun setPinDotsSuccess() {
        pinDot1.background = successCircleBackground
        pinDot2.background = successCircleBackground
        pinDot3.background = successCircleBackground
        pinDot4.background = successCircleBackground
    }

    override fun setPinDotsError() {
        pinDot1.background = errorCircleBackground
        pinDot2.background = errorCircleBackground
        pinDot3.background = errorCircleBackground
        pinDot4.background = errorCircleBackground
    }

    override fun vibratePhoneSuccess() {
        vibratePhone(VIBRATION_SUCCESS_DURATION)
    }

    /**
     * The shake and the vibration start together; onAnimationEnd runs only when the shake
     * finishes.
     */
    override fun showPinFailure(onAnimationEnd: () -> Unit) {
        shakePinDotsImage(onAnimationEnd)
        vibratePhone(VIBRATION_FAILURE_DURATION)
    }

    override fun updatePinTitleConfirm() {
        pinHintTextView.setText(R.string.pin_confirm)
    }

    override fun updatePinTitleCreate() {
        pinHintTextView.setText(R.string.pin_create_title)
    }

    override fun showInvalidPinMessage() {
        attemptsTextView.showMessage(R.string.pin_error_invalid_pin, ERROR)
    }

    override fun showPinErrorMismatchMessage() {
        attemptsTextView.showMessage(R.string.pin_error_mismatch, ERROR)
    }

    /**
     * OK calls signOutConfirmed and Cancel calls signOutCancelled. Dismissing the dialog any other
     * way calls neither.
     */
    override fun showConfirmResetData() {
        MaterialDialog.Builder(this)
                .title(R.string.pref_reset_data)
                .content(R.string.pref_reset_data_explanation)
                .contentColorRes(R.color.pin_default_text)
                .positiveText(R.string.ok)
                .onPositive { _, _ ->
                    presenter.signOutConfirmed()
                }
                .negativeText(R.string.cancel)
                .onNegative { _, _ ->
                    presenter.signOutCancelled()
                }
                .show()
    }

    /**
     * dot is a zero-based index from 0 to 3; any other value is ignored.
     */
    override fun updateDot(dot: Int, dotText: String, isPressed: Boolean, isEmptyDot: Boolean) {
        when (dot) {
            0 -> pinDot1.updatePinDot(dotText, isPressed, isEmptyDot)
            1 -> pinDot2.updatePinDot(dotText, isPressed, isEmptyDot)
            2 -> pinDot3.updatePinDot(dotText, isPressed, isEmptyDot)
            3 -> pinDot4.updatePinDot(dotText, isPressed, isEmptyDot)
        }
    }

    override fun onPinVisibilityPressed() {
        // Nothing to do here, but a subclass might have
        // different thoughts.
    }

    override fun goBack() {
        finish()
    }

    /**
     * The dots and the fingerprint icon take turns in one area: showing the PIN hides the icon,
     * and hiding it shows the icon, reset to its ready drawable.
     */
    override fun setPinVisibility(displayPinView: Boolean) {
        fingerprintImageView.setImageDrawable(fingerprintReady)

        pinDotsLayout.setVisible(displayPinView, View.INVISIBLE)
        fingerprintImageView.setVisible(!displayPinView, View.INVISIBLE)
    }

    override fun hideFingerprintIcon() {
        fingerprintImageView.setVisible(false, View.INVISIBLE)
    }

    override fun showFingerprintSuccess() {
        fingerprintImageView.setImageDrawable(fingerprintSuccess)
        fingerprintImageView.setVisible(true)
    }

    override fun showMessageIncorrectPinEntered() {
        attemptsTextView.showMessage(R.string.pin_error_incorrect_title, ERROR)
    }

    /**
     * DEL deletes a digit. Any other key goes through event.number and Character.getNumericValue,
     * so KEYCODE_5 gives '5' and then 5. A key with no number gives the presenter whatever
     * getNumericValue returns for that character. An exception from the presenter goes to
     * invalidKeyPressed. super's result is always returned, so default key handling still runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        try {
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> {
                    presenter.delKeyPressed()
                }
                else -> {
                    presenter.pinNumberEntered(Character.getNumericValue(event.number))
                }
            }
        } catch (ex: Exception) {
            presenter.invalidKeyPressed(ex)
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun clearFingerprintMessageField() {
        fingerprintInfoTextView.text = ""
    }

    override fun setFingerprintVisibleAndReady() {
        fingerprintImageView.setVisible(true)
        fingerprintImageView.setImageDrawable(fingerprintReady)
    }

    /**
     * Authentication is only requested on API 23 or higher. The presenter learns that listening
     * has begun only after the request is made.
     */
    override fun startListeningForFingerprint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintManager.authenticate(null, 0, cancellationSignal, authenticationCallback, null)
            presenter.fingerprintListening()
        }
    }

    /**
     * Shakes the same layout that shakePinDotsImage shakes, with the same duration and end
     * callback.
     */
    override fun shakeFingerprintIcon(onAnimationEnd: () -> Unit) {
        val animator = fingerprintPinDotsLayout.buildShakeAnimator()
        animator.duration = SHAKE_DURATION
        animator.addListener(OnAnimationEndListener(onAnimationEnd))
        animator.start()
    }

    override fun resetFingerprintIcon() {
        fingerprintImageView.setImageDrawable(fingerprintReady)
    }

    override fun showMessageFingerprintNotRecognized() {
        fingerprintInfoTextView.showMessage(R.string.fingerprint_not_recognized, ERROR)
    }

    /**
     * Shows the system's hint when one is given, otherwise the generic try-again text.
     */
    override fun showMessageFingerprintTryAgain(helpString: CharSequence?) {
        if (helpString == null) {
            fingerprintInfoTextView.showMessage(R.string.fingerprint_please_try_again, ERROR)
        } else {
            fingerprintInfoTextView.showMessage(helpString, ERROR)
        }
    }

    override fun stopListeningForFingerprint() {
        cancellationSignal.cancel()
    }

    override fun updateFingerprintImmediatelyToErrorState() {
        fingerprintImageView.setImageDrawable(fingerprintError)
    }

    override fun showMessageFingerprintDisabled() {
        fingerprintInfoTextView.showMessage(R.string.fingerprint_disabled_use_pin, ERROR)
    }

    /**
     * Resolves each attribute against the theme and throws on the first one that does not resolve,
     * naming it in the message. The default list checks pinIconDrawable and pinKeyColor.
     */
    private fun validateTheme(theme: Resources.Theme, attrs: List<Pair<Int, String>> = listOf(
            Pair(R.attr.pinIconDrawable, "pinIconDrawable"),
            Pair(R.attr.pinKeyColor, "pinKeyColor")
    )) {
        val typedValue = TypedValue()

        attrs.filter { !theme.resolveAttribute(it.first!!, typedValue, true) }
                .forEach { throw Resources.NotFoundException("Couldn't find attribute \"${it.second}\" in theme") }
    }

    private fun setupPinScreenListeners() {
        signOutButton.setOnClickListener { presenter.signOutClicked() }

        pinKey0.setOnClickListener { presenter.pinNumberEntered(0) }
        pinKey1.setOnClickListener { presenter.pinNumberEntered(1) }
        pinKey2.setOnClickListener { presenter.pinNumberEntered(2) }
        pinKey3.setOnClickListener { presenter.pinNumberEntered(3) }
        pinKey4.setOnClickListener { presenter.pinNumberEntered(4) }
        pinKey5.setOnClickListener { presenter.pinNumberEntered(5) }
        pinKey6.setOnClickListener { presenter.pinNumberEntered(6) }
        pinKey7.setOnClickListener { presenter.pinNumberEntered(7) }
        pinKey8.setOnClickListener { presenter.pinNumberEntered(8) }
        pinKey9.setOnClickListener { presenter.pinNumberEntered(9) }

        pinKeydel.setOnClickListener { presenter.delKeyPressed() }

        // Toggles the key's selected state first, then passes the new state to the presenter.
        pinKeyVisibility.setOnClickListener {
            it.isSelected = !it.isSelected
            presenter.pinVisibilityPressed(it.isSelected)
        }
    }

    /**
     * The last parameter means "empty dot": true disables the view, false enables it.
     */
    private fun TextView.updatePinDot(text: String, isPressed: Boolean, isEnabled: Boolean) {
        this.text = text
        this.isSelected = isPressed
        this.isEnabled = !isEnabled
    }

    private fun shakePinDotsImage(onAnimationEnd: () -> Unit) {
        val animator = fingerprintPinDotsLayout.buildShakeAnimator()
        animator.duration = SHAKE_DURATION
        animator.addListener(OnAnimationEndListener(onAnimationEnd))
        animator.start()
    }

    private fun TextView.showMessage(messageId: Int, result: LdsPinResult) {
        showMessage(getString(messageId), result)
    }

    /**
     * Picks the color from the result, sets the text, fades the alpha from 0 to 1 over
     * FLASH_DURATION, then makes the view visible.
     */
    private fun TextView.showMessage(message: CharSequence, result: LdsPinResult) {
        setTextColor(when (result) {
            INFO -> warningColor
            ERROR -> errorColor
            NEUTRAL -> defaultTextColor
            SUCCESS -> successColor
        })
        text = message

        buildFlashAnimator().start()

        this.setVisible(true)
    }

    private fun View.buildFlashAnimator(): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
        animator.duration = FLASH_DURATION

        return animator
    }

    /**
     * Keyframes swing 40 px each way, then decay to 24 and 8, and end at 0 so the view returns to
     * its place. The animator has no duration of its own; callers set 750 ms, spread over nine
     * steps of about 83 ms each.
     */
    private fun View.buildShakeAnimator(): Animator {
        return ObjectAnimator.ofFloat(
                this,
                "translationX",
                0f, 40f, -40f, 40f, -40f, 24f, -24f, 8f, -8f, 0f
        )
    }

    /**
     * The cast is nullable, so a device without a vibrator service does nothing.
     */
    private fun vibratePhone(duration: Long) {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        vibrator?.vibrate(duration)
    }

    /**
     * Adapts a plain lambda to the animator listener; only the end event is forwarded.
     */
    inner class OnAnimationEndListener(private val callback: () -> Unit) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            callback()
        }
    }

    /**
     * Both keys must be in the bundle, since the non-null assertions throw otherwise; saveState
     * always writes both.
     */
    private fun restoreState(savedInstanceState: Bundle) {
        presenter.pin = SaveStateOptions.getPin(savedInstanceState)!!
        presenter.pin1 = SaveStateOptions.getPin1(savedInstanceState)!!
    }

    private fun saveState(outState: Bundle) {
        SaveStateOptions.setPin(outState, presenter.pin)
        SaveStateOptions.setPin1(outState, presenter.pin1)
    }

    companion object {

        /**
         * All durations are in milliseconds. The failure buzz lasts twice as long as the success
         * buzz.
         */
        private const val VIBRATION_SUCCESS_DURATION = 50L
        private const val VIBRATION_FAILURE_DURATION = 100L
        private const val FLASH_DURATION = 300L
        private const val SHAKE_DURATION = 750L
    }
}
