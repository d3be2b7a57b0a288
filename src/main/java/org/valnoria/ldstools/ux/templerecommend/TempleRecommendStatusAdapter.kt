/*
 * Shows temple recommend status rows for individuals in a RecyclerView, mixed with sticky headers
 * of two kinds. getItemViewType turns each entry's type and header class into one of three layout
 * resource ids. onCreateViewHolder uses that id to pick the holder class, and onBindViewHolder
 * fills the holder according to its class. Tapping a row sends that row's item to the listener
 * given to the constructor. Updated lists are diffed with DIFF_CALLBACK, which matches only
 * entries of the same type and leaves the comparison to the item or the header.
 */
package org.valnoria.ldstools.ux.templerecommend

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ListItemDefaultAlphaHeaderStickyBinding
import org.valnoria.ldstools.databinding.ListItemDefaultHeaderStickyBinding
import org.valnoria.ldstools.databinding.TempleRecommendStatusListItemBinding
import org.valnoria.ldstools.model.component.AdapterItem
import org.valnoria.ldstools.model.component.HeaderString
import org.valnoria.ldstools.model.component.IndividualTempleRecommendStatusView
import org.valnoria.ldstools.model.component.StringValue
import org.valnoria.ldstools.ui.ext.resolveColorIntResourceId
import org.valnoria.ldstools.ui.ext.setOnClickListener
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder
import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

/**
 * Extends ListAdapter, so a new list is set through submitList and diffed off the main thread with
 * DIFF_CALLBACK.
 */
class TempleRecommendStatusAdapter(
    private val clickListener: OnRecommendStatusClickListener
) : ListAdapter<ListItemWithHeader<IndividualTempleRecommendStatusView, AdapterItem>, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    var onClick: (IndividualTempleRecommendStatusView) -> Unit = { }

    /**
     * Returns a layout resource id as the view type. For a header entry the header's class
     * decides: a StringValue header gives ALPHA_HEADER and a HeaderString header gives HEADER. Any
     * other header class, or any other entry type, throws IllegalStateException.
     */
    override fun getItemViewType(position: Int): Int {
        val listItem = getItem(position)

        // list item type 1 is a regular item, type 2 is a header
        return when (listItem.type) {
            1 -> {
                VIEW
            }

            2 -> {
                when (listItem.header) {
                    is StringValue -> ALPHA_HEADER
                    is HeaderString -> HEADER
                    else -> throw IllegalStateException("Unable to determine view type.")
                }
            }

            else -> {
                throw IllegalStateException("Unable to determine view type.")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW -> {
                // Only rows get a click handler, so headers do not respond to taps. The position
                // given to the lambda is used to read the current entry, whose item may be null.
                ViewHolder(parent).apply {
                    setOnClickListener { position ->
                        clickListener.onRecommendStatusClick(getItem(position)?.item)
                    }
                }
            }

            HEADER -> {
                HeaderViewHolder(parent)
            }

            ALPHA_HEADER -> {
                AlphaHeaderViewHolder(parent)
            }

            else -> {
                throw IllegalStateException("Unable to bind view type. $viewType")
            }
        }
    }

    /**
     * Picks the binding by holder class. It relies on getItemViewType having chosen HEADER only
     * for a HeaderString header and ALPHA_HEADER only for a StringValue header. If the entry and
     * the holder disagree, the casts throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        if (holder is HeaderViewHolder) {
            holder.binding.listViewHeaderName.text = (item.header as HeaderString).text
        } else if (holder is AlphaHeaderViewHolder) {
            holder.binding.headerTextView.text = (item.header as StringValue).string
        } else if (holder is ViewHolder) {
            bindTempleRecommendStatus(holder, item.item)
        }
    }

    /**
     * Each holder passes BindingViewHolder the same layout id that getItemViewType returns for its
     * kind of entry.
     */
    class HeaderViewHolder(parent: ViewGroup) :
        BindingViewHolder<ListItemDefaultHeaderStickyBinding>(HEADER, parent)

    class AlphaHeaderViewHolder(parent: ViewGroup) :
        BindingViewHolder<ListItemDefaultAlphaHeaderStickyBinding>(ALPHA_HEADER, parent)

    class ViewHolder(parent: ViewGroup) :
        BindingViewHolder<TempleRecommendStatusListItemBinding>(VIEW, parent)

    /**
     * Copies the individual's display fields into the row, and does nothing when the entry has no
     * item.
     */
    private fun bindTempleRecommendStatus(
        holder: ViewHolder,
        templeRecommendStatusView: IndividualTempleRecommendStatusView?
    ) {
        templeRecommendStatusView?.let {
            holder.binding.individualName.text = StringUtil.getHighlightedLastName(templeRecommendStatusView.name)
            holder.binding.individualThumbnailImageView.apply {
                individualUuid = templeRecommendStatusView.uuid
                householdUuid = templeRecommendStatusView.householdUuid
                loadPhoto(templeRecommendStatusView.unitNumber, templeRecommendStatusView.individualId.toString())
            }
            holder.binding.listViewItemUnitSubtitle.text = templeRecommendStatusView.unitName
            holder.binding.expiration.text = templeRecommendStatusView.expireDateDisplayText
            holder.binding.status.text = templeRecommendStatusView.statusDisplayText
            // The status text colour comes from the colour attribute of the status detail,
            // resolved to a colour through the holder.
            holder.binding.status.setTextColor(
                holder.resolveColorIntResourceId(templeRecommendStatusView.statusDetail.colorAttr)
            )
            // The type text is cleared when hidden, so a recycled row does not keep the previous
            // individual's recommend type.
            if (templeRecommendStatusView.isTypeVisible) {
                holder.binding.type.setText(templeRecommendStatusView.recommendTypeTextId)
            } else {
                holder.binding.type.text = null
            }

            // Hidden fields use GONE rather than INVISIBLE, so they take no space in the row.
            holder.binding.listViewItemUnitSubtitle.visibility =
                if (templeRecommendStatusView.isUnitVisible) View.VISIBLE else View.GONE
            holder.binding.status.visibility =
                if (templeRecommendStatusView.isStatusDisplayTextVisible) View.VISIBLE else View.GONE
            holder.binding.expiration.visibility =
                if (templeRecommendStatusView.isExpirationDateDisplayTextVisible) View.VISIBLE else View.GONE
            holder.binding.type.visibility =
                if (templeRecommendStatusView.isTypeVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Receives the tapped row's individual, which is null when the entry at that position has no
     * item.
     */
    interface OnRecommendStatusClickListener {
        fun onRecommendStatusClick(item: IndividualTempleRecommendStatusView?)
    }

    companion object {
        /**
         * The layout resource ids also serve as view type ids, and they stay distinct because each
         * names a different layout.
         */
        private val VIEW = R.layout.temple_recommend_status_list_item
        private val HEADER = R.layout.list_item_default_header_sticky
        private val ALPHA_HEADER = R.layout.list_item_default_alpha_header_sticky

        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<ListItemWithHeader<IndividualTempleRecommendStatusView, AdapterItem>>() {
                override fun areItemsTheSame(
                    oldItem: ListItemWithHeader<IndividualTempleRecommendStatusView, AdapterItem>,
                    newItem: ListItemWithHeader<IndividualTempleRecommendStatusView, AdapterItem>
                ): Boolean {
                    // Entries of different types never match. For type 1 the individuals decide,
                    // and for type 2 the headers decide. A null old item or header, or any other
                    // type, gives false, so DiffUtil treats the entry as removed and reinserted.
                    return oldItem.type == newItem.type && when (oldItem.type) {
                        1 -> oldItem.item?.areItemsTheSame(newItem.item) ?: false
                        2 -> oldItem.header?.areItemsTheSame(newItem.header) ?: false
                        else -> false
                    }
                }

                override fun areContentsTheSame(
                    oldItem: ListItemWithHeader<IndividualTempleRecommendStatusView, AdapterItem>,
                    newItem: ListItemWithHeader<IndividualTempleRecommendStatusView, AdapterItem>
                ): Boolean {
                    // DiffUtil calls this only for pairs that areItemsTheSame accepted. It uses
                    // the same dispatch by type, and a false result makes the row rebind.
                    return oldItem.type == newItem.type && when (oldItem.type) {
                        1 -> oldItem.item?.areContentsTheSame(newItem.item) ?: false
                        2 -> oldItem.header?.areContentsTheSame(newItem.header) ?: false
                        else -> false
                    }
                }
            }
    }
}
