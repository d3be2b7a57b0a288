/*
 * A unit assigned to a meetinghouse, extending DtoMapAssigned with a properties block that carries
 * its worship service time.
 */
package org.valnoria.ldstools.api.dto.maps;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Class for converting DTO objects to JSON and vice versa.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoMapAssignedMeetinghouse extends DtoMapAssigned implements Serializable {

    private DtoMapPropertiesMeetinghouseAssigned properties;


    /**
     * Maps the inherited type string through MapMeetinghouseAssignedType.get.
     */
    public MapMeetinghouseAssignedType getAssignedType() {
        return MapMeetinghouseAssignedType.get(getType());
    }

    /**
     * Gives an empty string when the properties block is absent; otherwise it passes on the stored
     * value as it is.
     */
    public String getWorshipTime()
    {
        return (properties != null) ? properties.getWorshipService() : "";
    }

    // For JSON object marshalling
    public DtoMapPropertiesMeetinghouseAssigned getProperties() {
        return properties;
    }

    public void setProperties(DtoMapPropertiesMeetinghouseAssigned properties) {
        this.properties = properties;
    }

}
