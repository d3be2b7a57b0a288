/*
 * Jackson-bound data object for one ward's map properties, filled from JSON whose keys start with
 * capital letters and read back through plain getters and setters. The extent array is copied on
 * the way in and out, while the assigned list and contact object are handed over by reference.
 */
package org.valnoria.ldstools.api.dto.maps;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Any JSON key not mapped below is skipped rather than failing the whole map response.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoMapPropertiesWard implements Serializable {

    @JsonProperty("FacilityId")
    private String facilityId;

    @JsonProperty("Extent")
    private double[] extent;

    @JsonProperty("Hours")
    private String hours;

    @JsonProperty("Assigned")
    private List<DtoMapAssigned> assigned;

    @JsonProperty("WorshipService")
    private String worshipService;

    @JsonProperty("Contact")
    private DtoMapContact contact;

    public String getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    /**
     * Returns a copy, so a caller editing the array cannot change what this object holds; if no
     * extent was ever set this throws NullPointerException.
     */
    public double[] getExtent() {
        return extent.clone();
    }

    /**
     * Stores a copy of the caller's array, so later edits to that array are not seen here; a null
     * argument throws NullPointerException.
     */
    public void setExtent(double[] extent) {
        this.extent = extent.clone();
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public List<DtoMapAssigned> getAssigned() {
        return assigned;
    }

    public void setAssigned(List<DtoMapAssigned> assigned) {
        this.assigned = assigned;
    }

    public String getWorshipService() {
        return worshipService;
    }

    public void setWorshipService(String worshipService) {
        this.worshipService = worshipService;
    }

    public DtoMapContact getContact() {
        return contact;
    }

    public void setContact(DtoMapContact contact) {
        this.contact = contact;
    }
}
