/*
 * The properties block of a unit assigned to a meetinghouse; it holds the worship service time
 * read from the "WorshipService" JSON key.
 */
package org.valnoria.ldstools.api.dto.maps;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Class for converting DTO objects to JSON and vice versa.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoMapPropertiesMeetinghouseAssigned implements Serializable {
    @JsonProperty("WorshipService")
    private String worshipService;

    public String getWorshipService() {
        return worshipService;
    }

    public void setWorshipService(String worshipService) {
        this.worshipService = worshipService;
    }
}
