/*
 * Extension helpers let RecyclerView view holders read strings and plurals through the item view's
 * context and run callbacks only while bound to an adapter position. Click, long-click and menu
 * listeners read bindingAdapterPosition when the event fires, not when it is bound, so a reused or
 * moved holder reports its current row and NO_POSITION events are dropped.
 */
@file:JvmName("LdsViewHolderExt")

package org.valnoria.mobile.ui.ext

import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.MenuRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

fun <T : RecyclerView.ViewHolder> T.executeOnValidPosition(block: (Int) -> Unit) {
    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
        block(bindingAdapterPosition)
    }
}

/**
 * When the holder is unbound, this yields defaultReturn (false unless given) so boolean callers
 * still get an answer.
 */
fun <T : RecyclerView.ViewHolder> T.executeOnValidPositionBoolean(defaultReturn: Boolean = false, block: (Int) -> Boolean): Boolean =
    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
        block(bindingAdapterPosition)
    } else {
        defaultReturn
    }

fun <T : RecyclerView.ViewHolder> T.getString(@StringRes resId: Int): String =
    itemView.context.getString(resId)

fun <T : RecyclerView.ViewHolder> T.getString(@StringRes resId: Int, vararg args: Any): String =
    itemView.context.getString(resId, *args)

fun <T : RecyclerView.ViewHolder> T.getQuantityString(@PluralsRes resId: Int, quantity: Int): String =
    itemView.context.resources.getQuantityString(resId, quantity)

fun <T : RecyclerView.ViewHolder> T.getQuantityString(@PluralsRes resId: Int, quantity: Int, vararg args: Any): String =
    itemView.context.resources.getQuantityString(resId, quantity, *args)

fun <T : RecyclerView.ViewHolder> T.setOnClickListener(
    view: View = itemView,
    block: (Int) -> Unit,
) = view.setOnClickListener {
    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
        block(bindingAdapterPosition)
    }
}

fun <T : RecyclerView.ViewHolder> T.setOnLongClickListener(
    view: View = itemView,
    block: (Int) -> Boolean,
) = view.setOnLongClickListener {
    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
        block(bindingAdapterPosition)
    } else {
        // False tells the view the long click was not consumed while no position is bound.
        false
    }
}

fun <T : RecyclerView.ViewHolder> T.setOnMenuClickListener(
    view: View,
    @MenuRes menuResourceId: Int,
    onPreparePopupMenu: (position: Int, menu: Menu) -> Unit = { _, _ -> },
    block: (position: Int, menuItem: MenuItem) -> Boolean,
) {
    view.setOnClickListener {
        if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
            // Captures the position at tap time so item callbacks use that row even if the holder
            // rebinds while the popup is open.
            val bindingAdapterPosition = bindingAdapterPosition

            val popupMenu = PopupMenu(view.context, view).apply {
                menuInflater.inflate(menuResourceId, menu)
                // Runs after inflation so it can hide or alter the inflated items for this row.
                onPreparePopupMenu(bindingAdapterPosition, menu)

                setOnMenuItemClickListener { menuItem ->
                    block(bindingAdapterPosition, menuItem)
                }
            }

            // Each click builds and shows a fresh PopupMenu.
            popupMenu.show()
        }
    }
}
