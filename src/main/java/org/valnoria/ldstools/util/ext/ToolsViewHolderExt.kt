/*
 * Adds a long-press handler to a RecyclerView item view that shows a popup menu anchored to that
 * view. The caller can adjust the menu before it appears, and each menu click is passed to block
 * with the item's adapter position.
 */
package org.valnoria.ldstools.util.ext

import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.MenuRes
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

inline fun <reified T : RecyclerView.ViewHolder> T.setOnMenuLongClickListener(
    view: View,
    @MenuRes menuResourceId: Int,
    crossinline onPreparePopupMenu: (position: Int, menu: Menu) -> Unit = { _, _ -> },
    crossinline block: (position: Int, item: MenuItem) -> Boolean,
) {
    view.setOnLongClickListener(object : View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean {
            // Shows no popup when the holder has no adapter position, but the long click is still
            // consumed.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                // The position is read once here, so clicks report where the item was at
                // long-press time even if it moves later.
                val position = bindingAdapterPosition
                val popupMenu = PopupMenu(view.context, view)
                popupMenu.menuInflater.inflate(menuResourceId, popupMenu.menu)
                onPreparePopupMenu(position, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                    override fun onMenuItemClick(item: MenuItem?): Boolean =
                        block(position, item!!)
                })
                popupMenu.show()
            }

            // Returning true consumes the long press in both branches.
            return true
        }

    })
}
