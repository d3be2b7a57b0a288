/*
 * A search result on the map. It adds a properties block that supplies the facility id and bounds.
 * For results of type LOCATION it picks a display name from the name or the most specific
 * non-empty part of the address.
 */
package org.valnoria.ldstools.api.dto.maps;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.Serializable;

import org.valnoria.ldstools.api.maps.MapItemType;

/**
 * Class for converting DTO objects to JSON and vice versa.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoMapLocationSearch extends DtoMapLocation implements Serializable {
    private DtoMapPropertiesSearch properties;

    /**
     * For LOCATION results it tries the name, then street, city, county, state and country, and
     * returns the first that is neither null nor empty. Example: an empty name, a null street and
     * the city "Springfield" give "Springfield". The address is read once the name is unusable, so
     * it must be set then. Other types, or all parts empty, fall back to the base name.
     */
    @Override
    public String getMapItemName() {
        if (getMapItemType() == MapItemType.LOCATION) {
            if (isUsableField(getName())) {
                return getName();
            }
            DtoMapAddress address = getAddress();
            if (isUsableField(address.getStreet())) {
                return address.getStreet();
            }
            if (isUsableField(address.getCity())) {
                return address.getCity();
            }
            if (isUsableField(address.getCounty())) {
                return address.getCounty();
            }
            if (isUsableField(address.getState())) {
                return address.getState();
            }
            if (isUsableField(address.getCountry())) {
                return address.getCountry();
            }

        }
        return super.getMapItemName();
    }

    /**
     * Bounds come from the properties extent, and are null when it does not hold four values.
     */
    @Override
    public LatLngBounds getMapItemBounds() {
        return properties.getExtentBounds();
    }

    private boolean isUsableField(String field) {
        return field != null && !field.isEmpty();
    }

    // For JSON object marshalling
    public DtoMapPropertiesSearch getProperties() {
        return properties;
    }

    public void setProperties(DtoMapPropertiesSearch properties) {
        this.properties = properties;
    }

    /**
     * Overrides the base class, which returns the item id, with the facility id from properties.
     */
    @Override
    public String getMapFacilityID() {
        return properties.getFacilityId();
    }
}
