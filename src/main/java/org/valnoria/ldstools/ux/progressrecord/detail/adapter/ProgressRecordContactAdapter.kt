/*
 * Shows a progress record's contact details as one RecyclerView list of mixed rows: a collapsible
 * header, info lines, phones, emails, addresses, social handles and dividers. getItemViewType maps
 * each item subtype to a layout resource id, which doubles as the view type. onCreateViewHolder
 * builds the matching holder and wires its taps and long-press menus to the view model once per
 * holder. onBindViewHolder then fills the holder from the current item. Handlers look up the item
 * by position when the click happens, so a recycled holder always acts on the row it now shows,
 * and the DiffUtil callback decides how rows animate when a new list is submitted.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.adapter

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ItemAddressViewBinding
import org.valnoria.ldstools.databinding.ItemEmailBinding
import org.valnoria.ldstools.databinding.ItemPhoneNumberBinding
import org.valnoria.ldstools.databinding.ItemSocialHandleBinding
import org.valnoria.ldstools.databinding.ListItemHeaderWithArrowBinding
import org.valnoria.ldstools.databinding.ToolsLineItemViewBinding
import org.valnoria.ldstools.ui.ext.ViewBindingViewHolder
import org.valnoria.ldstools.ui.ext.getString
import org.valnoria.ldstools.ui.ext.resolveColorIntResourceId
import org.valnoria.ldstools.ui.ext.setOnClickListener
import org.valnoria.ldstools.util.ext.setOnMenuLongClickListener
import org.valnoria.ldstools.ux.progressrecord.detail.ProgressRecordDetailsViewModel
import org.valnoria.ldstools.ux.progressrecord.detail.data.ProgressRecordContact
import org.valnoria.mobile.ui.ext.inflate
import org.valnoria.mobile.ui.ext.inflater
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

/**
 * The view model is the only receiver of row events; the adapter keeps no state of its own beyond
 * the submitted list.
 */
class ProgressRecordContactAdapter(
    private val viewModel: ProgressRecordDetailsViewModel,
) : ListAdapter<ProgressRecordContact, ViewHolder>(DIFF_CALLBACK) {

    /**
     * viewType is always a layout id returned by getItemViewType, so each branch here mirrors one
     * there, and any other id throws. Divider holders get no listeners and are never bound, since
     * they show a static line.
     */
    override fun onCreateViewHolder(parent: ViewGroup, @LayoutRes viewType: Int): ViewHolder =
        when (viewType) {
            R.layout.horizontal_separator_with_left_margin_72dp_no_padding -> IndentedDivider(parent)
            R.layout.horizontal_separator -> Divider(parent)

            R.layout.list_item_header_with_arrow -> HeaderViewHolder(parent)
                .apply {
                    // The header click passes no item, because the header row carries nothing but
                    // its expanded flag.
                    setOnClickListener {
                        viewModel.onContactInfoHeaderClick()
                    }
                }

            R.layout.tools_line_item_view -> LineItemViewHolder(parent)

            R.layout.item_phone_number -> PhoneViewHolder(parent)
                .apply {
                    // it is the clicked position; the as? cast yields null if the row there is not
                    // a Phone, so the view model receives a nullable item.
                    setOnClickListener { viewModel.onPhoneClick(getItem(it) as? ProgressRecordContact.Phone) }
                    setOnMenuLongClickListener(
                        itemView,
                        R.menu.popup_phone_menu,
                    ) { position, menuItem -> viewModel.onPhoneMenuClick(getItem(position) as? ProgressRecordContact.Phone, menuItem) }
                    binding.phoneSendMessage.setOnClickListener {
                        // bindingAdapterPosition is NO_POSITION while the holder is being removed
                        // or is not yet laid out, and getItem(-1) would throw, so the tap is
                        // dropped.
                        if (bindingAdapterPosition != RecyclerView.NO_POSITION)
                            viewModel.onMessageClick(getItem(bindingAdapterPosition) as? ProgressRecordContact.Phone)
                    }
                }

            R.layout.item_email -> EmailViewHolder(parent)
                .apply {
                    setOnClickListener { viewModel.onEmailClick(getItem(it) as? ProgressRecordContact.Email) }
                    setOnMenuLongClickListener(
                        itemView,
                        R.menu.popup_email_menu,
                    ) { position, menuItem -> viewModel.onEmailMenuClick(getItem(position) as? ProgressRecordContact.Email, menuItem) }
                }

            R.layout.item_address_view -> AddressViewHolder(parent)
                .apply {
                    // Same pattern as phones: a tap, a long-press menu, and a separate directions
                    // icon below, each resolving the Address at click time.
                    setOnClickListener { viewModel.onAddressClick(getItem(it) as? ProgressRecordContact.Address) }
                    setOnMenuLongClickListener(
                        itemView,
                        R.menu.popup_address_menu,
                    ) { position, menuItem -> viewModel.onAddressMenuClick(getItem(position) as? ProgressRecordContact.Address, menuItem) }
                    binding.directionsIconImageView.setOnClickListener {
                        if (bindingAdapterPosition != RecyclerView.NO_POSITION)
                            // Guarded like the message button above, so a tap during removal is
                            // ignored rather than indexing with -1.
                            viewModel.onNavigateClick(getItem(bindingAdapterPosition) as? ProgressRecordContact.Address)
                    }
                }

            // Social handle rows get no listeners, so they are display only.
            R.layout.item_social_handle -> SocialHandleViewHolder(parent)

            else -> throw IllegalStateException("Invalid View Type $viewType")
        }

    /**
     * The holder's class picks the binder. Each binder ignores a null item, so if a cast fails the
     * row keeps its previous contents. Divider holders match no branch and are left untouched.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is HeaderViewHolder -> bindHeaderViewHolder(holder, item as? ProgressRecordContact.ContactInfoHeader)
            is LineItemViewHolder -> bindInfoViewHolder(holder, item as? ProgressRecordContact.InfoText)
            is PhoneViewHolder -> bindPhoneViewHolder(holder, item as? ProgressRecordContact.Phone)
            is EmailViewHolder -> bindEmailViewHolder(holder, item as? ProgressRecordContact.Email)
            is AddressViewHolder -> bindAddressViewHolder(holder, item as? ProgressRecordContact.Address)
            is SocialHandleViewHolder -> bindSocialHandleViewHolder(holder, item as? ProgressRecordContact.SocialHandle)
        }
    }

    private fun bindHeaderViewHolder(holder: HeaderViewHolder, contactInfoHeader: ProgressRecordContact.ContactInfoHeader?) {
        contactInfoHeader?.also { header ->
            holder.binding.listViewHeaderName.setText(R.string.contact_information)
            // The arrow reflects expanded through the view's selected state, which a state-list
            // drawable can use to flip it.
            holder.binding.headerArrowImageView.isSelected = header.expanded
        }
    }

    private fun bindInfoViewHolder(holder: LineItemViewHolder, item: ProgressRecordContact.InfoText?) {
        item?.also { info ->
            holder.binding.titleTextView.text = info.title
            // textColorAttr is a theme attribute, resolved against the holder's context to an
            // actual color.
            holder.binding.titleTextView.setTextColor(holder.resolveColorIntResourceId(info.textColorAttr))

            holder.binding.subtitleTextView.text = info.subtitle
            // A null or blank subtitle is hidden so it leaves no empty line under the title.
            holder.binding.subtitleTextView.isVisible = !info.subtitle.isNullOrBlank()

            holder.binding.iconView.imageTintList =
                ColorStateList.valueOf(holder.resolveColorIntResourceId(R.attr.lineItemIconColor))
            // The image is cleared when there is no icon, because a recycled holder may still show
            // the previous row's icon.
            info.icon?.also { holder.binding.iconView.setImageResource(it) }
                ?: holder.binding.iconView.setImageDrawable(null)
            holder.binding.iconView.isVisible = info.icon != null
        }
    }

    private fun bindPhoneViewHolder(holder: PhoneViewHolder, phone: ProgressRecordContact.Phone?) {
        phone?.also {
            holder.binding.phoneNumber.text = it.number
            holder.binding.phoneNumberLabel.setText(it.type.stringId)
            // The label is shown again on every bind, so it is visible whatever state the recycled
            // view was left in.
            holder.binding.phoneNumberLabel.isVisible = true
        }
    }

    private fun bindEmailViewHolder(holder: EmailViewHolder, email: ProgressRecordContact.Email?) {
        email?.also {
            holder.binding.emailAddressTextView.text = it.address
            holder.binding.emailAddressLabelTextView.setText(it.type.stringId)
            holder.binding.emailAddressLabelTextView.isVisible = true
        }
    }

    private fun bindAddressViewHolder(holder: AddressViewHolder, address: ProgressRecordContact.Address?) {
        address?.also {
            // Example: address "1 Main St" with latLng (1.5, 2.5) gives the address as the title
            // and the formatted coordinates as the subtitle. A blank address moves the coordinates
            // into the title and hides the subtitle. If both are missing, the title is empty.
            val latLngStr = address.latLng?.let { holder.getString(R.string.lat_lng, it.latitude, it.longitude) }
            holder.binding.addressTextView.text = if (it.address.isNotBlank()) it.address else latLngStr
            val subTitle = if (it.address.isNotBlank()) latLngStr else null
            holder.binding.addressSubtitleTextView.text = subTitle
            holder.binding.addressSubtitleTextView.isVisible = !subTitle.isNullOrBlank()
        }
    }

    private fun bindSocialHandleViewHolder(holder: SocialHandleViewHolder, socialHandle: ProgressRecordContact.SocialHandle?) {
        socialHandle?.also {
            // icon and networkName are resource ids taken from the platform, so the same platform
            // always shows the same image and name.
            holder.binding.socialNetworkImageView.setImageResource(it.socialPlatform.icon)
            holder.binding.handleTextView.text = it.handle
            holder.binding.socialNetworkTextView.setText(it.socialPlatform.networkName)
        }
    }

    @LayoutRes
    override fun getItemViewType(position: Int): Int {
        // The when must cover every ProgressRecordContact subtype, so adding a subtype requires a
        // layout here and a holder branch in onCreateViewHolder.
        return when (val item = getItem(position)) {
            is ProgressRecordContact.ContactInfoHeader -> R.layout.list_item_header_with_arrow
            is ProgressRecordContact.InfoText -> R.layout.tools_line_item_view
            is ProgressRecordContact.Phone -> R.layout.item_phone_number
            is ProgressRecordContact.Email -> R.layout.item_email
            is ProgressRecordContact.Address -> R.layout.item_address_view
            is ProgressRecordContact.SocialHandle -> R.layout.item_social_handle
            is ProgressRecordContact.Divider -> if (item.indented)
                // Indented dividers use the layout with the 72dp left margin; all other dividers
                // span the full width.
                R.layout.horizontal_separator_with_left_margin_72dp_no_padding
            else
                R.layout.horizontal_separator
        }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ProgressRecordContact> =
            object : DiffUtil.ItemCallback<ProgressRecordContact>() {
                // Identity keys: InfoText by title, Phone by number, Email by address string, and
                // Address and SocialHandle by full equality. The header always matches the header.
                // Dividers never match, so DiffUtil removes and reinserts them. For example, a
                // phone whose type changes but whose number does not counts as the same item and
                // is rebound in place.
                override fun areItemsTheSame(oldItem: ProgressRecordContact, newItem: ProgressRecordContact) = when (oldItem) {
                    is ProgressRecordContact.Divider -> false
                    is ProgressRecordContact.InfoText -> newItem is ProgressRecordContact.InfoText && oldItem.title == newItem.title
                    is ProgressRecordContact.ContactInfoHeader -> newItem is ProgressRecordContact.ContactInfoHeader
                    is ProgressRecordContact.Phone -> newItem is ProgressRecordContact.Phone && oldItem.number == newItem.number
                    is ProgressRecordContact.Email -> newItem is ProgressRecordContact.Email && oldItem.address == newItem.address
                    is ProgressRecordContact.Address -> newItem is ProgressRecordContact.Address && oldItem == newItem
                    is ProgressRecordContact.SocialHandle -> newItem is ProgressRecordContact.SocialHandle && oldItem == newItem
                }

                // Only consulted for pairs that passed areItemsTheSame. Address and SocialHandle
                // already needed full equality there, so true is enough here. Divider pairs never
                // reach this check.
                override fun areContentsTheSame(oldItem: ProgressRecordContact, newItem: ProgressRecordContact) = when (oldItem) {
                    is ProgressRecordContact.Divider -> true
                    is ProgressRecordContact.Address -> true
                    is ProgressRecordContact.InfoText -> newItem is ProgressRecordContact.InfoText && oldItem == newItem
                    is ProgressRecordContact.ContactInfoHeader -> newItem is ProgressRecordContact.ContactInfoHeader && oldItem == newItem
                    is ProgressRecordContact.Phone -> newItem is ProgressRecordContact.Phone && oldItem == newItem
                    is ProgressRecordContact.Email -> newItem is ProgressRecordContact.Email && oldItem == newItem
                    is ProgressRecordContact.SocialHandle -> true
                }
            }
    }

    /**
     * BindingViewHolder inflates from a layout id, while ViewBindingViewHolder below takes a
     * binding inflated directly. Either way, the binders reach views through binding.
     */
    class HeaderViewHolder(parent: ViewGroup) : BindingViewHolder<ListItemHeaderWithArrowBinding>(R.layout.list_item_header_with_arrow, parent)

    /**
     * Both divider holders inflate a plain view without a binding, since nothing in them changes
     * per item.
     */
    class Divider(parent: ViewGroup) : ViewHolder(parent.inflate(R.layout.horizontal_separator))

    class IndentedDivider(parent: ViewGroup) : ViewHolder(parent.inflate(R.layout.horizontal_separator_with_left_margin_72dp_no_padding))

    class LineItemViewHolder(parent: ViewGroup) :
        ViewBindingViewHolder<ToolsLineItemViewBinding>(ToolsLineItemViewBinding.inflate(parent.inflater(), parent, false))

    class PhoneViewHolder(parent: ViewGroup) : BindingViewHolder<ItemPhoneNumberBinding>(R.layout.item_phone_number, parent)

    class EmailViewHolder(parent: ViewGroup) : BindingViewHolder<ItemEmailBinding>(R.layout.item_email, parent)

    class AddressViewHolder(parent: ViewGroup) :
        ViewBindingViewHolder<ItemAddressViewBinding>(ItemAddressViewBinding.inflate(parent.inflater(), parent, false))

    class SocialHandleViewHolder(parent: ViewGroup) :
        ViewBindingViewHolder<ItemSocialHandleBinding>(ItemSocialHandleBinding.inflate(parent.inflater(), parent, false))
}
