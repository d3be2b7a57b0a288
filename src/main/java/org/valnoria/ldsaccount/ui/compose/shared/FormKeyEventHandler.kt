package org.valnoria.ldsaccount.ui.compose.shared

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * Hardware keys in a sign-in form field: Tab moves focus to the next field (Shift+Tab to the
 * previous one), Enter submits. Returns true when the key was handled; only key-down acts.
 */
fun formKeyEventHandler(event: KeyEvent, focusManager: FocusManager, onSubmit: () -> Unit): Boolean {
    if (event.type != KeyEventType.KeyDown) return false
    return when (event.key) {
        Key.Tab -> focusManager.moveFocus(if (event.isShiftPressed) FocusDirection.Previous else FocusDirection.Next)
        Key.Enter, Key.NumPadEnter -> {
            onSubmit()
            true
        }
        else -> false
    }
}

// KeyEvent is a value class over the platform event, so this needs its own JVM name.
@JvmName("formKeyEventHandlerOf")
fun KeyEvent.formKeyEventHandler(focusManager: FocusManager, onSubmit: () -> Unit): Boolean =
    formKeyEventHandler(this, focusManager, onSubmit)
