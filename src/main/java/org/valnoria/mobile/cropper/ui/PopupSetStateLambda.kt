/*
 * Implements a one-argument callback whose classId decides how the value updates a shared
 * MutableState: it is stored, mapped to a Boolean or a size, or used to load the state's HTML into
 * a WebView.
 */
package org.valnoria.mobile.cropper.ui

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffset
import coil.compose.AsyncImagePainter
import org.valnoria.mobile.cropper.DragHandle

private class PopupSetStateLambda(val state: MutableState<Any?>, val classId: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (classId) {
            0 -> state.value = value as IntOffset
            1 -> {
                // Only the type is checked; any error state stores true.
                value as AsyncImagePainter.State.Error
                state.value = true
            }
            2 -> state.value = value as Boolean
            3 -> state.value = value as Boolean
            4 -> state.value = value as Boolean
            5 -> state.value = value as Boolean
            6 -> {
                value as Boolean
                // Toggles the stored Boolean, which must already be non-null.
                state.value = !(state.value as Boolean)
            }
            7 -> {
                val webView = value as WebView
                val html = state.value as String?
                if (html != null) webView.loadData(html, "text/html", "utf-8")
            }
            8 -> state.value = (value as LayoutCoordinates).size
            else -> state.value = value as DragHandle
        }
    }
}
