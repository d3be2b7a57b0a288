/*
 * Click and position helpers for RecyclerView holders that ignore a holder with no bound adapter
 * position.
 */
package org.valnoria.ldstools.ui.ext

import android.view.View
import androidx.recyclerview.widget.RecyclerView

@Deprecated(message = "Use Compose")
inline fun <T : RecyclerView.ViewHolder> T.executeOnValidPosition(block: (position: Int) -> Unit) {
    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return

    block(bindingAdapterPosition)
}

@Deprecated(message = "Use Compose")
inline fun <T : RecyclerView.ViewHolder> T.setOnClickListener(
    view: View = itemView,
    noinline block: (position: Int) -> Unit
) {
    // The position is read when the click happens, not when the listener is set, because the
    // holder may later be rebound to another item.
    view.setOnClickListener {
        // A click on a holder that is being removed reports NO_POSITION and is dropped, so the
        // block never receives -1.
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

        block(bindingAdapterPosition)
    }
}
