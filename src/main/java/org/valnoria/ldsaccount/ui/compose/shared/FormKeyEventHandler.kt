package org.valnoria.ldsaccount.ui.compose.shared

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.KeyEvent

/**
 * Hardware keys in a sign-in form field: Tab moves focus to the next field (Shift+Tab to the
 * previous one), Enter submits. Returns true when the key was handled; only key-down acts.
 */
fun formKeyEventHandler(event: KeyEvent, focusManager: FocusManager, onSubmit: () -> Unit): Boolean =
    org.valnoria.mobile.ui.compose.text.formKeyEventHandler(event, focusManager, onSubmit)

// KeyEvent is a value class over the platform event, so this needs its own JVM name.
@JvmName("formKeyEventHandlerOf")
fun KeyEvent.formKeyEventHandler(focusManager: FocusManager, onSubmit: () -> Unit): Boolean =
    org.valnoria.mobile.ui.compose.text.formKeyEventHandler(this, focusManager, onSubmit)
