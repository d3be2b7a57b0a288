/*
 * Builds the contact screen for a household, or for one individual in it, as an ordered list of
 * rows, and turns row taps into one-shot events. Repository flows for the household, the optional
 * individual, that individual's list names and the proxy flag are combined into ListData. That
 * data is cached in listData and expanded by buildList into phone, email, address, coordinate and
 * list rows. The location-adjust path stores the last map selection in latLngData. Saving uses the
 * household from listData and the coordinates that buildList recorded in currentLatLng, so a save
 * relies on the list having been built first.
 */
package org.valnoria.ldstools.ux.contact

import android.app.Application
import android.view.MenuItem
import androidx.annotation.StringRes
import androidx.hilt.Assisted
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.data.PrivacyLevel
import org.valnoria.ldstools.model.db.member.household.Household
import org.valnoria.ldstools.model.db.member.individual.Individual
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.household.HouseholdRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.list.ListRepository
import org.valnoria.ldstools.model.webservice.tools.dto.map.DtoLocation
import org.valnoria.ldstools.prefs.MapTypePref
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.ui.ext.StringBuilderExt
import org.valnoria.ldstools.util.MapUtil
import org.valnoria.ldstools.util.ext.add
import org.valnoria.ldstools.ux.map.droppin.MapsLatLng
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.delegate.savedState
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.network.connectionInfoFlow
import timber.log.Timber

class ContactViewModel(
    private val individualRepository: IndividualRepository,
    private val householdRepository: HouseholdRepository,
    private val listRepository: ListRepository,
    private val application: Application,
    private val prefs: Prefs,
    private val userPrefs: UserPrefs,
    private val networkUtil: NetworkUtil,
    private val mapUtil: MapUtil,
    private val analytics: Analytics,
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Household coordinates as seen by the latest buildList run, or null when either lat or lng is
     * missing. saveNewLatLng passes this as the previous value, so it reflects what was last
     * rendered, not a fresh database read.
     */
    private var currentLatLng: Pair<Double, Double>? = null

    /**
     * Last location chosen on the map screen, set by userSelectedLocationFromMap.
     * adjustHouseholdLocationClicked reopens the map with it when it holds coordinates.
     */
    private var latLngData: LatLngData? = null
    /**
     * Latest combined data from getListFlow. It is written before nulls are filtered out, so it
     * becomes null when an individual was requested but not found. saveNewLatLng and both adjust
     * handlers read the household from it.
     */
    private var listData: ListData? = null

    /**
     * Every click handler reports through this channel. The UI consumes eventChannel and performs
     * the actual call, email, navigation or map action.
     */
    private val _eventChannel: ViewModelChannel<Event> = ViewModelChannel(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * Required key that feeds every repository query in getListFlow and scopes the individual
     * lookup.
     */
    private val householdUuid by savedStateHandle.requireSavedState<String>("householdUuid")
    /**
     * Optional key. When null, the screen shows household contacts only, with no individual rows
     * and no lists section.
     */
    private val individualUuid by savedStateHandle.savedState<String?>("individualUuid")

    /**
     * Resolved on first use and shared as the label of both household phone and household email
     * rows.
     */
    private val householdLabel: String by lazy { application.getString(R.string.household) }

    /**
     * combine emits only after each of the four sources has emitted once. When individualUuid is
     * null, flowOf(null) and flowOf(emptyList()) each supply one value, so the household and proxy
     * flows alone drive later emissions.
     */
    private fun getListFlow(): Flow<ListData> = combine(
        householdRepository.findByUuidFlow(householdUuid),

        individualUuid?.let { uuid -> individualRepository.findByUuidFlow(uuid, householdUuid) } ?: flowOf(null),

        individualUuid?.let { uuid -> listRepository.findListNameByIndividualUuidFlow(uuid) } ?: flowOf(emptyList()),

        householdRepository.isHouseholdProxyFlow(householdUuid),
    ) { household, individual, listNames, isHouseholdProxy ->

        // Don't render if it is an individual and we don't have one
        if (!individualUuid.isNullOrBlank() && individual == null) return@combine null

        // For a proxy household, moving the pin needs both the user's proxy-edit preference and
        // the household's editCoordinates flag; otherwise editCoordinates alone decides. A null
        // proxy flag takes the non-proxy branch, and a null household gives false either way.
        val canMoveHouseholdLatLng =
            if (isHouseholdProxy == true) {
                userPrefs.getProxyEdit() && household?.editCoordinates == true
            } else {
                household?.editCoordinates == true
            }

        ListData(
            individual = individual,
            household = household,
            listNames = listNames,
            canMoveHouseholdLatLng = canMoveHouseholdLatLng,
        )
    }.onEach {
        // Runs before filterNotNull, so a null from the missing-individual check above also clears
        // the cached listData.
        listData = it
    }.filterNotNull()
        .flowOn(Dispatchers.IO)

    /**
     * A getter, so every access builds a fresh combined flow with new repository subscriptions.
     * The connection value itself is ignored: each connection change only re-runs buildList, which
     * calls isConnected() to decide whether the map row appears.
     */
    val contactInformationListFlow: Flow<List<ContactInfo>>
        get() = combine(
            getListFlow(),

            networkUtil.connectionInfoFlow(),
        ) { listData, _ ->
            buildList(listData)
        }.flowOn(Dispatchers.IO)

    /**
     * Returns an empty list when the household is missing. Otherwise rows come in this order:
     * privacy header or padding, phones, emails, address and coordinate rows, and for an
     * individual the lists section.
     */
    private fun buildList(listData: ListData): List<ContactInfo> = with(listData) {
        val household = household ?: return emptyList()
        val listNames = listNames.orEmpty()

        val isConnected = networkUtil.isConnected()
        val individualName = individual?.preferredName.orEmpty()
        val householdName = household.displayName

        // Side effect read later by saveNewLatLng. For example, lat 40.1 with lng null stores
        // null, not a partial pair.
        currentLatLng = household.lat?.let { lat -> household.lng?.let { lng -> Pair(lat, lng) } }

        mutableListOf<ContactInfo>().apply {
            // The privacy header replaces the padding row when either the household or the
            // individual is flagged private.
            if (household.isPrivate || individual?.isPrivate == true) {
                add(ContactInfo.PrivacyHeader)
            } else {
                add(ContactInfo.InitialPadding)
            }

            addPhones(
                data = this,
                household = household,
                householdName = householdName,
                individual = individual,
                individualName = individualName,
            )
            addEmails(
                data = this,
                household = household,
                householdName = householdName,
                individual = individual,
                individualName = individualName,
            )
            addAddressAndLocations(
                data = this,
                household = household,
                isConnected = isConnected,
                canMoveHouseholdLatLng = canMoveHouseholdLatLng,
            )

            if (isEmpty()) {
                this.add(ContactInfo.StringResValue(R.string.no_contact_information))
            }

            // The lists section only appears on an individual's screen.
            if (individual != null) {
                addLists(this, listNames, individual)
            }
        }
    }

    /**
     * Adds the individual's number first, then the household number unless it is blank or exactly
     * equal to the individual's. For example, both "555-0100" gives one row. The check is plain
     * string equality, so differently formatted copies of one number both appear.
     */
    private fun addPhones(
        data: MutableList<ContactInfo>,
        household: Household,
        householdName: String,
        individual: Individual?,
        individualName: String,
    ) {
        val householdPhone = household.phone.orEmpty()
        val individualPhone = individual?.phone.orEmpty()

        if (individualPhone.isNotBlank()) {
            // Privacy pairs the household master level with the individual's own phone level. An
            // individual without privacy settings yields null, which isPrivate counts as private.
            data.add(
                ContactInfo.Phone(
                    number = individualPhone,
                    name = individualName,
                    isPrivate = household.privacy.masterPrivacy
                        .isPrivate(individual?.privacy?.phonePrivacy)

                )
            )
        }

        // The household row carries the household label so it can be told apart from the
        // individual's row.
        if (householdPhone.isNotBlank() && householdPhone != individualPhone) {
            data.add(
                ContactInfo.Phone(
                    number = householdPhone,
                    name = householdName,
                    label = householdLabel,
                    isPrivate = household.privacy.masterPrivacy
                        .isPrivate(household.privacy.phonePrivacy)
                )
            )
        }
    }

    /**
     * Same ordering and exact-equality dedupe as addPhones, applied to email addresses.
     */
    private fun addEmails(
        data: MutableList<ContactInfo>,
        household: Household,
        householdName: String,
        individual: Individual?,
        individualName: String,
    ) {
        val householdEmail = household.email.orEmpty()
        val individualEmail = individual?.email.orEmpty()

        if (individualEmail.isNotBlank()) {
            // Uses the imported add extension, passing the row, a Divider and a condition lambda.
            // Here the condition is that the list already holds rows.
            data.add(
                ContactInfo.Email(
                    email = individualEmail,
                    name = individualName,
                    isPrivate = household.privacy.masterPrivacy
                        .isPrivate(individual?.privacy?.emailPrivacy)
                ),
                ContactInfo.Divider,
            ) {
                data.isNotEmpty()
            }
        }

        if (householdEmail.isNotBlank() && householdEmail != individualEmail) {
            data.add(
                ContactInfo.Email(
                    email = householdEmail,
                    name = householdName,
                    label = householdLabel,
                    isPrivate = household.privacy.masterPrivacy
                        .isPrivate(household.privacy.emailPrivacy)
                ),
                ContactInfo.Divider,
            ) {
                data.isNotEmpty()
            }
        }
    }

    /**
     * Returns false only when both the receiver and the argument are STAKE; any other pairing
     * counts as private. For example, master STAKE with a null field level gives true, and master
     * non-STAKE with field STAKE also gives true.
     */
    private fun PrivacyLevel.isPrivate(privacyLevel: PrivacyLevel?): Boolean =
        (this == PrivacyLevel.STAKE && privacyLevel == PrivacyLevel.STAKE).not()

    /**
     * Adds the address row when the address is non-blank, then the coordinate rows from
     * buildLatLngViews.
     */
    private fun addAddressAndLocations(
        data: MutableList<ContactInfo>,
        household: Household,
        isConnected: Boolean,
        canMoveHouseholdLatLng: Boolean,
    ) {
        val householdAddress = household.address.orEmpty()
        val isAddressNotBlank = householdAddress.isNotBlank()

        if (isAddressNotBlank) {
            data.add(
                ContactInfo.Address(
                    household = household,
                    address = householdAddress,
                    name = household.displayName,
                    isPrivate = household.privacy.masterPrivacy
                        .isPrivate(household.privacy.addressPrivacy),
                ),
                ContactInfo.Divider,
            ) {
                // More than one row means something besides the leading header or padding row is
                // already present.
                data.size > 1
            }
        }

        val latLngViews = buildLatLngViews(
            household = household,
            connected = isConnected,
            canMoveHouseholdLatLng = canMoveHouseholdLatLng,
        )

        // Only show divider if we have content above and more things to show
        if (!isAddressNotBlank && latLngViews.isNotEmpty() && data.isNotEmpty()) {
            // This branch only runs when there is no address row; the address row's add call is
            // already given its own Divider.
            data.add(ContactInfo.Divider)
        }

        data.addAll(latLngViews)
    }

    /**
     * Adds a Lists header and one AssignedLists row. The Boolean from the final add is returned,
     * but buildList ignores it.
     */
    private fun addLists(
        data: MutableList<ContactInfo>,
        listNames: List<String>,
        individual: Individual,
    ): Boolean {
        data.add(ContactInfo.HeaderStringRes(R.string.lists))

        return data.add(
            ContactInfo.AssignedLists(
                individualUuid = individual.uuid,
                householdUuid = individual.householdUuid,
                text = when {
                    // Each name is appended through appendWithPrefix with a newline prefix,
                    // producing one text block. With no names, the row shows the localized none
                    // string.
                    listNames.isNotEmpty() -> {
                        buildString {
                            listNames.forEach {
                                StringBuilderExt.appendWithPrefix(this, "\n", it)
                            }
                        }
                    }

                    else -> application.getString(R.string.none)
                }
            )
        )
    }

    /**
     * With no coordinates, it returns a LatLngMissing row only when editing is allowed, and
     * nothing otherwise. With coordinates, it always adds a LatLngInfo row. It then adds a map
     * when online, or an adjust button when offline and editable, or nothing more when offline and
     * not editable.
     */
    private fun buildLatLngViews(
        household: Household,
        connected: Boolean,
        canMoveHouseholdLatLng: Boolean,
    ): List<ContactInfo> {
        val isCoordinatesPrivate = household.privacy.masterPrivacy
            .isPrivate(household.privacy.coordinatesPrivacy)

        return mutableListOf<ContactInfo>().apply {
            // lat and lng are only used in the branch where hasLatLong() is true.
            val lat = household.lat ?: 0.0
            val lng = household.lng ?: 0.0

            if (!household.hasLatLong()) {
                if (canMoveHouseholdLatLng) {
                    add(
                        ContactInfo.LatLngMissing(
                            address = household.address.orEmpty(),
                            isPrivate = isCoordinatesPrivate,
                        )
                    )
                }
            } else {
                val latLng = LatLng(lat, lng)
                // Navigation from the coordinate row is enabled only when the household has no
                // address.
                val showNavigation = household.address.isNullOrBlank()
                add(
                    ContactInfo.LatLngInfo(
                        household = household,
                        latLng = latLng,
                        enableNavigation = showNavigation,
                        isPrivate = isCoordinatesPrivate,
                    )
                )
                if (connected) {
                    // The map uses the map type last stored in prefs, and its move button follows
                    // canMoveHouseholdLatLng.
                    add(
                        ContactInfo.LatLngMap(
                            latLng = latLng,
                            showButton = canMoveHouseholdLatLng,
                            household = household,
                            mapType = prefs.lastMapTypePref,
                            isPrivate = isCoordinatesPrivate,
                        )
                    )
                } else if (canMoveHouseholdLatLng) {
                    add(
                        element = ContactInfo.LatLngAdjustButton
                    )
                }
            }
        }
    }

    /**
     * Each click handler below ignores a null row and otherwise wraps the row in the matching
     * Event.
     */
    fun phoneNumberClicked(phone: ContactInfo.Phone?) {
        phone?.let { _eventChannel.sendAsync(Event.CallPhone(it)) }
    }

    /**
     * Returns false for a null row. Otherwise it returns true unless sendAsync yields null. The
     * email and address menu handlers follow the same pattern.
     */
    fun phoneNumberMenuItemClicked(phone: ContactInfo.Phone?, menuItem: MenuItem): Boolean {
        return phone?.let { _eventChannel.sendAsync(Event.HandlePhoneMenu(it, menuItem)) }?.let { true }
            ?: false
    }

    fun messageClicked(phone: ContactInfo.Phone?) {
        phone?.let { _eventChannel.sendAsync(Event.MessagePhone(it)) }
    }

    fun emailClicked(email: ContactInfo.Email?) {
        email?.let { _eventChannel.sendAsync(Event.SendEmail(it)) }
    }

    fun emailMenuItemClicked(email: ContactInfo.Email?, menuItem: MenuItem): Boolean {
        return email?.let { _eventChannel.sendAsync(Event.HandleEmailMenu(it, menuItem)) }?.let { true } ?: false
    }

    fun addressClicked(householdAddress: ContactInfo.Address?) {
        householdAddress?.let { _eventChannel.sendAsync(Event.ShowAddress(it)) }
    }

    fun addressMenuItemClicked(householdAddress: ContactInfo.Address?, menuItem: MenuItem): Boolean {
        return householdAddress?.let { _eventChannel.sendAsync(Event.HandleAddressMenu(it, menuItem)) }?.let { true }
            ?: false
    }

    /**
     * The coordinate row and the map row both emit ShowLatLng with the household, so tapping
     * either opens the same view.
     */
    fun latLngClicked(householdLatLng: ContactInfo.LatLngInfo?) {
        householdLatLng?.let { _eventChannel.sendAsync(Event.ShowLatLng(it.household)) }
    }

    fun mapClicked(householdLatLngMap: ContactInfo.LatLngMap?) {
        householdLatLngMap?.let { _eventChannel.sendAsync(Event.ShowLatLng(it.household)) }
    }

    /**
     * Only the copy item is handled: the coordinates, formatted by MapUtil.formatLatLng, go out as
     * a clipboard event. Other items and a null row return false.
     */
    fun latLngMenuItemClicked(householdLatLng: ContactInfo.LatLngInfo?, menuItem: MenuItem): Boolean =
        householdLatLng?.let {
            when (menuItem.itemId) {
                R.id.menu_copy -> {
                    _eventChannel.sendAsync(Event.CopyToClipboard(MapUtil.formatLatLng(it.latLng)))
                    true
                }

                else -> false
            }
        } ?: false

    fun latLngNavigateClicked(householdLatLng: ContactInfo.LatLngInfo?) {
        householdLatLng?.let { _eventChannel.sendAsync(Event.NavigateLatLng(it)) }
    }

    fun navigateClicked(householdAddress: ContactInfo.Address?) {
        householdAddress?.let { _eventChannel.sendAsync(Event.NavigateAddress(it)) }
    }

    fun listsClicked(assignedLists: ContactInfo.AssignedLists?) {
        assignedLists?.let { _eventChannel.sendAsync(Event.ShowAssignedLists(it)) }
    }

    /**
     * Runs inside viewModelScope. Online, it looks up the row's address through mapUtil and opens
     * the map at zoom 17 on the result. If nothing is found, the map opens with no selected point,
     * and showBottomSheetOnStart keeps its default of true. Offline, it asks the UI for the device
     * location instead.
     */
    fun adjustHouseholdLocationMissingLatLngClicked(latLngMissing: ContactInfo.LatLngMissing?) {
        latLngMissing?.let {
            viewModelScope.launch {
                Timber.d("adjustHouseholdLocationMissingLatLngClicked")

                if (networkUtil.isConnected()) {
                    val latLng = mapUtil.findLatLngFromAddress(it.address)
                        ?.let { found -> Pair(found.latitude, found.longitude) }
                    val latLngZoomLevel = 17f
                    val latLngData = LatLngData(
                        selectedLatLng = latLng,
                        selectedLocation = null,
                        latLngZoomLevel = latLngZoomLevel,
                        searchValue = null,
                    )
                    // The map title comes from cached listData and is null while that cache is
                    // empty.
                    _eventChannel.sendAsync(Event.AdjustHouseholdOnMap(latLngData, listData?.household?.displayName))
                } else {
                    // No network, get device lat/lng
                    _eventChannel.sendAsync(Event.GetDeviceLatLng)
                }
            }
        }
    }

    /**
     * Online, it reopens the map at the last map selection if that has coordinates. Otherwise it
     * uses the map row's point at zoom 17 with the bottom sheet hidden. Called with no argument
     * and no saved selection, selectedLatLng is null. Offline, it asks the UI for the device
     * location.
     */
    fun adjustHouseholdLocationClicked(householdLatLngMap: ContactInfo.LatLngMap? = null) {
        Timber.d("adjust household clicked")
        if (networkUtil.isConnected()) {
            val latLngData = (latLngData?.takeIf { it.selectedLatLng != null } ?: run {
                val latLng = householdLatLngMap?.latLng?.let { Pair(it.latitude, it.longitude) }
                val latLngZoomLevel = 17f
                LatLngData(
                    selectedLatLng = latLng,
                    selectedLocation = null,
                    latLngZoomLevel = latLngZoomLevel,
                    searchValue = null,
                    showBottomSheetOnStart = false,
                )
            })
            _eventChannel.sendAsync(Event.AdjustHouseholdOnMap(latLngData, listData?.household?.displayName))
        } else {
            // No network, get device lat/lng
            _eventChannel.sendAsync(Event.GetDeviceLatLng)
        }
    }

    /**
     * Records the map screen's result in latLngData even when no point was chosen, so a later
     * adjust click can reuse the zoom and search state. The point is saved only when saveLatLng is
     * true and selectedLatLng is non-null.
     */
    fun userSelectedLocationFromMap(
        saveLatLng: Boolean,
        selectedLocation: DtoLocation?,
        selectedLatLng: MapsLatLng?,
        latLngZoomLevel: Float?,
        searchValue: String?,
    ) {
        val data = LatLngData(
            selectedLatLng = selectedLatLng?.toPair(),
            selectedLocation = selectedLocation,
            latLngZoomLevel = latLngZoomLevel,
            searchValue = searchValue,
        )

        latLngData = data

        if (selectedLatLng != null) {
            if (saveLatLng) {
                saveNewLatLng(selectedLatLng.toPair())
            }
        } else {
            Timber.d("No selected lat/lng")
        }
    }

    /**
     * Handles the result of the offline device-location request. A null result leads to the
     * no-location message; a point leads to a prompt whose confirmation comes back through
     * saveLatLng.
     */
    fun offlineLatLngFound(deviceLatLng: LatLng?) {
        if (deviceLatLng == null) {
            _eventChannel.sendAsync(Event.ShowOfflineNoLatLng)
        } else {
            _eventChannel.sendAsync(Event.ShowOfflineLatLngPrompt(deviceLatLng))
        }
    }

    /**
     * Public entry that converts a map LatLng into the (latitude, longitude) pair that
     * saveNewLatLng expects.
     */
    fun saveLatLng(selectedLatLng: LatLng) {
        saveNewLatLng(Pair(selectedLatLng.latitude, selectedLatLng.longitude))
    }

    /**
     * Does nothing unless listData holds a household. Connectivity is sampled before the update
     * starts, so the message matches the state at save time. The update receives currentLatLng
     * from the last buildList as the previous coordinates.
     */
    private fun saveNewLatLng(newLatLng: Pair<Double, Double>) {
        val isConnected = networkUtil.isConnected()
        listData?.household?.let { household ->

            householdRepository.updateHouseholdLatLngAsync(
                householdUuid = household.uuid,
                newLatLng = newLatLng,
                currentLatLng = currentLatLng,
            )

            // The saved message is sent after a fixed 500 ms delay and does not depend on any
            // result from the repository call. Only offline saves are logged to analytics.
            viewModelScope.launch {

                // Wait briefly before reporting the save result
                delay(500L)

                if (isConnected) {
                    _eventChannel.sendAsync(Event.ShowLatLngOnlineSaved)
                } else {
                    analytics.logEvent("Lat/Long Saved Offline")
                    _eventChannel.sendAsync(Event.ShowLatLngOfflineSaved)
                }
            }
        }
    }

    /**
     * Map-screen state carried by AdjustHouseholdOnMap, with selectedLatLng as a (latitude,
     * longitude) pair. showBottomSheetOnStart defaults to true and is set to false only when
     * adjustHouseholdLocationClicked builds fresh data.
     */
    data class LatLngData(
        val selectedLatLng: Pair<Double, Double>?,
        val selectedLocation: DtoLocation? = null,
        val latLngZoomLevel: Float? = null,
        val searchValue: String? = null,
        val showBottomSheetOnStart: Boolean = true,
    )

    /**
     * One-shot UI commands sent through eventChannel. Menu events carry the MenuItem for the UI to
     * dispatch, while the object cases carry no data.
     */
    sealed class Event {
        class CallPhone(val phone: ContactInfo.Phone) : Event()
        class HandlePhoneMenu(val phone: ContactInfo.Phone, val menuItem: MenuItem) : Event()
        class MessagePhone(val phone: ContactInfo.Phone) : Event()
        class SendEmail(val email: ContactInfo.Email) : Event()
        class HandleEmailMenu(val email: ContactInfo.Email, val menuItem: MenuItem) : Event()
        class ShowAddress(val address: ContactInfo.Address) : Event()
        class HandleAddressMenu(val address: ContactInfo.Address, val menuItem: MenuItem) : Event()
        class NavigateAddress(val address: ContactInfo.Address) : Event()
        class ShowLatLng(val household: Household) : Event()
        class NavigateLatLng(val latLng: ContactInfo.LatLngInfo) : Event()
        class CopyToClipboard(val value: String) : Event()
        class AdjustHouseholdOnMap(val latLng: LatLngData, val householdName: String?) : Event()
        class ShowAssignedLists(val lists: ContactInfo.AssignedLists) : Event()
        class ShowOfflineLatLngPrompt(val latLng: LatLng) : Event()
        object ShowOfflineNoLatLng : Event()
        object GetDeviceLatLng : Event()
        object ShowLatLngOnlineSaved : Event()
        object ShowLatLngOfflineSaved : Event()
    }

    /**
     * Rows of the contact list, in the order buildList adds them. Phone, email, address and
     * coordinate rows carry an isPrivate flag computed by the isPrivate extension.
     */
    sealed class ContactInfo {
        object InitialPadding : ContactInfo()
        object PrivacyHeader : ContactInfo()
        data class Phone(
            val number: CharSequence,
            val name: CharSequence = "",
            val label: String? = null,
            val isPrivate: Boolean,
        ) : ContactInfo()

        data class Email(
            val email: CharSequence,
            val name: CharSequence = "",
            val label: CharSequence? = null,
            val isPrivate: Boolean,
        ) : ContactInfo()

        data class Address(
            val household: Household,
            val address: String,
            val name: CharSequence = "",
            val isPrivate: Boolean,
        ) : ContactInfo()

        /**
         * Keeps the household address so adjustHouseholdLocationMissingLatLngClicked can look it
         * up when opening the map.
         */
        data class LatLngMissing(
            val address: String,
            val isPrivate: Boolean,
        ) : ContactInfo()

        data class LatLngInfo(
            val household: Household,
            val latLng: LatLng,
            val enableNavigation: Boolean,
            val isPrivate: Boolean,
        ) : ContactInfo()

        /**
         * Carries the household so mapClicked can emit ShowLatLng for it.
         */
        data class LatLngMap(
            val latLng: LatLng,
            val showButton: Boolean,
            val household: Household,
            val mapType: MapTypePref,
            val isPrivate: Boolean,
        ) : ContactInfo()

        object LatLngAdjustButton : ContactInfo()
        data class StringResValue(@StringRes val stringRes: Int) : ContactInfo()
        data class HeaderStringRes(@StringRes val stringRes: Int) : ContactInfo()

        /**
         * Carries both uuids so ShowAssignedLists can identify the individual and household.
         */
        data class AssignedLists(
            val individualUuid: String,
            val householdUuid: String,
            val text: CharSequence,
        ) : ContactInfo()

        object Divider : ContactInfo()
    }

    /**
     * Snapshot emitted by getListFlow. A null household makes buildList return no rows, and a null
     * listNames is treated as empty.
     */
    data class ListData(
        val individual: Individual?,
        val household: Household?,
        val listNames: List<String>?,
        val canMoveHouseholdLatLng: Boolean,
    )
}
