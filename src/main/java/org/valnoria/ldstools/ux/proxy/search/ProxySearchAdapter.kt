/*
 * Shows proxy search results in a RecyclerView as one mixed list of headers, units, users,
 * messages and a permission button. Each entry kind maps to its own view type and holder.
 * ListAdapter diffs each submitted list with DIFF_CALLBACK, which compares entries by a key for
 * each kind. Clicks on user, unit and button rows go back to ProxySearchViewModel. proxiedUnit
 * picks the one unit row that onBindViewHolder draws as currently synced.
 */
package org.valnoria.ldstools.ux.proxy.search

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.IndividualThumbnailWithNameAndAdditionalInfoBinding
import org.valnoria.ldstools.databinding.ListItemDefaultHeaderBinding
import org.valnoria.ldstools.databinding.ListTextItemBinding
import org.valnoria.ldstools.databinding.MessageItemBinding
import org.valnoria.ldstools.databinding.PermissionButtonBinding
import org.valnoria.ldstools.ui.ext.ViewBindingViewHolder
import org.valnoria.ldstools.ui.ext.adapterNotifyProperty
import org.valnoria.ldstools.ui.ext.getString
import org.valnoria.ldstools.ui.ext.resolveColorIntResourceId
import org.valnoria.ldstools.ux.proxy.search.ProxySearchViewModel.ProxyEntry
import org.valnoria.mobile.ui.ext.inflater
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

class ProxySearchAdapter(private val viewModel: ProxySearchViewModel) :
    ListAdapter<ProxyEntry, RecyclerView.ViewHolder>(
        DIFF_CALLBACK,
    ) {

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ProxyEntry> =
            object : DiffUtil.ItemCallback<ProxyEntry>() {
                override fun areItemsTheSame(
                    oldItem: ProxyEntry,
                    newItem: ProxyEntry,
                ): Boolean {
                    // Identity keys are textId for headers, unitNumber for units, username for
                    // users and stringRes for messages. PermissionButton is a single object, so it
                    // only matches itself. An old and a new entry of different kinds are never the
                    // same item.
                    return when (oldItem) {
                        is ProxyEntry.Header -> newItem is ProxyEntry.Header && oldItem.textId == newItem.textId
                        is ProxyEntry.Unit -> newItem is ProxyEntry.Unit && oldItem.additionalUnit.unitNumber == newItem.additionalUnit.unitNumber
                        is ProxyEntry.User -> newItem is ProxyEntry.User && oldItem.username == newItem.username
                        is ProxyEntry.Message -> newItem is ProxyEntry.Message && oldItem.stringRes == newItem.stringRes
                        ProxyEntry.PermissionButton -> newItem == ProxyEntry.PermissionButton
                    }
                }

                // A header always counts as unchanged, since its text comes only from textId. A
                // unit is rebound only when name or lastTouched differs, so a change to stakeName
                // or stakeUnitNumber alone does not rebind it. A user is rebound only when
                // preferredName differs, because a different username is already a different item.
                override fun areContentsTheSame(oldItem: ProxyEntry, newItem: ProxyEntry): Boolean =
                    when (oldItem) {
                        is ProxyEntry.Header -> newItem is ProxyEntry.Header
                        is ProxyEntry.Unit -> newItem is ProxyEntry.Unit && oldItem.additionalUnit.name == newItem.additionalUnit.name && oldItem.additionalUnit.lastTouched == newItem.additionalUnit.lastTouched
                        is ProxyEntry.User -> newItem is ProxyEntry.User && oldItem.preferredName == newItem.preferredName
                        is ProxyEntry.Message -> newItem is ProxyEntry.Message && oldItem.stringRes == newItem.stringRes
                        ProxyEntry.PermissionButton -> newItem == ProxyEntry.PermissionButton
                    }
            }

        /**
         * The view types reuse layout resource IDs, so they never collide. Three holders also pass
         * these same values to BindingViewHolder.
         */
        private const val VIEW_TYPE_HEADER = R.layout.list_item_default_header
        private const val VIEW_TYPE_USER = R.layout.individual_thumbnail_with_name_and_additional_info
        private const val VIEW_TYPE_ADDITIONAL_UNIT = R.layout.list_text_item
        private const val VIEW_TYPE_MESSAGE = R.layout.message_item
        private const val VIEW_TYPE_BUTTON = R.layout.permission_button
    }


    /**
     * Unit number of the row drawn as currently synced, or null when no row is. areContentsTheSame
     * never reads this value, so DiffUtil does not rebind rows when it changes.
     */
    var proxiedUnit: Long? by adapterNotifyProperty(null)

    override fun getItemViewType(position: Int) =
        when (val item = getItem(position)) {
            is ProxyEntry.Header -> VIEW_TYPE_HEADER
            is ProxyEntry.Unit -> VIEW_TYPE_ADDITIONAL_UNIT
            is ProxyEntry.User -> VIEW_TYPE_USER
            is ProxyEntry.Message -> VIEW_TYPE_MESSAGE
            ProxyEntry.PermissionButton -> VIEW_TYPE_BUTTON
        }

    /**
     * An unknown viewType throws IllegalStateException through error(). This only happens if
     * getItemViewType and this when drift apart.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> HeaderViewHolder(parent)
            VIEW_TYPE_USER -> {
                UserViewHolder(parent).apply {
                    // The listener's argument is used as the adapter position for getItem. The as?
                    // cast hands null to the view model, instead of throwing, when that position
                    // does not hold a User.
                    setOnClickListener { viewModel.onUserClicked(getItem(it) as? ProxyEntry.User) }
                }
            }

            VIEW_TYPE_ADDITIONAL_UNIT -> {
                UnitViewHolder(parent).apply {
                    setOnClickListener { viewModel.onUnitClicked(getItem(it) as? ProxyEntry.Unit) }
                }
            }

            VIEW_TYPE_MESSAGE -> MessageViewHolder(parent)
            VIEW_TYPE_BUTTON -> {
                ButtonViewHolder(parent).apply {
                    binding.button.setOnClickListener {
                        // NO_POSITION means the holder has no current position, for example while
                        // it is being removed. Clicks in that state are dropped.
                        if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                            viewModel.onPermissionButtonClicked()
                        }
                    }
                }
            }

            else -> error(
                "Invalid ViewType [$viewType].  Make sure you have implemented getItemViewType() correctly.",
            )
        }
    }

    /**
     * ButtonViewHolder has no branch here because its layout needs no per-item data. The header
     * cast is unchecked, but only Header entries produce HEADER holders through getItemViewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is HeaderViewHolder -> {
                holder.binding.item = holder.getString((item as ProxyEntry.Header).textId)
            }

            is UnitViewHolder -> bindAdditionalUnit(holder, item)
            is UserViewHolder -> bindUser(holder, item)
            is MessageViewHolder -> bindMessage(holder, item as? ProxyEntry.Message)
        }
    }

    /**
     * Header, Unit and User holders hand their view-type constant to BindingViewHolder as the
     * layout to inflate.
     */
    class HeaderViewHolder(
        parent: ViewGroup,
    ) : BindingViewHolder<ListItemDefaultHeaderBinding>(VIEW_TYPE_HEADER, parent)

    class UnitViewHolder(
        parent: ViewGroup,
    ) : BindingViewHolder<ListTextItemBinding>(VIEW_TYPE_ADDITIONAL_UNIT, parent)

    class UserViewHolder(
        parent: ViewGroup,
    ) : BindingViewHolder<IndividualThumbnailWithNameAndAdditionalInfoBinding>(
        VIEW_TYPE_USER,
        parent,
    )

    /**
     * Message and Button holders inflate their binding directly, with attachToParent set to false,
     * and wrap it in ViewBindingViewHolder.
     */
    class MessageViewHolder(
        parent: ViewGroup,
    ) : ViewBindingViewHolder<MessageItemBinding>(
        MessageItemBinding.inflate(
            parent.inflater(),
            parent,
            false,
        ),
    )


    class ButtonViewHolder(
        parent: ViewGroup,
    ) : ViewBindingViewHolder<PermissionButtonBinding>(
        PermissionButtonBinding.inflate(
            parent.inflater(),
            parent,
            false,
        ),
    )

    private fun bindAdditionalUnit(holder: UnitViewHolder, item: ProxyEntry) {
        (item as? ProxyEntry.Unit)?.additionalUnit?.also { additionalUnit ->
            with(holder.binding) {
                text1.text = additionalUnit.name

                // A stake number of null or 0 gives only the unit number, such as "12345". Any
                // other value gives "stakeName\n12345".
                text2.text = additionalUnit.stakeUnitNumber?.takeIf { it != 0L }
                    ?.let { "${additionalUnit.stakeName}\n${additionalUnit.unitNumber}" }
                    ?: "${additionalUnit.unitNumber}"

                additionalUnit.unitNumber.also { unitNumber ->
                    proxiedUnit?.takeIf { unitNumber == it }?.apply {
                        text1.setTextColor(holder.resolveColorIntResourceId(R.attr.inAppNotification))
                        text2.setTextColor(holder.resolveColorIntResourceId(R.attr.inAppNotification))
                        text2.text =
                            "${text2.text}\n${holder.itemView.context.getString(R.string.sync_currently_synced)}"
                    } ?: run {
                        text1.setTextColor(holder.resolveColorIntResourceId(android.R.attr.textColorPrimary))
                        text2.setTextColor(holder.resolveColorIntResourceId(android.R.attr.textColorSecondary))
                    }
                }
            }
        }
    }

    private fun bindUser(holder: UserViewHolder, item: ProxyEntry) {
        (item as? ProxyEntry.User)?.apply {
            holder.binding.apply {
                name.text = preferredName
                additionalInfo.text = username
                // Visibility is set to VISIBLE on every bind so the username line always shows
                // under preferredName.
                additionalInfo.visibility = View.VISIBLE
                individualThumbnailImageView.resetImage()
            }
        }
    }

    private fun bindMessage(holder: MessageViewHolder, message: ProxyEntry.Message?) {
        // A null message, or an item that is not a Message after the caller's as? cast, falls back
        // to R.string.empty_string.
        holder.binding.messageTextView.setText(message?.stringRes ?: R.string.empty_string)
    }
}
