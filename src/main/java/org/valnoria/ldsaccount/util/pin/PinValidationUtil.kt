/*
 * Checks a PIN string for two weak patterns: every character identical, or the whole PIN running
 * up or down by one. Both public checks pass PINs shorter than two characters outright. Otherwise
 * they hand a pairwise comparator to one fold over adjacent character codes.
 */
package org.valnoria.ldsaccount.util.pin

internal object PinValidationUtil {
    fun validatePinIsNotRepeating(pin: String) =
        if (pin.length < 2) {
            true
        } else {
            validatePinDigits(pin) { digit1, digit2 -> digit1 != digit2 }
        }

    fun validatePinIsNonSequential(pin: String) =
        if (pin.length < 2) {
            true
        } else {
            // True only if some pair is not ascending and some pair is not descending. "1234"
            // fails the first check and "4321" fails the second. "1235" passes both.
            validatePinDigits(pin) { digit1, digit2 -> digit1 + 1 != digit2 } &&
                    validatePinDigits(pin) { digit1, digit2 -> digit1 - 1 != digit2 }
        }

    // True if the comparator holds for at least one pair of adjacent characters
    private fun validatePinDigits(pin: String, comparator: (digit1: Int, digit2: Int) -> Boolean): Boolean {
        // The public callers return before this point for short PINs, so only a direct call with
        // one character or less reaches this throw.
        if (pin.length < 2) throw IllegalArgumentException("Pin must be at least 2 characters long")

        val digitMatchInvalid =
            pin.fold((-1 to false)) { (previousDigit, digitMatchInvalid), nextChar ->
                if (previousDigit == -1) {
                    nextChar.code to digitMatchInvalid
                } else {
                    val isInvalid = digitMatchInvalid || comparator(previousDigit, nextChar.code)
                    nextChar.code to isInvalid
                }
            }

        return digitMatchInvalid.second
    }
}
