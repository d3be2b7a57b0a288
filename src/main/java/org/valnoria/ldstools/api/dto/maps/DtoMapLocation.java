/*
 * A single map point read from JSON and adapted to the MapLocation interface. Coordinates arrive
 * as [longitude, latitude] and are turned into a LatLng. The type string is mapped through
 * MapItemType. The cluster methods describe a lone item with no bounds. Subclasses add typed
 * properties blocks and override the name or facility id.
 */
package org.valnoria.ldstools.api.dto.maps;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nullable;

import org.valnoria.ldstools.api.maps.MapAddress;
import org.valnoria.ldstools.api.maps.MapItemType;
import org.valnoria.ldstools.api.maps.MapLocation;

/**
 * Class for converting DTO objects to JSON and vice versa.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoMapLocation implements MapLocation, Serializable {

    private String id;
    private String name;
    private String type;
    private String phone;
    /**
     * Kept as a private copy; index 0 is longitude and index 1 is latitude, as getPosition reads
     * them.
     */
    @Nullable private Double[] coordinates;

    private DtoMapAddress address;

    /**
     * Needs at least two values; a null or shorter array gives (0, 0). Example: [-111.9, 40.7]
     * becomes LatLng(40.7, -111.9).
     */
    public LatLng getPosition() {
        if (coordinates != null && coordinates.length > 0 && coordinates.length > 1) {
            return new LatLng(coordinates[1], coordinates[0]);
        }
        return new LatLng(0.0, 0.0);
    }

    @Override
    public String getMapItemID() {
        return id;
    }

    /**
     * Here this is the same id as getMapItemID; the search and ward subclasses override it with
     * the facility id from their properties.
     */
    @Override
    public String getMapFacilityID() {
        return id;
    }

    @Override
    public MapItemType getMapItemType() {
        return MapItemType.get(type);
    }

    @Override
    public String getMapItemName() {
        return name;
    }

    @Override
    public LatLng getMapItemPosition() {
        return getPosition();
    }

    /**
     * A single point has no bounds, reports a cluster size of 1 and no item list.
     */
    @Override
    public LatLngBounds getMapItemBounds() {
        return null;
    }

    @Override
    public int getClusterSize() {
        return 1;
    }

    @Override
    public List<MapLocation> getClusterItems() {
        return null;
    }

    @Override
    public boolean isAllClusterItemsInSamePosition() {
        return false;
    }

    @Override
    public MapAddress getMapItemAddress() {
        return address;
    }

    @Override
    public String getMapItemPhone() {
        return getPhone();
    }

    // For JSON object marshalling
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns a copy, so callers cannot change the stored array.
     */
    @Nullable
    public Double[] getCoordinates() {
        return (coordinates != null) ? coordinates.clone() : null ;
    }

    /**
     * Stores a copy, so later changes to the caller's array do not move the point.
     */
    public void setCoordinates(@Nullable Double[] coordinates) {
        if (coordinates != null) {
            this.coordinates = coordinates.clone();
        } else {
            this.coordinates = null;
        }
    }

    public DtoMapAddress getAddress() {
        return address;
    }

    public void setAddress(DtoMapAddress address) {
        this.address = address;
    }
}
