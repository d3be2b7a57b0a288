/*
 * A paged RecyclerView adapter shows header rows and friend rows, with placeholder rows for items
 * that are not loaded yet. getItemViewType maps each UiModel (or null) to a view type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills it from the same
 * position's item. Clicks on a friend row go to the view model, and the row's checkbox shows the
 * friend's isFriend flag. The fast-scroll popup shows the header text of the item at the scrolled
 * position.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.friend

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import me.zhanghai.android.fastscroll.PopupTextProvider
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.IndividualCircleCheckboxBinding
import org.valnoria.ldstools.databinding.ListItemDefaultAlphaHeaderStickyBinding
import org.valnoria.ldstools.ui.ext.ViewBindingViewHolder
import org.valnoria.ldstools.ui.ext.setOnClickListener
import org.valnoria.ldstools.ux.progressrecord.detail.friend.AddFriendViewModel.UiModel
import org.valnoria.mobile.ui.ext.inflate
import org.valnoria.mobile.ui.ext.inflater
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class AddFriendAdapter(
    private val viewModel: AddFriendViewModel,
) : PagingDataAdapter<AddFriendViewModel.UiModel, RecyclerView.ViewHolder>(DIFF_CALLBACK), PopupTextProvider {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        HEADER -> HeaderViewHolder(parent)
        FRIEND -> PersonViewHolder(parent).apply {
            // The item is looked up when the click happens, not when the holder is created,
            // because holders are recycled across positions. A header or an unloaded item passes
            // null to the view model.
            setOnClickListener { position ->
                viewModel.onIndividualClicked((getItem(position) as? UiModel.Friend)?.friend)
            }
        }
        PLACEHOLDER -> PlaceHolderViewHolder(parent)
        else -> throw IllegalStateException("Invalid View Type")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // PlaceHolderViewHolder matches no branch, so placeholder rows keep their inflated layout
        // unchanged.
        when (holder) {
            is HeaderViewHolder -> bindHeader(holder, item?.headerText)
            is PersonViewHolder -> bindPerson(holder, item as? UiModel.Friend)
        }
    }

    private fun bindHeader(holder: HeaderViewHolder, header: String?) {
        holder.binding.headerTextView.text = header
    }

    private fun bindPerson(holder: PersonViewHolder, item: UiModel.Friend?) {
        // If the item or its friend is null, nothing is set, and the holder keeps whatever it
        // showed before.
        item?.friend?.let { individual ->
            holder.binding.individualView.setName(individual.displayName)
            holder.binding.individualView.setInfo(individual.unitName)
            holder.binding.individualView.showPhoto(true)
            holder.binding.individualView.householdUuid = individual.householdUuid
            holder.binding.individualView.individualUuid = individual.individualUuid
            // The final true argument is passed to loadPhoto alongside the unit number and
            // individual id.
            holder.binding.individualView.loadPhoto(individual.unitNumber, individual.individualId, true)
            holder.binding.individualView.removeClickableBackground()
            holder.binding.checkBox.isChecked = individual.isFriend
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when covers both UiModel subtypes plus null. Null is what PagingDataAdapter returns
        // for positions it has not loaded yet.
        return when (getItem(position)) {
            is UiModel.Header -> HEADER
            is UiModel.Friend -> FRIEND
            // item not loaded yet
            null -> PLACEHOLDER
        }
    }

    override fun getPopupText(position: Int): String {
        // An unloaded item gives an empty popup string. A friend item gives its own headerText.
        return getItem(position)?.headerText ?: ""
    }

    class PersonViewHolder(parent: ViewGroup) :
        ViewBindingViewHolder<IndividualCircleCheckboxBinding>(
            IndividualCircleCheckboxBinding.inflate(parent.inflater(), parent, false)
        )

    class HeaderViewHolder(parent: ViewGroup) :
        BindingViewHolder<ListItemDefaultAlphaHeaderStickyBinding>(R.layout.list_item_default_alpha_header_sticky, parent)

    class PlaceHolderViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.add_friend_placeholder, false))

    companion object {
        /**
         * HEADER and FRIEND reuse layout resource ids as their view type values.
         */
        const val HEADER = R.layout.list_item_default_alpha_header_sticky
        const val FRIEND = R.layout.individual_circle_checkbox
        const val PLACEHOLDER = 7

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UiModel>() {
            // Headers match by their text. Friends match only when both individualUuid and
            // householdUuid are equal, so a header and a friend are never the same item.
            override fun areItemsTheSame(oldItem: UiModel, newItem: UiModel): Boolean =
                when (oldItem) {
                    is UiModel.Header -> newItem is UiModel.Header && oldItem.text == newItem.text
                    is UiModel.Friend -> newItem is UiModel.Friend
                            && oldItem.friend.individualUuid == newItem.friend.individualUuid
                            && oldItem.friend.householdUuid == newItem.friend.householdUuid
                }

            // Friend contents use equality of the whole friend object, so a change such as
            // isFriend causes a rebind that updates the checkbox.
            override fun areContentsTheSame(oldItem: UiModel, newItem: UiModel): Boolean =
                when (oldItem) {
                    is UiModel.Header -> newItem is UiModel.Header && oldItem.text == newItem.text
                    is UiModel.Friend -> newItem is UiModel.Friend && oldItem.friend == newItem.friend
                }
        }
    }

}
