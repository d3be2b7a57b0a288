/*
 * Shows a contact's details in a RecyclerView: phones, emails, addresses, coordinates, an embedded
 * map, headers, assigned lists and spacer rows, all built from ContactViewModel.ContactInfo items
 * submitted to a ListAdapter. Each item subtype maps to a layout resource id, and that id also
 * serves as its view type. onCreateViewHolder builds the matching holder and attaches click and
 * long-press listeners once; at click time those listeners look up the current item by adapter
 * position and pass it to the view model. onBindViewHolder writes data only into the holders that
 * display item data, and DIFF_CALLBACK matches rows by key fields and detects changes by full
 * equality. The map holder receives its GoogleMap asynchronously, so binding and map readiness can
 * arrive in either order.
 */
package org.valnoria.ldstools.ux.contact

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import org.valnoria.ldstools.R
import org.valnoria.ldstools.databinding.ContactPrivacyHeaderBinding
import org.valnoria.ldstools.databinding.HorizontalSeparatorWithLeftMargin72dpNoPaddingBinding
import org.valnoria.ldstools.databinding.ItemAddressBinding
import org.valnoria.ldstools.databinding.ItemEmailBinding
import org.valnoria.ldstools.databinding.ItemLatLngAdjustButtonBinding
import org.valnoria.ldstools.databinding.ItemLatLngBinding
import org.valnoria.ldstools.databinding.ItemLatLngMapViewBinding
import org.valnoria.ldstools.databinding.ItemLatLngMissingBinding
import org.valnoria.ldstools.databinding.ItemPhoneNumberBinding
import org.valnoria.ldstools.databinding.ItemTextNotClickableBinding
import org.valnoria.ldstools.databinding.ListItemAssignedCustomListsBinding
import org.valnoria.ldstools.databinding.ListItemDefaultHeaderBinding
import org.valnoria.ldstools.ui.ext.ViewBindingViewHolder
import org.valnoria.ldstools.ui.ext.setPrivate
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.ldstools.util.ext.setOnMenuLongClickListener
import org.valnoria.mobile.ui.ext.getString
import org.valnoria.mobile.ui.ext.inflate
import org.valnoria.mobile.ui.ext.inflater
import org.valnoria.mobile.ui.ext.setOnClickListener
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

/**
 * Rows are driven entirely by the list passed to ListAdapter; the adapter keeps no copy of its own
 * beyond what getItem returns. Every user action is forwarded to viewModel rather than handled
 * here.
 */
class ContactAdapter(private val viewModel: ContactViewModel) :
    ListAdapter<ContactViewModel.ContactInfo, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Cached lock icon shared by every row that can be marked private; it starts null and is
     * filled on first use by getPrivacyDrawable.
     */
    private var privacyDrawable: Drawable? = null

    /**
     * Only has an effect once it is set as a RecyclerView's recycler listener. For map rows it
     * drops the marker and blanks the map type before the holder is reused, so a reused row does
     * not briefly show the previous contact's location.
     */
    val recycleListener = RecyclerView.RecyclerListener { holder ->
        if (holder is LatLngMapViewHolder) {
            holder.clearView()
        }
    }

    /**
     * Loads the lock drawable from resources the first time any private-capable row is bound and
     * returns the cached instance afterwards. If ContextCompat returns null the cache stays null,
     * and the next call tries the lookup again.
     */
    private fun getPrivacyDrawable(context: Context): Drawable? {
        // Copied into a local so the null check and the return act on one value.
        val privacyDrawable = privacyDrawable
        return if (privacyDrawable == null) {
            ContextCompat.getDrawable(context, R.drawable.ic_baseline_lock_16).also {
                this.privacyDrawable = it
            }
        } else privacyDrawable
    }

    /**
     * The when covers every ContactInfo subtype with no else branch, so adding a subtype forces an
     * entry here. Singleton subtypes are compared by equality, and data-carrying ones by type
     * check.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            ContactViewModel.ContactInfo.InitialPadding -> VIEW_TYPE_INITIAL_PADDING
            ContactViewModel.ContactInfo.PrivacyHeader -> VIEW_TYPE_PRIVACY_HEADER
            is ContactViewModel.ContactInfo.Phone -> VIEW_TYPE_PHONE
            is ContactViewModel.ContactInfo.Email -> VIEW_TYPE_EMAIL
            is ContactViewModel.ContactInfo.Address -> VIEW_TYPE_ADDRESS
            is ContactViewModel.ContactInfo.LatLngMissing -> VIEW_TYPE_LAT_LNG_MISSING_VIEW
            is ContactViewModel.ContactInfo.LatLngInfo -> VIEW_TYPE_LAT_LNG_VIEW
            is ContactViewModel.ContactInfo.LatLngMap -> VIEW_TYPE_LAT_LNG_MAP_VIEW
            ContactViewModel.ContactInfo.LatLngAdjustButton -> VIEW_TYPE_LAT_LNG_ADJUST_BUTTON_VIEW
            is ContactViewModel.ContactInfo.StringResValue -> VIEW_TYPE_STRING_RES
            is ContactViewModel.ContactInfo.HeaderStringRes -> VIEW_TYPE_LIST_HEADER
            is ContactViewModel.ContactInfo.AssignedLists -> VIEW_TYPE_LIST_VALUES
            ContactViewModel.ContactInfo.Divider -> VIEW_TYPE_DIVIDER
        }
    }

    /**
     * Listeners are wired here rather than in onBindViewHolder, so each holder gets them exactly
     * once. Because the lambdas receive a position and call getItem at click time, a recycled
     * holder always acts on the item it currently shows. An `as?` cast hands the view model null
     * if the item at that position is no longer the expected subtype.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Padding, privacy header, string, header and divider rows get no listeners; they only
            // display content.
            VIEW_TYPE_INITIAL_PADDING -> InitialPaddingViewHolder(parent)
            VIEW_TYPE_PRIVACY_HEADER -> PrivacyHeaderViewHolder(parent)
            VIEW_TYPE_PHONE -> PhoneViewHolder(parent).also { holder: PhoneViewHolder ->
                setupPhoneClickListeners(holder)
            }
            VIEW_TYPE_EMAIL -> EmailViewHolder(parent).also { holder: EmailViewHolder ->
                setupEmailClickListeners(holder)
            }
            VIEW_TYPE_ADDRESS -> AddressViewHolder(parent).also { holder: AddressViewHolder ->
                setupAddressClickListeners(holder)
            }
            // The missing-location row sends its own LatLngMissing item, or null if the cast
            // fails, to the view model when its adjust button is tapped.
            VIEW_TYPE_LAT_LNG_MISSING_VIEW -> LatLngMissingViewHolder(parent).also { holder: LatLngMissingViewHolder ->
                holder.setOnClickListener(holder.binding.adjustHouseholdLocationButton) { position -> viewModel.adjustHouseholdLocationMissingLatLngClicked(getItem(position) as? ContactViewModel.ContactInfo.LatLngMissing) }
            }
            VIEW_TYPE_LAT_LNG_VIEW -> LatLngViewHolder(parent).also { holder: LatLngViewHolder ->
                setupLatLngCLickListeners(holder)
            }
            // Map taps arrive from GoogleMap callbacks rather than a View click, so the holder is
            // handed a lambda, and the position is read from the holder's bindingAdapterPosition
            // at that moment. The adjust button sends the LatLngMap item through the
            // position-based listener.
            VIEW_TYPE_LAT_LNG_MAP_VIEW -> LatLngMapViewHolder(parent).also { holder: LatLngMapViewHolder ->
                holder.onMapClickInternal = { viewModel.mapClicked(getItem(it.bindingAdapterPosition) as? ContactViewModel.ContactInfo.LatLngMap) }
                holder.setOnClickListener(holder.binding.adjustHouseholdLocationButton) { position ->
                    viewModel.adjustHouseholdLocationClicked(
                        getItem(position) as? ContactViewModel.ContactInfo.LatLngMap
                    )
                }
            }
            // This row carries no data, so the adjust request is sent with null instead of an
            // item.
            VIEW_TYPE_LAT_LNG_ADJUST_BUTTON_VIEW -> LatLngAdjustButtonViewHolder(parent).also { holder: LatLngAdjustButtonViewHolder ->
                holder.setOnClickListener { viewModel.adjustHouseholdLocationClicked(null) }
            }
            // No listeners are attached here, so tapping these rows does nothing.
            VIEW_TYPE_STRING_RES -> StringViewHolder(parent)
            VIEW_TYPE_LIST_HEADER -> HeaderViewHolder(parent)
            VIEW_TYPE_LIST_VALUES -> AssignedListsViewHolder(parent).also { holder: AssignedListsViewHolder ->
                holder.setOnClickListener { position -> viewModel.listsClicked(getItem(position) as? ContactViewModel.ContactInfo.AssignedLists) }
            }
            VIEW_TYPE_DIVIDER -> DividerViewHolder(parent)
            else -> throw IllegalArgumentException("Invalid View Type: $viewType")
        }

    /**
     * A tap dials or opens the number through the view model, a long press opens a popup menu, and
     * the separate message icon sends to messageClicked.
     */
    private fun setupPhoneClickListeners(holder: PhoneViewHolder) {
        holder.setOnClickListener { position -> viewModel.phoneNumberClicked(getItem(position) as? ContactViewModel.ContactInfo.Phone) }
        // The first lambda adjusts the menu before it is shown; the second receives the chosen
        // item. Both resolve the item again from the position at that moment.
        holder.setOnMenuLongClickListener(
            holder.itemView,
            R.menu.popup_phone_menu,
            { position, menu ->
                val isPrivate = (getItem(position) as? ContactViewModel.ContactInfo.Phone)?.isPrivate ?: true
                menu.findItem(R.id.menu_copy)?.isVisible = !isPrivate
                menu.findItem(R.id.menu_share)?.isVisible = !isPrivate
            },
            { position, menuItem ->
                viewModel.phoneNumberMenuItemClicked(getItem(position) as? ContactViewModel.ContactInfo.Phone, menuItem)
            }
        )
        holder.setOnClickListener(holder.binding.phoneSendMessage) { position -> viewModel.messageClicked(getItem(position) as? ContactViewModel.ContactInfo.Phone) }
    }

    /**
     * Same pattern as the phone row without a secondary icon. When isPrivate is true, for example,
     * both copy and share are hidden and only the remaining entries of popup_email_menu appear.
     */
    private fun setupEmailClickListeners(holder: EmailViewHolder) {
        holder.setOnClickListener { position -> viewModel.emailClicked(getItem(position) as? ContactViewModel.ContactInfo.Email) }
        holder.setOnMenuLongClickListener(
            holder.itemView,
            R.menu.popup_email_menu,
            { position, menu ->
                val isPrivate = (getItem(position) as? ContactViewModel.ContactInfo.Email)?.isPrivate ?: true
                menu.findItem(R.id.menu_copy)?.isVisible = !isPrivate
                menu.findItem(R.id.menu_share)?.isVisible = !isPrivate
            },
            { position, menuItem ->
                viewModel.emailMenuItemClicked(getItem(position) as? ContactViewModel.ContactInfo.Email, menuItem)
            }
        )
    }

    /**
     * The address row adds a directions icon whose tap goes to navigateClicked, separate from the
     * row tap that goes to addressClicked.
     */
    private fun setupAddressClickListeners(holder: AddressViewHolder) {
        holder.setOnClickListener { position -> viewModel.addressClicked(getItem(position) as? ContactViewModel.ContactInfo.Address) }
        holder.setOnMenuLongClickListener(
            holder.itemView,
            R.menu.popup_address_menu,
            { position, menu ->
                val isPrivate = (getItem(position) as? ContactViewModel.ContactInfo.Address)?.isPrivate ?: true
                menu.findItem(R.id.menu_copy)?.isVisible = !isPrivate
                menu.findItem(R.id.menu_share)?.isVisible = !isPrivate
            },
            { position, menuItem ->
                viewModel.addressMenuItemClicked(getItem(position) as? ContactViewModel.ContactInfo.Address, menuItem)
            }
        )
        holder.setOnClickListener(holder.binding.directionsIconImageView) { position -> viewModel.navigateClicked(getItem(position) as? ContactViewModel.ContactInfo.Address) }
    }

    /**
     * The coordinate menu has only a copy entry, which is hidden for private values or
     * unresolvable rows. The directions icon routes to latLngNavigateClicked.
     */
    private fun setupLatLngCLickListeners(holder: LatLngViewHolder) {
        holder.setOnClickListener { position -> viewModel.latLngClicked(getItem(position) as? ContactViewModel.ContactInfo.LatLngInfo) }
        holder.setOnMenuLongClickListener(
            holder.itemView,
            R.menu.popup_copy_menu,
            { position, menu ->
                val isPrivate = (getItem(position) as? ContactViewModel.ContactInfo.LatLngInfo)?.isPrivate ?: true
                menu.findItem(R.id.menu_copy)?.isVisible = !isPrivate
            },
            { position, menuItem ->
                viewModel.latLngMenuItemClicked(getItem(position) as? ContactViewModel.ContactInfo.LatLngInfo, menuItem)
            }
        )
        holder.setOnClickListener(holder.binding.directionsImageView) { position -> viewModel.latLngNavigateClicked(getItem(position) as? ContactViewModel.ContactInfo.LatLngInfo) }
    }

    /**
     * Holder types are matched instead of view types; holders for rows without data fall through
     * and get no binding. Each bind helper returns early if the cast yields null, which leaves the
     * holder showing whatever it had before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            holder is PhoneViewHolder -> bindPhone(holder, item as? ContactViewModel.ContactInfo.Phone)
            holder is EmailViewHolder -> bindEmail(holder, item as? ContactViewModel.ContactInfo.Email)
            holder is AddressViewHolder -> bindAddress(holder, item as? ContactViewModel.ContactInfo.Address)
            holder is HeaderViewHolder -> bindHeader(holder, item as? ContactViewModel.ContactInfo.HeaderStringRes)
            holder is AssignedListsViewHolder -> bindLists(holder, item as? ContactViewModel.ContactInfo.AssignedLists)
            holder is StringViewHolder -> bindString(holder, item as? ContactViewModel.ContactInfo.StringResValue)
            // LatLngMapViewHolder must be tested before LatLngViewHolder only if one extends the
            // other; as declared they are unrelated, so the order is not significant.
            holder is LatLngMapViewHolder -> bindMap(holder, item as? ContactViewModel.ContactInfo.LatLngMap)
            holder is LatLngViewHolder -> bindLatLng(holder, item as? ContactViewModel.ContactInfo.LatLngInfo)
        }
    }

    /**
     * setPrivate receives the shared lock drawable along with the flag; how it applies the
     * drawable is defined elsewhere.
     */
    private fun bindPhone(holder: PhoneViewHolder, item: ContactViewModel.ContactInfo.Phone?) {
        if (item == null) return
        with(holder.binding.phoneNumber) {
            text = item.number
            setPrivate(item.isPrivate, getPrivacyDrawable(holder.itemView.context))
        }
        holder.binding.phoneNumberLabel.apply {
            text = item.label
            // A label that is null, empty or only spaces is hidden with GONE, so the number row
            // shrinks instead of leaving a blank line.
            isVisible = !item.label.isNullOrBlank()
        }
    }

    private fun bindEmail(holder: EmailViewHolder, item: ContactViewModel.ContactInfo.Email?) {
        if (item == null) return
        with(holder.binding.emailAddressTextView) {
            text = item.email
            setPrivate(item.isPrivate, getPrivacyDrawable(holder.itemView.context))
        }
        holder.binding.emailAddressLabelTextView.apply {
            text = item.label
            isVisible = !item.label.isNullOrBlank()
        }
    }

    private fun bindAddress(holder: AddressViewHolder, item: ContactViewModel.ContactInfo.Address?) {
        if (item == null) return
        with(holder.binding.addressTextView) {
            text = item.address
            setPrivate(item.isPrivate, getPrivacyDrawable(holder.itemView.context))
        }
    }

    private fun bindHeader(holder: HeaderViewHolder, item: ContactViewModel.ContactInfo.HeaderStringRes?) {
        if (item == null) return
        // The header layout is data-bound, so the resolved text goes into the binding variable and
        // not straight into a TextView.
        holder.binding.item = holder.getString(item.stringRes)
    }

    private fun bindString(holder: StringViewHolder, item: ContactViewModel.ContactInfo.StringResValue?) {
        if (item == null) return
        // The resource id is resolved to text by TextView.setText.
        holder.binding.textView.setText(item.stringRes)
    }

    private fun bindLists(holder: AssignedListsViewHolder, item: ContactViewModel.ContactInfo.AssignedLists?) {
        if (item == null) return
        holder.binding.listsTextView.text = item.text
    }

    /**
     * All map work lives in the holder, which has to coordinate with the asynchronous map
     * callback.
     */
    private fun bindMap(holder: LatLngMapViewHolder, item: ContactViewModel.ContactInfo.LatLngMap?) {
        if (item == null) return
        holder.bindView(item)
    }

    private fun bindLatLng(holder: LatLngViewHolder, item: ContactViewModel.ContactInfo.LatLngInfo?) {
        if (item == null) return
        holder.binding.latLngTextView.apply {
            // MapUtil.formatLatLng turns the coordinate into display text.
            text = MapUtil.formatLatLng(item.latLng)
            setPrivate(item.isPrivate, getPrivacyDrawable(holder.itemView.context))
        }
        // isInvisible sets INVISIBLE rather than GONE, so the icon's space is kept and the text
        // stays aligned whether navigation is enabled or not.
        holder.binding.directionsImageView.isInvisible = !item.enableNavigation
    }

    /**
     * Inflated straight from the layout without a binding, because nothing is ever written into
     * this row.
     */
    class InitialPaddingViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.contact_initial_padding))

    class PrivacyHeaderViewHolder(parent: ViewGroup) : ViewBindingViewHolder<ContactPrivacyHeaderBinding>(ContactPrivacyHeaderBinding.inflate(parent.inflater(), parent, false))

    class HeaderViewHolder(parent: ViewGroup) : BindingViewHolder<ListItemDefaultHeaderBinding>(R.layout.list_item_default_header, parent)

    class AssignedListsViewHolder(parent: ViewGroup) : BindingViewHolder<ListItemAssignedCustomListsBinding>(R.layout.list_item_assigned_custom_lists, parent)

    class DividerViewHolder(parent: ViewGroup) : BindingViewHolder<HorizontalSeparatorWithLeftMargin72dpNoPaddingBinding>(R.layout.horizontal_separator_with_left_margin_72dp_no_padding, parent)

    class PhoneViewHolder(parent: ViewGroup) : BindingViewHolder<ItemPhoneNumberBinding>(R.layout.item_phone_number, parent)

    class EmailViewHolder(parent: ViewGroup) : BindingViewHolder<ItemEmailBinding>(R.layout.item_email, parent)

    class AddressViewHolder(parent: ViewGroup) : BindingViewHolder<ItemAddressBinding>(R.layout.item_address, parent)

    class StringViewHolder(parent: ViewGroup) : BindingViewHolder<ItemTextNotClickableBinding>(R.layout.item_text_not_clickable, parent)

    class LatLngViewHolder(parent: ViewGroup) : BindingViewHolder<ItemLatLngBinding>(R.layout.item_lat_lng, parent)

    class LatLngMissingViewHolder(parent: ViewGroup) : BindingViewHolder<ItemLatLngMissingBinding>(R.layout.item_lat_lng_missing, parent)

    class LatLngAdjustButtonViewHolder(parent: ViewGroup) : BindingViewHolder<ItemLatLngAdjustButtonBinding>(R.layout.item_lat_lng_adjust_button, parent)

    /**
     * Holds a lite-mode MapView whose GoogleMap arrives later through onMapReady. Both map and
     * latLngMap are lateinit and are checked with isInitialized before use, so whichever of
     * onMapReady and bindView comes second actually places the camera and marker.
     */
    class LatLngMapViewHolder(parent: ViewGroup) : BindingViewHolder<ItemLatLngMapViewBinding>(R.layout.item_lat_lng_map_view, parent), OnMapReadyCallback {
        private lateinit var map: GoogleMap
        private val mapView: MapView = binding.liteMapView
        private lateinit var latLngMap: ContactViewModel.ContactInfo.LatLngMap
        // Set by the adapter when the holder is created. The empty default means map taps before
        // wiring are ignored.
        var onMapClickInternal: (LatLngMapViewHolder) -> Unit = { }
        // Built from a vector drawable on first use, which is after the map is ready and a
        // location is bound. It is then reused for every marker this holder adds.
        private val pinBitmapDescriptor: BitmapDescriptor by lazy {
            BitmapDescriptorFactory.fromBitmap(MapUtil.getBitmapFromVectorDrawable(itemView.context, R.drawable.ic_map_household_pin_gray))
        }

        // The MapView is created with no saved state and asks for its map immediately, so the map
        // starts loading as soon as the holder exists, before any item is bound.
        init {
            mapView.onCreate(null)
            mapView.getMapAsync(this)
        }

        // MapsInitializer is called before any map or BitmapDescriptorFactory work that follows. A
        // null map is ignored, and the holder then never shows a location.
        override fun onMapReady(googleMap: GoogleMap?) {
            MapsInitializer.initialize(itemView.context)

            googleMap?.let {
                map = it
                map.uiSettings.isMapToolbarEnabled = false
                // Both the map background and the marker report a tap with this holder, and the
                // adapter resolves the item from the holder's current position.
                map.setOnMapClickListener { onMapClickInternal(this@LatLngMapViewHolder) }
                map.setOnMarkerClickListener {
                    onMapClickInternal(this@LatLngMapViewHolder)
                    // Returning false lets the map apply its default marker-click behaviour after
                    // the callback.
                    false
                }
                map.setMapStyle(MapStyleOptions.loadRawResourceStyle(itemView.context, R.raw.maps_style))
                setMapLocation()
            }
        }

        // Stores the item before calling setMapLocation, which depends on it. The scrim and adjust
        // button appear together only when showButton is true.
        fun bindView(latLngMap: ContactViewModel.ContactInfo.LatLngMap) {
            this.latLngMap = latLngMap
            mapView.tag = this
            binding.scrimView.isVisible = this.latLngMap.showButton
            binding.adjustHouseholdLocationButton.isVisible = this.latLngMap.showButton
            setMapLocation()
        }

        // Does nothing until the map exists. The next bindView or onMapReady restores the marker
        // and map type through setMapLocation.
        fun clearView() {
            if (!::map.isInitialized) return
            map.clear()
            map.mapType = GoogleMap.MAP_TYPE_NONE
        }

        private fun setMapLocation() {
            // Skipped until onMapReady has assigned the map; onMapReady calls this again, so a
            // bind that arrives first is not lost. Also skipped until latLngMap is bound; bindView
            // calls this again.
            if (!::map.isInitialized || !::latLngMap.isInitialized) return
            // Zoom level 17 centres closely on the stored coordinate. The marker then uses the
            // gray household pin, and the map type comes from the item.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngMap.latLng, 17f))
            val markerOptions = MarkerOptions()
            map.addMarker(markerOptions.position(latLngMap.latLng).icon(pinBitmapDescriptor))
            map.mapType = latLngMap.mapType.googleValue
        }

    }

    companion object {
        /**
         * Layout resource ids serve as view types, which keeps them unique without a separate
         * numbering scheme, and each id is also the layout its holder inflates.
         */
        private val VIEW_TYPE_INITIAL_PADDING = R.layout.contact_initial_padding
        private val VIEW_TYPE_PRIVACY_HEADER = R.layout.contact_privacy_header
        private val VIEW_TYPE_PHONE = R.layout.item_phone_number
        private val VIEW_TYPE_EMAIL = R.layout.item_email
        private val VIEW_TYPE_ADDRESS = R.layout.item_address
        private val VIEW_TYPE_STRING_RES = R.layout.item_text_not_clickable
        private val VIEW_TYPE_LIST_HEADER = R.layout.list_item_default_header
        private val VIEW_TYPE_LIST_VALUES = R.layout.list_item_assigned_custom_lists
        private val VIEW_TYPE_DIVIDER = R.layout.horizontal_separator_with_left_margin_72dp_no_padding
        private val VIEW_TYPE_LAT_LNG_VIEW = R.layout.item_lat_lng
        private val VIEW_TYPE_LAT_LNG_MISSING_VIEW = R.layout.item_lat_lng_missing
        private val VIEW_TYPE_LAT_LNG_ADJUST_BUTTON_VIEW = R.layout.item_lat_lng_adjust_button
        private val VIEW_TYPE_LAT_LNG_MAP_VIEW = R.layout.item_lat_lng_map_view

        /**
         * Lets ListAdapter diff old and new lists on its own, so only rows that moved or changed
         * are rebound.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ContactViewModel.ContactInfo>() {
            // Identity uses a key per subtype: the number, the email, the address text, the
            // coordinate, the string resource, or both uuids for assigned lists. For example, if a
            // phone keeps its number but its label changes, the row counts as the same item and is
            // rebound in place rather than removed and re-inserted.
            override fun areItemsTheSame(oldItem: ContactViewModel.ContactInfo, newItem: ContactViewModel.ContactInfo) = when (oldItem) {
                ContactViewModel.ContactInfo.InitialPadding -> newItem == ContactViewModel.ContactInfo.InitialPadding
                ContactViewModel.ContactInfo.PrivacyHeader -> newItem == ContactViewModel.ContactInfo.PrivacyHeader
                is ContactViewModel.ContactInfo.Phone -> newItem is ContactViewModel.ContactInfo.Phone &&
                        oldItem.number == newItem.number
                is ContactViewModel.ContactInfo.Email -> newItem is ContactViewModel.ContactInfo.Email &&
                        oldItem.email == newItem.email
                is ContactViewModel.ContactInfo.Address -> newItem is ContactViewModel.ContactInfo.Address &&
                        oldItem.address == newItem.address
                is ContactViewModel.ContactInfo.LatLngMissing -> newItem is ContactViewModel.ContactInfo.LatLngMissing &&
                        oldItem.address == newItem.address
                is ContactViewModel.ContactInfo.LatLngInfo -> newItem is ContactViewModel.ContactInfo.LatLngInfo &&
                        oldItem.latLng == newItem.latLng
                is ContactViewModel.ContactInfo.LatLngMap -> newItem is ContactViewModel.ContactInfo.LatLngMap &&
                        oldItem.latLng == newItem.latLng
                // Singleton rows match only another instance of the same singleton.
                ContactViewModel.ContactInfo.LatLngAdjustButton -> newItem == ContactViewModel.ContactInfo.LatLngAdjustButton
                is ContactViewModel.ContactInfo.StringResValue -> newItem is ContactViewModel.ContactInfo.StringResValue &&
                        oldItem.stringRes == newItem.stringRes
                is ContactViewModel.ContactInfo.HeaderStringRes -> newItem is ContactViewModel.ContactInfo.HeaderStringRes &&
                        oldItem.stringRes == newItem.stringRes
                is ContactViewModel.ContactInfo.AssignedLists -> newItem is ContactViewModel.ContactInfo.AssignedLists &&
                        oldItem.householdUuid == newItem.householdUuid &&
                        oldItem.individualUuid == newItem.individualUuid
                ContactViewModel.ContactInfo.Divider -> newItem == ContactViewModel.ContactInfo.Divider
            }

            // Contents are compared by full equality, so any difference in a field, such as
            // isPrivate or label on an otherwise identical item, triggers a rebind of that row.
            override fun areContentsTheSame(oldItem: ContactViewModel.ContactInfo, newItem: ContactViewModel.ContactInfo) = when (oldItem) {
                ContactViewModel.ContactInfo.InitialPadding -> newItem == ContactViewModel.ContactInfo.InitialPadding
                ContactViewModel.ContactInfo.PrivacyHeader -> newItem == ContactViewModel.ContactInfo.PrivacyHeader
                is ContactViewModel.ContactInfo.Phone -> newItem is ContactViewModel.ContactInfo.Phone &&
                        oldItem == newItem
                is ContactViewModel.ContactInfo.Email -> newItem is ContactViewModel.ContactInfo.Email &&
                        oldItem == newItem
                is ContactViewModel.ContactInfo.Address -> newItem is ContactViewModel.ContactInfo.Address &&
                        oldItem == newItem
                is ContactViewModel.ContactInfo.LatLngMissing -> newItem is ContactViewModel.ContactInfo.LatLngMissing &&
                        oldItem == newItem
                is ContactViewModel.ContactInfo.LatLngInfo -> newItem is ContactViewModel.ContactInfo.LatLngInfo &&
                        oldItem == newItem
                is ContactViewModel.ContactInfo.LatLngMap -> newItem is ContactViewModel.ContactInfo.LatLngMap &&
                        oldItem == newItem
                ContactViewModel.ContactInfo.LatLngAdjustButton -> newItem == ContactViewModel.ContactInfo.LatLngAdjustButton
                is ContactViewModel.ContactInfo.StringResValue -> newItem is ContactViewModel.ContactInfo.StringResValue &&
                        oldItem == newItem
                is ContactViewModel.ContactInfo.HeaderStringRes -> newItem is ContactViewModel.ContactInfo.HeaderStringRes &&
                        oldItem == newItem
                is ContactViewModel.ContactInfo.AssignedLists -> newItem is ContactViewModel.ContactInfo.AssignedLists &&
                        oldItem == newItem
                ContactViewModel.ContactInfo.Divider -> newItem == ContactViewModel.ContactInfo.Divider
            }
        }
    }
}
