/*
 * Shows a mixed list of contact entries in a RecyclerView: dividers, phones, emails, addresses,
 * headers, assigned lists and plain string resources. Each item's class picks a view type, and
 * that view type is also the layout resource its holder inflates. onCreateViewHolder wires tap and
 * long-press menus once per holder, and each listener looks up the item at the tapped position and
 * passes it to the matching public callback. onBindViewHolder fills one TextView per holder. The
 * two diff methods treat items of the same class as the same entry and compare only the value each
 * row displays.
 */
package org.valnoria.ldstools.ux.individual.contact

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.component.AssignedLists
import org.valnoria.ldstools.model.component.Divider
import org.valnoria.ldstools.model.component.Email
import org.valnoria.ldstools.model.component.HeaderStringRes
import org.valnoria.ldstools.model.component.HouseholdAddress
import org.valnoria.ldstools.model.component.Phone
import org.valnoria.ldstools.model.component.StringResValue
import org.valnoria.ldstools.util.ext.setOnMenuLongClickListener
import org.valnoria.mobile.ui.ext.getString
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.RecyclerViewDiffAdapter

/**
 * Shows the contact information for an individual.
 */
class IndividualContactAdapter : RecyclerViewDiffAdapter<Any, RecyclerView.ViewHolder>() {

    /**
     * The owning screen assigns these callbacks. Each one defaults to a no-op, so taps that happen
     * before assignment are ignored.
     */
    var onPhoneClick: ((component: Phone) -> Unit) = { }
    /**
     * Menu callbacks return whether the selected item was handled. The default returns false, so
     * every selection counts as unhandled.
     */
    var onPhoneMenuItemClick: ((component: Phone, menuItem: MenuItem) -> Boolean) = { _, _ -> false }
    var onMessageClick: ((component: Phone) -> Unit) = { }
    var onEmailClick: ((component: Email) -> Unit) = { }
    var onEmailMenuItemClick: ((component: Email, menuItem: MenuItem) -> Boolean) = { _, _ -> false }
    var onAddressClick: ((component: HouseholdAddress) -> Unit) = { }
    var onAddressMenuItemClick: ((component: HouseholdAddress, menuItem: MenuItem) -> Boolean) = { _, _ -> false }
    var onAddressNavigateClick: ((component: HouseholdAddress) -> Unit) = { }
    var onAssignedListsClick: ((component: AssignedLists) -> Unit) = { }


    /**
     * Any item whose class is not listed below maps to VIEW_TYPE_UNDEFINED (0), which
     * onCreateViewHolder rejects by throwing IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Divider -> VIEW_TYPE_DIVIDER
            is Phone -> VIEW_TYPE_PHONE
            is Email -> VIEW_TYPE_EMAIL
            is HouseholdAddress -> VIEW_TYPE_ADDRESS
            is HeaderStringRes -> VIEW_TYPE_LIST_HEADER
            is AssignedLists -> VIEW_TYPE_LIST_VALUES
            is StringResValue -> VIEW_TYPE_STRING_RES
            else -> VIEW_TYPE_UNDEFINED
        }
    }

    /**
     * Listeners are attached here, once per holder, rather than on each bind. They read
     * items[position] at tap time, so a recycled holder reports the item now at its position. The
     * casts hold because a holder only sits at positions whose item produced its view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_DIVIDER -> DividerViewHolder(parent)
            // A phone row has three targets: a tap on the whole row, a long press that opens
            // popup_phone_menu, and the send-message icon, which has its own listener and calls
            // onMessageClick instead.
            VIEW_TYPE_PHONE -> PhoneViewHolder(parent).apply {
                setOnClickListener { position -> onPhoneClick(items[position] as Phone) }
                setOnMenuLongClickListener(itemView, R.menu.popup_phone_menu) { position, menuItem -> onPhoneMenuItemClick(items[position] as Phone, menuItem); }
                setOnClickListener(itemView.findViewById<ImageView>(R.id.phone_send_message)) { position -> onMessageClick(items[position] as Phone) }
            }
            VIEW_TYPE_EMAIL -> EmailViewHolder(parent).apply {
                setOnClickListener { position -> onEmailClick(items[position] as Email) }
                setOnMenuLongClickListener(itemView, R.menu.popup_email_menu) { position, menuItem -> onEmailMenuItemClick(items[position] as Email, menuItem); }
            }
            // The directions icon has its own listener, so a tap on it calls
            // onAddressNavigateClick while a tap elsewhere on the row calls onAddressClick.
            VIEW_TYPE_ADDRESS -> AddressViewHolder(parent).apply {
                setOnClickListener { position -> onAddressClick(items[position] as HouseholdAddress) }
                setOnMenuLongClickListener(itemView, R.menu.popup_address_menu) { position, menuItem -> onAddressMenuItemClick(items[position] as HouseholdAddress, menuItem) }
                setOnClickListener(itemView.findViewById<ImageView>(R.id.directionsIconImageView)) { position -> onAddressNavigateClick(items[position] as HouseholdAddress) }
            }
            VIEW_TYPE_STRING_RES -> StringViewHolder(parent)
            VIEW_TYPE_LIST_VALUES -> AssignedListsViewHolder(parent).apply {
                setOnClickListener { position -> onAssignedListsClick(items[position] as AssignedLists) }
            }
            VIEW_TYPE_LIST_HEADER -> HeaderViewHolder(parent)
            else -> throw IllegalArgumentException("Invalid View Type: $viewType")
        }
    }

    /**
     * Each branch casts the item to the type that matches the holder, which is safe because the
     * holder was created from that item's view type. Dividers have nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        when (holder) {
            is DividerViewHolder -> return
            is PhoneViewHolder -> holder.itemView.findViewById<TextView>(R.id.phone_number).text = (item as Phone).text
            is EmailViewHolder -> holder.itemView.findViewById<TextView>(R.id.emailAddressTextView).text = (item as Email).text
            is AddressViewHolder -> holder.itemView.findViewById<TextView>(R.id.addressTextView).text = (item as HouseholdAddress).fullAddress
            is HeaderViewHolder -> holder.itemView.findViewById<TextView>(R.id.list_view_header_name).setText((item as HeaderStringRes).stringRes)
            is AssignedListsViewHolder -> {
                // Blank text, either empty or only spaces, displays the "none" string instead. For
                // example, "  " is shown as that resource's text.
                val text = (item as AssignedLists).text
                holder.itemView.findViewById<TextView>(R.id.listsTextView).text =
                    if (text.isBlank()) holder.getString(R.string.none) else text
            }
            is StringViewHolder -> holder.itemView.findViewById<TextView>(R.id.textView).setText((item as StringResValue).stringRes)
        }
    }

    /**
     * Identity is decided by class alone. An old Phone and a new Phone with different numbers
     * count as one entry whose contents changed, and areContentsTheSame makes that call.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (oldItem) {
            is Divider -> newItem is Divider
            is Phone -> newItem is Phone
            is Email -> newItem is Email
            is HouseholdAddress -> newItem is HouseholdAddress
            is HeaderStringRes -> newItem is HeaderStringRes
            is AssignedLists -> newItem is AssignedLists
            is StringResValue -> newItem is StringResValue
            else -> false
        }
    }

    /**
     * For each type, only the value its holder displays is compared. Two items that differ in any
     * other way count as unchanged and are not rebound.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        when (oldItem) {
            is Divider -> oldItem.compareContents(newItem)
            is Phone -> oldItem.compareContents(newItem)
            is Email -> oldItem.compareContents(newItem)
            is HouseholdAddress -> oldItem.compareContents(newItem)
            is HeaderStringRes -> oldItem.compareContents(newItem)
            is AssignedLists -> oldItem.compareContents(newItem)
            is StringResValue -> oldItem.compareContents(newItem)
            else -> false
        }


    /**
     * Each compareContents checks the other item's type first, so a pair of mismatched types
     * yields false instead of a cast failure.
     */
    private fun StringResValue.compareContents(item: Any): Boolean {
        if (item !is StringResValue) return false
        return this.stringRes == item.stringRes
    }

    /**
     * Dividers carry nothing to compare, so any two dividers count as equal.
     */
    private fun Divider.compareContents(item: Any): Boolean {
        if (item !is Divider) return false
        return true
    }

    /**
     * Only the number text that onBindViewHolder shows is compared.
     */
    private fun Phone.compareContents(item: Any): Boolean {
        if (item !is Phone) return false
        return this.text == item.text
    }

    private fun Email.compareContents(item: Any): Boolean {
        if (item !is Email) return false
        return this.text == item.text
    }

    /**
     * Addresses are compared by fullAddress, the same string that is bound to addressTextView.
     */
    private fun HouseholdAddress.compareContents(item: Any): Boolean {
        if (item !is HouseholdAddress) return false
        return this.fullAddress == item.fullAddress
    }

    private fun HeaderStringRes.compareContents(item: Any): Boolean {
        if (item !is HeaderStringRes) return false
        return this.stringRes == item.stringRes
    }

    /**
     * This compares the raw text, so an old and a new value that are both blank but different,
     * such as "" and " ", count as changed even though both display "none".
     */
    private fun AssignedLists.compareContents(item: Any): Boolean {
        if (item !is AssignedLists) return false
        return this.text == item.text
    }

    /**
     * Each holder inflates its view type as a layout. The parent is passed so layout params
     * resolve, but the view is not attached, because RecyclerView attaches it.
     */
    class DividerViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(VIEW_TYPE_DIVIDER, parent, false)
    )
    class HeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(VIEW_TYPE_LIST_HEADER, parent, false)
    )
    class AssignedListsViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(VIEW_TYPE_LIST_VALUES, parent, false)
    )
    class PhoneViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(VIEW_TYPE_PHONE, parent, false)
    )
    class EmailViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(VIEW_TYPE_EMAIL, parent, false)
    )
    class AddressViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(VIEW_TYPE_ADDRESS, parent, false)
    )
    class StringViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(VIEW_TYPE_STRING_RES, parent, false)
    )

    /**
     * View type values are layout resource ids, so one number both tells holders apart and names
     * the layout to inflate. Every value must therefore be distinct. UNDEFINED is 0, which is not
     * a layout, and it is only produced for unknown item classes.
     */
    companion object {
        private val VIEW_TYPE_UNDEFINED = 0
        private val VIEW_TYPE_DIVIDER = R.layout.horizontal_separator_with_left_margin_72dp_no_padding
        private val VIEW_TYPE_PHONE = R.layout.item_phone_number
        private val VIEW_TYPE_EMAIL = R.layout.item_email
        private val VIEW_TYPE_ADDRESS = R.layout.item_address
        private val VIEW_TYPE_LIST_HEADER = R.layout.list_item_default_header
        private val VIEW_TYPE_LIST_VALUES = R.layout.list_item_assigned_custom_lists
        private val VIEW_TYPE_STRING_RES = R.layout.item_text_not_clickable
    }
}
