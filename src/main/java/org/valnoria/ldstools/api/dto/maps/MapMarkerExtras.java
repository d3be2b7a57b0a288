/*
 * Immutable pair that attaches an id and a location cluster to a map marker.
 */
package org.valnoria.ldstools.api.dto.maps;

public class MapMarkerExtras {
    private String id;
    private DtoMapLocationCluster locationItem;

    /**
     * Both values are fixed at construction, since the class has no setters.
     */
    public MapMarkerExtras(String id, DtoMapLocationCluster locationItem) {
        this.id = id;
        this.locationItem = locationItem;
    }

    public String getId() {
        return id;
    }

    public DtoMapLocationCluster getLocationItem() {
        return locationItem;
    }
}
