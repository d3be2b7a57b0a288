/*
 * Routes hardware keys for a form field either through FocusManager or to the field's click
 * action.
 */
package org.valnoria.mobile.ui.compose.text

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * Hardware keys in a form field: Tab moves focus to the next field (Shift+Tab to the previous
 * one), Enter acts as a click on the field. Returns true when the key was handled; only key-down
 * acts.
 */
fun formKeyEventHandler(event: KeyEvent, focusManager: FocusManager, onClick: () -> Unit): Boolean {
    // Key-up is ignored so that one press acts once, not twice.
    if (event.type != KeyEventType.KeyDown) return false
    return when (event.key) {
        // Returns whether focus moved; at the last field Tab gives false, and the event goes on to
        // other handlers.
        Key.Tab -> focusManager.moveFocus(if (event.isShiftPressed) FocusDirection.Previous else FocusDirection.Next)
        Key.Enter, Key.NumPadEnter -> {
            // Enter is consumed whatever onClick does.
            onClick()
            true
        }
        else -> false
    }
}
