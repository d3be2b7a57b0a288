/*
 * Turns TextWatcher callbacks into Flows, plain or debounced; with 350 ms, typing a, ab, abc 100
 * ms apart yields only abc, 350 ms after the last key.
 */
package org.valnoria.mobile.ui.ext

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce

/**
 * The view's text after each change; the watcher is removed when collection stops. Only later
 * changes are reported, not the text the view already holds.
 */
fun TextView.textWatcherFlow(): Flow<CharSequence?> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Copied with toString because the Editable keeps changing; trySend doesn't suspend,
            // as a callback can't.
            trySend(s?.toString())
        }
    }
    addTextChangedListener(watcher)
    // Keeps the flow open until the collector cancels, then unhooks the watcher from the view.
    awaitClose { removeTextChangedListener(watcher) }
}

/**
 * The text changes of textWatcherFlow, passed on once typing pauses for debounceTimeMillis.
 */
fun TextView.textWatcherFlowDebounced(debounceTimeMillis: Long = 350): Flow<CharSequence?> =
    textWatcherFlow().debounce(debounceTimeMillis)
