/*
 * Shows a household's mixed list of dividers, headers, phone numbers, emails, addresses,
 * string-resource lines and member thumbnails in one RecyclerView. getItemViewType maps each
 * item's runtime class to a layout id, and onCreateViewHolder inflates the matching holder and
 * wires its listeners. Those listeners look up the item by adapter position only when the event
 * fires. onBindViewHolder then fills the text or thumbnail. The owner supplies behaviour by
 * assigning the public callback properties, and areItemsTheSame and areContentsTheSame tell the
 * diff base class which rows are kept or redrawn.
 */
package org.valnoria.ldstools.ux.household

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.component.Divider
import org.valnoria.ldstools.model.component.Email
import org.valnoria.ldstools.model.component.HeaderStringRes
import org.valnoria.ldstools.model.component.HouseholdAddress
import org.valnoria.ldstools.model.component.IndividualWithDisplayInformation
import org.valnoria.ldstools.model.component.Phone
import org.valnoria.ldstools.model.component.StringResValue
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.util.ext.setOnMenuLongClickListener
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.RecyclerViewDiffAdapter

/**
 * The items list is inherited from RecyclerViewDiffAdapter and typed Any, so every branch below
 * uses type checks and casts that must stay in step with getItemViewType.
 */
class HouseholdTabAdapter : RecyclerViewDiffAdapter<Any, RecyclerView.ViewHolder>() {

    /**
     * Listeners read these properties when an event fires, not when the holder is created, so
     * assigning a new lambda later still reaches rows that already exist; the defaults ignore the
     * event.
     */
    var onPhoneClick: (Phone) -> Unit = { _ -> }
    /**
     * The menu callbacks return a Boolean that is handed back to the long-click menu handler; the
     * default false leaves every menu item unhandled.
     */
    var onPhoneMenuItemClick: (Phone, MenuItem) -> Boolean = { _, _ -> false }
    var onMessageClick: (Phone) -> Unit = { _ -> }
    var onEmailClick: (Email) -> Unit = { _ -> }
    var onEmailMenuItemClick: (Email, MenuItem) -> Boolean = { _, _ -> false }
    var onAddressClick: (HouseholdAddress) -> Unit = { _ -> }
    var onAddressMenuItemClick: (HouseholdAddress, MenuItem) -> Boolean = { _, _ -> false }
    var onAddressNavigateClick: (HouseholdAddress) -> Unit = { _ -> }
    var onHouseholdMemberClick: (IndividualWithDisplayInformation, IndividualThumbnailImageView) -> Unit = { _, _ -> }


    /**
     * A class with no branch here returns VIEW_TYPE_UNDEFINED (0), and onCreateViewHolder then
     * throws. For example, an Int in items ends with IllegalArgumentException "Invalid View Type:
     * 0". A new item class needs a branch here, in onCreateViewHolder, onBindViewHolder and both
     * diff methods.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Divider -> VIEW_TYPE_DIVIDER
            is Phone -> VIEW_TYPE_PHONE
            is Email -> VIEW_TYPE_EMAIL
            is HouseholdAddress -> VIEW_TYPE_ADDRESS
            is HeaderStringRes -> VIEW_TYPE_LIST_HEADER
            is IndividualWithDisplayInformation -> VIEW_TYPE_INDIVIDUAL_WITH_NAME
            is StringResValue -> VIEW_TYPE_STRING_RES
            else -> VIEW_TYPE_UNDEFINED
        }
    }

    /**
     * The view type constants are vals rather than consts, so these when branches compare by
     * equality at run time; any two constants sharing a layout id would send both types to the
     * first matching branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            VIEW_TYPE_DIVIDER -> {
                DividerViewHolder(parent)
            }

            VIEW_TYPE_EMAIL -> {
                val viewHolder = EmailViewHolder(parent).apply {
                    // The cast assumes the row still holds an Email at click time; the position
                    // comes from the listener helper, not from the bound item.
                    setOnClickListener { position -> onEmailClick(items[position] as Email) }
                    setOnMenuLongClickListener(itemView, R.menu.popup_email_menu) { position, menuItem ->
                        onEmailMenuItemClick(items[position] as Email, menuItem)
                    }
                }
                viewHolder
            }

            VIEW_TYPE_PHONE -> {
                val viewHolder = PhoneViewHolder(parent).apply {
                    setOnClickListener { position -> onPhoneClick(items[position] as Phone) }
                    setOnMenuLongClickListener(itemView, R.menu.popup_phone_menu) { position, menuItem ->
                        onPhoneMenuItemClick(items[position] as Phone, menuItem)
                    }
                    // This overload attaches a click listener to the message icon inside the phone
                    // row, separately from the whole-row click set above, so the two icons and
                    // rows route to different callbacks.
                    setOnClickListener(itemView.findViewById<ImageView>(R.id.phone_send_message)) { position ->
                        onMessageClick(items[position] as Phone)
                    }
                }
                viewHolder
            }

            VIEW_TYPE_ADDRESS -> {
                val viewHolder = AddressViewHolder(parent).apply {
                    setOnClickListener { position -> onAddressClick(items[position] as HouseholdAddress) }
                    setOnMenuLongClickListener(itemView, R.menu.popup_address_menu) { position, menuItem ->
                        onAddressMenuItemClick(items[position] as HouseholdAddress, menuItem)
                    }
                    // Same pattern as the phone row: the directions icon gets its own listener
                    // that calls onAddressNavigateClick instead of onAddressClick.
                    setOnClickListener(itemView.findViewById<ImageView>(R.id.directionsIconImageView)) { position ->
                        onAddressNavigateClick(items[position] as HouseholdAddress)
                    }
                }
                viewHolder
            }

            VIEW_TYPE_LIST_HEADER -> {
                HeaderViewHolder(parent)
            }

            VIEW_TYPE_STRING_RES -> {
                StringViewHolder(parent)
            }

            VIEW_TYPE_INDIVIDUAL_WITH_NAME -> {
                ThumbnailWithNameViewHolder(parent).apply {
                    // The thumbnail view is looked up from itemView on each click and passed along
                    // with the member, so the callback receives the exact view shown in that row.
                    setOnClickListener {
                        onHouseholdMemberClick(
                            items[it] as IndividualWithDisplayInformation,
                            itemView.findViewById(R.id.individual_thumbnail_image_view)
                        )
                    }
                }
            }

            else -> throw IllegalArgumentException("Invalid View Type: $viewType")
        }


    }

    /**
     * The base class supplies the item for this holder's position. Dividers need no binding
     * because their layout is static. A holder type without a branch here is left showing whatever
     * it displayed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        when (holder) {
            is DividerViewHolder -> {}
            is PhoneViewHolder -> holder.itemView.findViewById<TextView>(R.id.phone_number).text = (item as Phone).text
            is EmailViewHolder -> holder.itemView.findViewById<TextView>(R.id.emailAddressTextView).text = (item as Email).text
            is AddressViewHolder -> holder.itemView.findViewById<TextView>(R.id.addressTextView).text = (item as HouseholdAddress).fullAddress
            is HeaderViewHolder -> holder.itemView.findViewById<TextView>(R.id.list_view_header_name).setText((item as HeaderStringRes).stringRes)
            is ThumbnailWithNameViewHolder -> bindThumbnailViewHolder(holder, item as IndividualWithDisplayInformation)
            is StringViewHolder -> holder.itemView.findViewById<TextView>(R.id.textView).setText((item as StringResValue).stringRes)
        }
    }

    /**
     * The id is set on the thumbnail view before loadPhoto is called with ldsIndividualId, so the
     * view already carries the current member's id when the load starts. A recycled row therefore
     * never pairs a new photo with the old id.
     */
    private fun bindThumbnailViewHolder(thumbnailViewHolder: ThumbnailWithNameViewHolder, individualWithDisplayInfo: IndividualWithDisplayInformation) {
        val name = individualWithDisplayInfo.name
        val individualId = individualWithDisplayInfo.individual.id
        val detailThumbnailUrl = individualWithDisplayInfo.individual.ldsIndividualId

        thumbnailViewHolder.itemView.findViewById<IndividualThumbnailImageView>(R.id.individual_thumbnail_image_view).individualId = individualId
        thumbnailViewHolder.itemView.findViewById<IndividualThumbnailImageView>(R.id.individual_thumbnail_image_view).loadPhoto(detailThumbnailUrl)
        thumbnailViewHolder.itemView.findViewById<TextView>(R.id.name).text = name
    }

    /**
     * Only household members are matched by identity (individual.id); any two items of the other
     * classes count as the same row. For example, old Phone "A" and new Phone "B" are the same
     * item, and areContentsTheSame then returns false, so the row is rebound in place rather than
     * removed and inserted.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (oldItem) {
            is Divider -> {
                newItem is Divider
            }
            is Phone -> {
                newItem is Phone
            }
            is Email -> {
                newItem is Email
            }
            is HouseholdAddress -> {
                newItem is HouseholdAddress
            }
            is HeaderStringRes -> {
                newItem is HeaderStringRes
            }
            is IndividualWithDisplayInformation -> {
                // Matching by id lets a member whose name changes stay in the same row and only be
                // rebound.
                newItem is IndividualWithDisplayInformation && oldItem.individual.id == newItem.individual.id
            }
            is StringResValue -> {
                newItem is StringResValue
            }
            else -> false
        }
    }

    /**
     * The smart cast on oldItem picks the compareContents overload at compile time. Each overload
     * checks newItem's type itself, so mixed pairs return false.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (oldItem) {
            is Divider -> {
                compareContents(oldItem, newItem)
            }
            is Phone -> {
                compareContents(oldItem, newItem)
            }
            is Email -> {
                compareContents(oldItem, newItem)
            }
            is HouseholdAddress -> {
                compareContents(oldItem, newItem)
            }
            is HeaderStringRes -> {
                compareContents(oldItem, newItem)
            }
            is IndividualWithDisplayInformation -> {
                compareContents(oldItem, newItem)
            }
            is StringResValue -> {
                compareContents(oldItem, newItem)
            }
            else -> false
        }
    }

    /**
     * Equal when both lines point at the same string resource; the resolved text is not compared.
     */
    private fun compareContents(item: StringResValue, newItem: Any): Boolean {
        if (newItem !is StringResValue) {
            return false
        }

        return item.stringRes == newItem.stringRes
    }

    /**
     * Dividers carry no data, so any two dividers have equal contents.
     */
    private fun compareContents(item: Divider, newItem: Any): Boolean {
        return newItem is Divider
    }

    private fun compareContents(item: Phone, newItem: Any): Boolean {
        if (newItem !is Phone) {
            return false
        }

        // Only the number text is compared, the one field onBindViewHolder shows for a phone.
        return item.text == newItem.text
    }

    private fun compareContents(item: Email, newItem: Any): Boolean {
        if (newItem !is Email) {
            return false
        }

        return item.text == newItem.text
    }

    private fun compareContents(item: HouseholdAddress, newItem: Any): Boolean {
        if (newItem !is HouseholdAddress) {
            return false
        }

        // fullAddress is both the bound text and the compared field, so any change to it redraws
        // the row.
        return item.fullAddress == newItem.fullAddress
    }

    private fun compareContents(item: HeaderStringRes, newItem: Any): Boolean {
        if (newItem !is HeaderStringRes) {
            return false
        }

        return item.stringRes == newItem.stringRes
    }

    /**
     * Compares exactly the three fields bindThumbnailViewHolder reads (id, ldsIndividualId, name),
     * so a change in any one of them rebinds the row and reloads the photo.
     */
    private fun compareContents(item: IndividualWithDisplayInformation, newItem: Any): Boolean {
        if (newItem !is IndividualWithDisplayInformation) {
            return false
        }

        return item.individual.id == newItem.individual.id
                && item.individual.ldsIndividualId == newItem.individual.ldsIndividualId
                && item.name == newItem.name
    }

    /**
     * Each view type is the id of the layout its holder inflates. Resource ids are never 0, so
     * none can clash with VIEW_TYPE_UNDEFINED.
     */
    companion object {
        private const val VIEW_TYPE_UNDEFINED = 0
        private val VIEW_TYPE_PHONE = R.layout.item_phone_number
        private val VIEW_TYPE_EMAIL = R.layout.item_email
        private val VIEW_TYPE_ADDRESS = R.layout.item_address
        private val VIEW_TYPE_LIST_HEADER = R.layout.list_item_default_header
        private val VIEW_TYPE_DIVIDER = R.layout.horizontal_separator_with_left_margin_72dp_no_padding
        private val VIEW_TYPE_STRING_RES = R.layout.item_text_italicized_with_72dp_start
        private val VIEW_TYPE_INDIVIDUAL_WITH_NAME = R.layout.individual_thumbnail_with_name
    }

    /**
     * Each holder inflates its layout with attachToRoot false, because RecyclerView adds the item
     * view to the parent itself.
     */
    class HeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_default_header, parent, false))
    class DividerViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.horizontal_separator_with_left_margin_72dp_no_padding, parent, false))
    class PhoneViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_phone_number, parent, false))
    class EmailViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_email, parent, false))
    class AddressViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_address, parent, false))
    class StringViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_text_italicized_with_72dp_start, parent, false))
    class ThumbnailWithNameViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.individual_thumbnail_with_name, parent, false))
}
