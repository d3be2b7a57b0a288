/*
 * Shows a progress record's details as a list of four row kinds: section headers, info lines with
 * an optional icon, switch rows for other commitments and check-circle rows for self-reliance
 * entries. getItemViewType maps each ProgressRecordInfo subtype to a layout id. onCreateViewHolder
 * uses that id to build the matching holder and attaches tap handling to the two toggle rows.
 * onBindViewHolder then dispatches on the holder class to a bind helper. Taps go to the view model
 * along with the item at the tapped position, and the adapter never changes the stored checked
 * state itself.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ListItemDefaultHeaderBinding
import org.valnoria.ldstools.databinding.ToolsCheckCircleItemBinding
import org.valnoria.ldstools.databinding.ToolsLineItemViewBinding
import org.valnoria.ldstools.databinding.ToolsSwitchItemBinding
import org.valnoria.ldstools.ui.ext.getString
import org.valnoria.ldstools.ui.ext.resolveColorIntResourceId
import org.valnoria.ldstools.ui.ext.setOnClickListener
import org.valnoria.ldstools.ui.ext.ViewBindingViewHolder
import org.valnoria.ldstools.ux.progressrecord.detail.ProgressRecordDetailsViewModel
import org.valnoria.ldstools.ux.progressrecord.detail.data.ProgressRecordInfo
import org.valnoria.mobile.ui.ext.inflater
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class ProgressRecordInfoAdapter(
    private val viewModel: ProgressRecordDetailsViewModel
) : ListAdapter<ProgressRecordInfo, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProgressRecordInfo>() {
            // Identity is decided per subtype, so an item that changes subtype is never treated as
            // the same item. InfoText has no id, so its title and subtitle serve as identity:
            // editing either one makes DiffUtil see a removal plus an insertion rather than an
            // in-place change.
            override fun areItemsTheSame(oldItem: ProgressRecordInfo, newItem: ProgressRecordInfo): Boolean = when (oldItem) {
                is ProgressRecordInfo.SelfRelianceEntry -> newItem is ProgressRecordInfo.SelfRelianceEntry && oldItem.id == newItem.id
                is ProgressRecordInfo.OtherCommitmentEntry -> newItem is ProgressRecordInfo.OtherCommitmentEntry && oldItem.id == newItem.id
                is ProgressRecordInfo.Header -> newItem is ProgressRecordInfo.Header && oldItem.headerId == newItem.headerId
                is ProgressRecordInfo.InfoText -> newItem is ProgressRecordInfo.InfoText && oldItem.title == newItem.title && oldItem.subtitle == newItem.subtitle
            }

            // DiffUtil calls this only after areItemsTheSame returned true. The comparison relies
            // on the class's own equals, so any property difference triggers a rebind of that row.
            override fun areContentsTheSame(oldItem: ProgressRecordInfo, newItem: ProgressRecordInfo): Boolean = when (oldItem) {
                is ProgressRecordInfo.SelfRelianceEntry -> newItem is ProgressRecordInfo.SelfRelianceEntry && oldItem == newItem
                is ProgressRecordInfo.OtherCommitmentEntry -> newItem is ProgressRecordInfo.OtherCommitmentEntry && oldItem == newItem
                is ProgressRecordInfo.Header -> newItem is ProgressRecordInfo.Header && oldItem == newItem
                is ProgressRecordInfo.InfoText -> newItem is ProgressRecordInfo.InfoText && oldItem == newItem
            }
        }
    }

    /**
     * The view type is the layout resource id that getItemViewType returns, so these branches must
     * stay in step with it. Any other value throws an IllegalStateException through error().
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.layout.list_item_default_header -> HeaderViewHolder(parent)
        R.layout.tools_line_item_view -> LineItemViewHolder(parent)
        R.layout.tools_switch_item -> SwitchItemViewHolder(parent).also {
            // The lambda reads the item when the tap happens, not when the holder was created, so
            // it follows the current list. The safe cast passes null to the view model if that
            // position now holds a different subtype.
            it.setOnClickListener { position ->
                val data = getItem(position) as? ProgressRecordInfo.OtherCommitmentEntry
                viewModel.onOtherCommitmentClicked(data)
            }
        }
        R.layout.tools_check_circle_item -> CheckCircleItemViewHolder(parent).also {
            it.setOnClickListener { position ->
                val data = getItem(position) as? ProgressRecordInfo.SelfRelianceEntry
                viewModel.onSelfRelianceClicked(data)
            }
        }
        else -> error("Invalid View Type $viewType")
    }

    /**
     * The casts are safe casts, so a data item that does not match the holder's kind leaves the
     * row unbound instead of crashing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        when (holder) {
            is HeaderViewHolder -> bindHeaderViewHolder(holder, data as? ProgressRecordInfo.Header)
            is LineItemViewHolder -> bindInfoViewHolder(holder, data as? ProgressRecordInfo.InfoText)
            is SwitchItemViewHolder -> bindSwitchViewHolder(holder, data as? ProgressRecordInfo.OtherCommitmentEntry)
            is CheckCircleItemViewHolder -> bindCheckCircleViewHolder(holder, data as? ProgressRecordInfo.SelfRelianceEntry)
        }
    }

    private fun bindHeaderViewHolder(holder: HeaderViewHolder, data: ProgressRecordInfo.Header?) {
        data?.let {
            // headerId is a string resource id resolved through the holder's context. The primary
            // flag chooses between two theme colour attributes.
            holder.binding.item = holder.getString(data.headerId)
            holder.binding.listViewHeaderName.setTextColor(
                holder.resolveColorIntResourceId(if (data.primary) R.attr.progressRecordHeaderColorPrimary else R.attr.progressRecordHeaderColorSecondary)
            )
        }
    }

    private fun bindInfoViewHolder(holder: LineItemViewHolder, data: ProgressRecordInfo.InfoText?) {
        data?.let {
            holder.binding.titleTextView.text = data.title
            holder.binding.subtitleTextView.text = data.subtitle
            // A null, empty or whitespace-only subtitle such as "  " hides the subtitle view, so
            // the row collapses to just the title.
            holder.binding.subtitleTextView.visibility = if (data.subtitle.isNullOrBlank()) View.GONE else View.VISIBLE
            holder.binding.iconView.imageTintList =
                ColorStateList.valueOf(holder.resolveColorIntResourceId(R.attr.lineItemIconColor))

            // Holders are recycled, so the drawable is cleared explicitly. Without this, a
            // previous row's icon could reappear on a row that has no icon.
            if (data.icon == null)
                holder.binding.iconView.setImageDrawable(null)
            else
                holder.binding.iconView.setImageResource(data.icon)

            holder.binding.iconView.visibility = if (data.icon == null) View.GONE else View.VISIBLE
        }
    }

    private fun bindSwitchViewHolder(holder: SwitchItemViewHolder, data: ProgressRecordInfo.OtherCommitmentEntry?) {
        data?.let {
            holder.binding.switchWidget.text = data.title
            // Every property is written on each bind, because a recycled switch would otherwise
            // keep the enabled and checked state of the row it showed before.
            holder.binding.switchWidget.isEnabled = data.editable
            holder.binding.switchWidget.isChecked = data.checked
        }
    }

    private fun bindCheckCircleViewHolder(holder: CheckCircleItemViewHolder, data: ProgressRecordInfo.SelfRelianceEntry?) {
        data?.let {
            holder.binding.textView.text = data.title
            // The same recycling rule applies here: both enabled and checked come from the entry
            // on every bind.
            holder.binding.checkBox.isEnabled = data.editable
            holder.binding.checkBox.isChecked = data.checked
        }
    }

    /**
     * The sealed-type when has no else branch, so adding a subtype forces a compile error here
     * until it gets a layout.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ProgressRecordInfo.Header -> R.layout.list_item_default_header
        is ProgressRecordInfo.InfoText -> R.layout.tools_line_item_view
        is ProgressRecordInfo.OtherCommitmentEntry -> R.layout.tools_switch_item
        is ProgressRecordInfo.SelfRelianceEntry -> R.layout.tools_check_circle_item
    }

    /**
     * Unlike the other holders, which inflate their view binding directly, this one is built from
     * a layout id through BindingViewHolder.
     */
    class HeaderViewHolder(parent: ViewGroup) : BindingViewHolder<ListItemDefaultHeaderBinding>(R.layout.list_item_default_header, parent)

    class LineItemViewHolder(parent: ViewGroup) : ViewBindingViewHolder<ToolsLineItemViewBinding>(ToolsLineItemViewBinding.inflate(parent.inflater(), parent, false))

    class SwitchItemViewHolder(parent: ViewGroup) : ViewBindingViewHolder<ToolsSwitchItemBinding>(ToolsSwitchItemBinding.inflate(parent.inflater(), parent, false))

    class CheckCircleItemViewHolder(parent: ViewGroup) :
        ViewBindingViewHolder<ToolsCheckCircleItemBinding>(ToolsCheckCircleItemBinding.inflate(parent.inflater(), parent, false))
}
