/*
 * Keyboard action that hides the software keyboard when Done is pressed. If the controller is
 * null, the call does nothing. The KeyboardActionScope argument is never used.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.contact

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

@Suppress("RedundantVisibilityModifier")
internal class ContactInfoEmailHideKeyboardAction(
    private val keyboardController: SoftwareKeyboardController?,
) : Function1<KeyboardActionScope, Unit> {

    override fun invoke(thisObj: KeyboardActionScope) {
        this.keyboardController?.hide()
    }
}
