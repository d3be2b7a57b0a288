/*
 * Builds inflated rows that show a text value with an optional label. The user can copy the text
 * with a tap, or choose copy or share from a long-press popup menu. createAndWireTextView inflates
 * a row and hands it to wireTextView. Every click and menu path ends in an ExternalIntents call.
 * The listeners capture the string passed in, so they act on that value even if the view's text is
 * changed later.
 */
package org.valnoria.ldstools.util

import android.content.Context
import android.support.v7.widget.PopupMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import org.apache.commons.lang3.StringUtils
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.R

class CopyTextFieldUtil(private val externalIntents: ExternalIntents) {

    fun createAndWireTextView(context: Context, text: String, labelText: String?, inflater: LayoutInflater, showTopDivider: Boolean): View {
        // Inflated with no parent, so layout params from the XML root are ignored until the caller
        // adds the view to a container.
        val itemCopyableText = inflater.inflate(R.layout.item_copyable_text, null)
        wireTextView(context, text, labelText, itemCopyableText, showTopDivider)

        return itemCopyableText
    }

    private fun wireTextView(context: Context, text: String, labelText: String?, itemCopyableText: View, showTopDivider: Boolean) {
        itemCopyableText.setOnClickListener { copyText(context, text) }
        itemCopyableText.setOnLongClickListener { v -> popUpMenu(v, text) }

        val textView = itemCopyableText.findViewById<TextView>(R.id.copyableTextView)
        textView.text = text

        val labelTextView = itemCopyableText.findViewById<TextView>(R.id.copyableTextLabelTextView)
        labelTextView.text = labelText
        // The label is hidden when it is null or empty, so a row with no label takes no space for
        // it.
        labelTextView.visibility = if (StringUtils.isNotEmpty(labelText)) View.VISIBLE else View.GONE

        itemCopyableText.findViewById<View>(R.id.topDividerView).visibility = if (showTopDivider) View.VISIBLE else View.GONE
    }

    fun popUpMenu(view: View, text: CharSequence): Boolean {
        val popupMenu = PopupMenu(view.context, view)
        // The menu listener captures the text argument, not the view's current content.
        popupMenu.setOnMenuItemClickListener { menuItem -> onMenuItemClick(menuItem, view.context, text) }
        val inflater = popupMenu.menuInflater
        inflater.inflate(R.menu.popup_text_menu, popupMenu.menu)
        popupMenu.show()
        // Returning true marks the long click as consumed, so no plain click (and no copy) follows
        // it.
        return true
    }

    fun onMenuItemClick(menuItem: MenuItem, context: Context?, text: CharSequence): Boolean {
        // Only the copy and share items are handled. Any other item returns false so the menu
        // framework treats it as unhandled.
        when (menuItem.itemId) {
            R.id.menu_copy -> externalIntents.copyToClipboard(context, text.toString())
            R.id.menu_share -> externalIntents.share(context, "", text.toString())
            else -> return false
        }
        return true
    }

    fun copyText(context: Context, text: CharSequence) {
        externalIntents.copyToClipboard(context, text.toString())
    }

}
