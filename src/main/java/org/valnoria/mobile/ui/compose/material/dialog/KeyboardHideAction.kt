/*
 * A keyboard action that hides the software keyboard whenever it fires, whatever the action scope.
 */
package org.valnoria.mobile.ui.compose.material.dialog

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardHideAction(
    private val keyboardController: SoftwareKeyboardController?,
) : (KeyboardActionScope) -> Unit {
    
    override fun invoke(scope: KeyboardActionScope) {
        // A null controller turns this into a no-op.
        keyboardController?.hide()
    }
}
