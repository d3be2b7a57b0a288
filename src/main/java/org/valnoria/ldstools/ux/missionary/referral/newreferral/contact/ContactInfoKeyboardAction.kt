/*
 * Hides the software keyboard when a text field's keyboard action fires. If the controller is
 * null, the action does nothing.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.contact

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ContactInfoKeyboardAction(private val keyboardController: SoftwareKeyboardController?) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        keyboardController?.hide()
    }
}
