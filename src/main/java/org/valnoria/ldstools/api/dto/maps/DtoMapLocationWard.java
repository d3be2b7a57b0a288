/*
 * A ward map location that reads its meeting times, contact and facility id from a properties
 * block; each of those accessors reads properties, so it must be set.
 */
package org.valnoria.ldstools.api.dto.maps;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Class for converting DTO objects to JSON and vice versa.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoMapLocationWard extends DtoMapLocation {
    private DtoMapPropertiesWard properties;

    // For JSON object marshalling
    public DtoMapPropertiesWard getProperties() {
        return properties;
    }

    public void setProperties(DtoMapPropertiesWard properties) {
        this.properties = properties;
    }

    /**
     * Taken from the properties hours field.
     */
    public String getFirstMeetingTime() {
        return properties.getHours();
    }

    public String getSacramentMeetingTime() {
        return properties.getWorshipService();
    }

    public DtoMapContact getContact() {
        return properties.getContact();
    }

    @Override
    public String getMapFacilityID() {
        return properties.getFacilityId();
    }
}
