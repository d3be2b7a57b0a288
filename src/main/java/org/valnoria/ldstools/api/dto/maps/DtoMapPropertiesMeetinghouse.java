/*
 * The properties block of a meetinghouse; it holds the assigned units read from the capitalised
 * "Assigned" JSON key.
 */
package org.valnoria.ldstools.api.dto.maps;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Class for converting DTO objects to JSON and vice versa.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoMapPropertiesMeetinghouse implements Serializable {

    @JsonProperty("Assigned")
    private List<DtoMapAssignedMeetinghouse> assigned;

    public List<DtoMapAssignedMeetinghouse> getAssigned() {
        return assigned;
    }

    public void setAssigned(List<DtoMapAssignedMeetinghouse> assigned) {
        this.assigned = assigned;
    }
}
