/*
 * Turns households, events, temples, actionable items or a bare name into one serializable map
 * location that also works as a cluster of locations. Each domain constructor copies id, name,
 * type, coordinates and address, then adds the item to its own cluster. A lone item therefore
 * reports size 1 and a zero-size bounding box at its own point. Further items are merged by
 * calling addToCluster, which grows the cached NE/SW corners that both getMapLocationMapItemBounds
 * and the same-position check read. Position and screen position are transient, so the position is
 * rebuilt from the stored lat and lng on first read after deserialization.
 */
package org.valnoria.ldstools.api.maps

import android.graphics.Point

import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import java.io.Serializable

import org.valnoria.ldstools.domain.calendarevent.CalendarEvent
import org.valnoria.ldstools.domain.household.Household
import org.valnoria.ldstools.domain.householdmapitemview.HouseholdMapItemView
import org.valnoria.ldstools.domain.templedetails.TempleDetails
import org.valnoria.ldstools.util.MapUtil

class LDSMapItem : MapLocation, Serializable {

    /**
     * Holds this item itself first, except with the two name-only constructors, followed by any
     * merged items. The list is returned as is, so callers share it and can change it.
     */
    private val clusterItems = ArrayList<MapLocation>()

    /**
     * Set only by the HouseholdMapItemView constructor and dropped on serialization, so it is null
     * for every other item and after a round trip.
     */
    @Transient
    var screenPosition: Point? = null
        private set

    private var id: String
    private var mapItemType: MapItemType
    private var address: MapAddress? = null
    private var name: String
    private var phone: String? = null
    private var lat = 0.0
    private var lng = 0.0

    /**
     * Not serialized; lat and lng carry the coordinates, and getMapLocationMapItemPosition
     * rebuilds this field from them.
     */
    @Transient
    private var position: LatLng? = null
    /**
     * Corners of the cluster's bounding box, kept up to date by addToCluster; all four stay 0.0
     * until the first item is added.
     */
    private var neLat = 0.0
    private var swLat = 0.0
    private var neLng = 0.0
    private var swLng = 0.0

    /**
     * True when the NE-SW corner distance reported by MapUtil.distFromMeters is at most 10 m, so
     * it is always true for a one-item cluster whose corners coincide.
     */
    override val isAllMapLocationClusterItemsInSamePosition: Boolean
        get() = MapUtil.distFromMeters(neLat, neLng, swLat, swLng) <= METERS_APART_SAME_POSITION

    override val mapLocationClusterSize: Int
        get() = clusterItems.size

    override fun getMapLocationClusterItems(): ArrayList<MapLocation> = clusterItems

    /**
     * Always null for these items.
     */
    override fun getMapLocationMapFacilityID(): String? = null

    /**
     * Neither name-only constructor adds itself to the cluster, so its size is 0, its id is "-1"
     * and its bounds stay at 0.0.
     */
    constructor(name: String, latLng: LatLng, mapItemType: MapItemType) {
        this.mapItemType = mapItemType
        this.name = name
        this.lat = latLng.latitude
        this.lng = latLng.longitude
        id = "-1"
    }

    /**
     * No coordinates are set here, so lat and lng stay 0.0 and hasLatLng returns false.
     */
    constructor(name: String, address: String, mapItemType: MapItemType) {
        this.mapItemType = mapItemType
        this.name = name
        this.address = DefaultMapAddress(address, "", "", "", "", "")
        id = "-1"
    }

    constructor(householdMapItemView: HouseholdMapItemView, projection: Projection) {
        id = householdMapItemView.id.toString()
        name = householdMapItemView.coupleName
        mapItemType = MapItemType.HOUSEHOLD
        position = householdMapItemView.mapItemPosition
        // Throws if the view has no mapItemPosition, and the position must be set before
        // addToCluster reads it.
        lat = position!!.latitude
        lng = position!!.longitude
        address = DefaultMapAddress(householdMapItemView.address1, "", "", "", "", "")
        screenPosition = householdMapItemView.getScreenPosition(projection)
        addToCluster(this)
    }

    constructor(household: Household) {
        id = household.id.toString()
        name = household.coupleName
        mapItemType = MapItemType.HOUSEHOLD
        setPosition(LatLng(household.lat, household.lng))
        address = DefaultMapAddress(household.fullAddress, "", "", "", "", "")
        phone = household.phone
        addToCluster(this)
    }

    constructor(actionableItem: ActionableItem) {
        id = actionableItem.actionableItemMappableId
        name = actionableItem.actionableItemDisplayName
        mapItemType = actionableItem.actionableItemMapItemType
        setPosition(LatLng(actionableItem.actionableItemLat, actionableItem.actionableItemLng))
        address = DefaultMapAddress(actionableItem.actionableItemAddress, "", "", "", "", "")
        phone = actionableItem.actionableItemPhone
        addToCluster(this)
    }

    constructor(event: CalendarEvent) {
        id = event.id.toString()
        name = event.name ?: ""
        mapItemType = MapItemType.EVENT
        setPosition(LatLng(event.lat, event.lng))
        address = DefaultMapAddress(event.location, "", "", "", "", "")
        addToCluster(this)
    }

    constructor(templeDetails: TempleDetails) {
        id = templeDetails.id.toString()
        name = templeDetails.name
        mapItemType = MapItemType.TEMPLE
        setPosition(LatLng(templeDetails.lat, templeDetails.lng))
        address = DefaultMapAddress(templeDetails.physicalAddress, "", "", "", "", "")
        phone = templeDetails.officePhone
        addToCluster(this)
    }

    private fun setPosition(position: LatLng) {
        this.position = position
        lat = position.latitude
        lng = position.longitude
    }

    // Adds the item and widens the cluster bounds to include its position
    fun addToCluster(mapItem: LDSMapItem) {
        clusterItems.add(mapItem)
        val position = mapItem.getMapLocationMapItemPosition()
        // The first item pins both corners to its point, and each later item only pushes a corner
        // outward. For example, items at (10, 20) then (12, 18) give SW (10, 18) and NE (12, 20).
        if (clusterItems.size <= 1) {
            neLat = position.latitude
            neLng = position.longitude
            swLat = position.latitude
            swLng = position.longitude
        } else {
            // An else-if is enough here because the NE corner never lies below the SW corner on
            // either axis.
            if (position.latitude > neLat) {
                neLat = position.latitude
            } else if (position.latitude < swLat) {
                swLat = position.latitude
            }

            if (position.longitude > neLng) {
                neLng = position.longitude
            } else if (position.longitude < swLng) {
                swLng = position.longitude
            }
        }
    }

    override fun getMapLocationMapItemID(): String = id

    override fun getMapLocationMapItemType(): MapItemType = mapItemType

    override fun getMapLocationMapItemName(): String = name

    override fun getMapLocationMapItemPosition(): LatLng {
        // Java deserialization leaves the transient field null, so the position is rebuilt from
        // lat and lng and cached.
        if (position == null) {
            this.position = LatLng(lat, lng)
        }
        return position ?: LatLng(lat, lng)
    }

    override fun getMapLocationMapItemBounds(): LatLngBounds {
        return LatLngBounds(
            LatLng(swLat, swLng),
            LatLng(neLat, neLng)
        )
    }

    override fun getMapLocationMapItemAddress(): MapAddress? = address

    override fun getMapLocationMapItemPhone(): String? = phone

    /**
     * A 0.0 on either axis is treated as missing coordinates, which matches the default the
     * address-only constructor leaves.
     */
    fun hasLatLng(): Boolean {
        val pos = getMapLocationMapItemPosition()
        return pos.latitude != 0.0 && pos.longitude != 0.0
    }

    companion object {
        /**
         * As a const in the companion object, it compiles to a static field on LDSMapItem, which
         * is where Java serialization looks for it.
         */
        const val serialVersionUID = 1L
        /**
         * Threshold in meters used by isAllMapLocationClusterItemsInSamePosition.
         */
        const val METERS_APART_SAME_POSITION = 10
    }
}
