/*
 * Checks whether a proposed PIN is strong enough and verifies an entered PIN against the one held
 * in LdsPinPrefs, which also stores and removes it.
 */
package org.valnoria.ldsaccount.pin

import org.valnoria.ldsaccount.prefs.LdsPinPrefs

class LdsPinUtil(private val ldsPinPrefs: LdsPinPrefs) {

    companion object {
        private const val MIN_PIN_LENGTH: Int = 4
        private const val MAX_CONSECUTIVE_REPEAT: Int = 3
        private const val INVALID_SEQ: String = "01234567890123456789098765432109876543210"
    }

    fun isValid(pin: String?): Boolean {
        pin?.let { pinValue ->
            if (pinValue.isBlank()) {
                return false
            }
            if (pinValue.length < MIN_PIN_LENGTH) {
                return false
            }

            // Rejects any digit run found in this ascending-then-descending sequence, which wraps
            // through zero, so "1234", "8901" and "4321" all fail.
            if (INVALID_SEQ.contains(pinValue)) {
                return false
            }

            // Tracks the length of the current run of one character. "1112" fails at the third 1
            // because repeats reaches 3, while "1123" passes.
            var repeats = 0
            var last = ' '
            pinValue.forEach {
                if (it == last) {
                    repeats++
                    if (repeats >= MAX_CONSECUTIVE_REPEAT) {
                        return false
                    }
                } else {
                    repeats = 1
                    last = it
                }
            }

            return true
        } ?: return false
    }

    fun authenticate(pin: String): Boolean {
        if (pin.isBlank()) {
            return false
        }

        // A blank pin was rejected above, so the "" that readPIN returns when no PIN exists can
        // never match.
        if (ldsPinPrefs.userHasPinSetup() && pin == readPIN()) {
            ldsPinPrefs.savePin(pin) // re-encrypt and store the pin
            return true
        }

        return false
    }

    fun removePin() {
        ldsPinPrefs.removePin()
    }

    private fun readPIN(): String {
        return if (ldsPinPrefs.userHasPinSetup()) {
            ldsPinPrefs.getPin()
        } else ""
    }
}
