/*
 * The properties block of a search result: match type, facility id and extent, each read from a
 * capitalised JSON key. getExtentBounds turns the four-value extent into LatLngBounds for the
 * search location's map bounds.
 */
package org.valnoria.ldstools.api.dto.maps;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.Serializable;

/**
 * Class for converting DTO objects to JSON and vice versa.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoMapPropertiesSearch implements Serializable {
    /**
     * Extent layout is [south-west lng, south-west lat, north-east lng, north-east lat].
     */
    private static final int EXTENT_ELEMENT_COUNT = 4;

    @JsonProperty("MatchType")  private String matchType;
    @JsonProperty("FacilityId") private String facilityId;
    @JsonProperty("Extent")     private double[] extent;

    /**
     * Example: [-112, 40, -111, 41] gives south-west (40, -112) and north-east (41, -111). It
     * returns null when the extent is absent or not exactly four values.
     */
    public LatLngBounds getExtentBounds() {
        if (extent != null && extent.length == EXTENT_ELEMENT_COUNT) {
            LatLng swLatLng = new LatLng(extent[1], extent[0]);
            LatLng neLatLng = new LatLng(extent[3], extent[2]);
            return new LatLngBounds(swLatLng, neLatLng);
        }
        return null;
    }

    // For JSON object marshalling
    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    /**
     * Get and set work on copies of the extent array.
     */
    public double[] getExtent() {
        return extent.clone();
    }

    public void setExtent(double[] extent) {
        this.extent = extent.clone();
    }
}
