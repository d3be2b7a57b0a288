/*
 * Backs a dialog's list of DialogMenuItem rows, inflating or reusing a data-bound row view for
 * each position and tinting the row whose id matches the selected id. setMenuItems replaces the
 * list and the selected id together, and getItem, getItemId and getCount all read that same list,
 * so a position given to getView must be below getCount.
 */
package org.valnoria.ldstools.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import kotlin.collections.emptyList
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.DialogMenuItemBinding
import org.valnoria.ldstools.ui.ext.adapterNotifyProperty
import org.valnoria.ldstools.util.ColorsUtil

class DialogMenuItemAdapter(
    context: Context,
) : BaseAdapter() {

    private val layoutInflater = LayoutInflater.from(context)

    private var items by adapterNotifyProperty<List<DialogMenuItem>>(emptyList())

    private var selectedMenuItemId by adapterNotifyProperty(-1L)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view carries its binding in its tag; a new row is inflated only when there is
        // no convertView or its tag is not a DialogMenuItemBinding.
        val binding = convertView?.tag as? DialogMenuItemBinding
            ?: DataBindingUtil.inflate(layoutInflater, R.layout.dialog_menu_item, parent, false)

        val view = convertView ?: binding.root
        // Storing the binding in the tag lets the next getView call on this view skip inflation.
        view.tag = binding

        val item = getItem(position)
        binding.apply {
            this.item = item
            text1.text = item.title
            text2.text = item.subtitle
            // A null, empty or whitespace-only subtitle hides the second line instead of leaving a
            // blank gap.
            text2.isVisible = !item.subtitle.isNullOrBlank()
        }

        view.apply {
            // Both branches set a background so a recycled view keeps no stale highlight; with the
            // default id -1, no row is tinted unless an item has id -1.
            if (item.id == selectedMenuItemId)
                setBackgroundColor(ColorsUtil.resolveColorIntResourceId(context, R.attr.selectedTint))
            else
                setBackgroundResource(ColorsUtil.resolveDrawableResResourceId(context, R.attr.selectableItemBackground))
        }

        return view
    }

    override fun getItem(position: Int): DialogMenuItem = items[position]

    override fun getItemId(position: Int): Long = items[position].id

    override fun getCount(): Int = items.size

    fun setMenuItems(items: List<DialogMenuItem>, selectedMenuItemId: Long) {
        this.items = items
        this.selectedMenuItemId = selectedMenuItemId
    }
}
