/*
 * A cluster of map items from the server, with a centre point, per-layer counts, a sample item
 * list and an extent. It implements MapLocation so clusters and single points can go through the
 * same map code. The id and name come from the first sample item, the type from the layers
 * (MULTIPLE when they disagree), the size from the sum of layer counts and the bounds from the
 * extent.
 */
package org.valnoria.ldstools.api.dto.maps;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import org.valnoria.ldstools.api.maps.MapAddress;
import org.valnoria.ldstools.api.maps.MapItemType;
import org.valnoria.ldstools.api.maps.MapLocation;

/**
 * Class for converting DTO objects to JSON and vice versa.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoMapLocationCluster implements MapLocation {

    /**
     * Extent layout is [south-west lng, south-west lat, north-east lng, north-east lat].
     */
    private static final int EXTENT_ELEMENT_COUNT = 4;
    private double[] coordinates;
    private List<DtoMapLayer> layers;

    /**
     * The declared type is the interface, so Jackson is told to build each entry as a
     * DtoMapClusterItem.
     */
    @JsonDeserialize(contentAs = DtoMapClusterItem.class)
    private List<MapLocation> items;

    private boolean dispersed;
    private double[] extent;

    /**
     * Same [longitude, latitude] reading as DtoMapLocation; fewer than two values gives (0, 0).
     */
    public LatLng getPosition() {
        if ((coordinates != null) && (coordinates.length > 0) && (coordinates.length > 1)) {
            return new LatLng(coordinates[1], coordinates[0]);
        }
        return new LatLng(0.0, 0.0);
    }

    @Override
    public String getMapItemID() {
        return getFirstItemId();
    }

    @Override
    public String getMapFacilityID() {
        return getFirstItemId();
    }

    /**
     * Walks the layers and returns MULTIPLE at the first type that differs from the previous one.
     * Example: layer types A, A give A; A, B give MULTIPLE. An empty layer list leaves oldType
     * null, so it returns null; a missing list gives UNKNOWN.
     */
    @Override
    public MapItemType getMapItemType() {
        if (layers != null) {
            MapItemType oldType = null;
            for (DtoMapLayer layer : layers) {
                MapItemType newType = MapItemType.get(layer.getId());
                if (oldType != null && !oldType.equals(newType)) {
                    return MapItemType.MULTIPLE;
                } else {
                    oldType = newType;
                }
            }
            return oldType;
        } else {
            return MapItemType.UNKNOWN;
        }
    }

    @Override
    public String getMapItemName() {
        return getFirstItemName();
    }

    @Override
    public LatLng getMapItemPosition() {
        return getPosition();
    }

    /**
     * Builds bounds from the four extent values; returns null when the extent is absent or has any
     * other length.
     */
    @Override
    public LatLngBounds getMapItemBounds() {
        if (extent != null && extent.length == EXTENT_ELEMENT_COUNT) {
            LatLng swLatLng = new LatLng(extent[1], extent[0]);
            LatLng neLatLng = new LatLng(extent[3], extent[2]);
            return new LatLngBounds(swLatLng, neLatLng);
        } else {
            return null;
        }
    }

    @Override
    public MapAddress getMapItemAddress() {
        return null;
    }

    @Override
    public String getMapItemPhone() {
        return null;
    }

    /**
     * Passing null to getCount sums every layer.
     */
    @Override
    public int getClusterSize() {
        return getCount(null);
    }

    @Override
    public List<MapLocation> getClusterItems() {
        return getItems();
    }

    @Override
    public boolean isAllClusterItemsInSamePosition() {
        return false;
    }

    /**
     * With a null type every layer's count is added; otherwise only layers whose id equals the
     * type's name count. Example: layers with counts 3 and 2 give 5 for null.
     */
    private int getCount(MapItemType type) {
        int count = 0;
        if (layers != null) {
            for (DtoMapLayer layer : layers) {

                if ((type == null) || (layer.getId().equals(type.getName()))) {
                    count += layer.getCount();
                }
            }
        }
        return count;
    }

    /**
     * Returns an empty string when there are no sample items.
     */
    private String getFirstItemId() {
        return items != null && !items.isEmpty() ? items.get(0).getMapItemID() : "";
    }

    private String getFirstItemName() {
        return items != null && !items.isEmpty() ? items.get(0).getMapItemName() : "";
    }

    /**
     * Returns the id of the first sample item whose type is the given constant, or an empty string
     * when none matches.
     */
    public String getId(MapItemType type) {
        if (items != null) {
            for (MapLocation location : items) {
                if (location.getMapItemType() == type) {
                    return location.getMapItemID();
                }
            }
        }
        return "";
    }

    // For JSON marshalling

    public double[] getCoordinates() {
        return coordinates.clone();
    }

    public void setCoordinates(double[] coordinates) {
        this.coordinates = coordinates.clone();
    }

    public List<DtoMapLayer> getLayers() {
        return layers;
    }

    public void setLayers(List<DtoMapLayer> layers) {
        this.layers = layers;
    }

    public List<MapLocation> getItems() {
        return items;
    }

    public void setItems(List<MapLocation> items) {
        this.items = items;
    }

    public boolean isDispersed() {
        return dispersed;
    }

    public void setDispersed(boolean dispersed) {
        this.dispersed = dispersed;
    }

    public double[] getExtent() {
        return extent.clone();
    }

    public void setExtent(double[] extent) {
        this.extent = extent.clone();
    }
}
