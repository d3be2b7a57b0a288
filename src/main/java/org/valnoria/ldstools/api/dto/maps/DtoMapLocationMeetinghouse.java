/*
 * A meetinghouse map location whose properties list the units assigned to it. Two methods split
 * that list into wards and everything else, keeping the original order. Both read properties and
 * its assigned list, so these must be set.
 */
package org.valnoria.ldstools.api.dto.maps;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Class for converting DTO objects to JSON and vice versa.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoMapLocationMeetinghouse extends DtoMapLocation implements Serializable {

    private DtoMapPropertiesMeetinghouse properties;

    /**
     * Builds a new list on each call, holding only the entries whose assigned type is WARD.
     */
    public List<DtoMapAssignedMeetinghouse> getAssignedWards() {
        List<DtoMapAssignedMeetinghouse> assignedWards = new ArrayList<>();
        List<DtoMapAssignedMeetinghouse> allAssigned = properties.getAssigned();
        for (DtoMapAssignedMeetinghouse assigned : allAssigned) {
            if (assigned.getAssignedType() == MapMeetinghouseAssignedType.WARD) {
                assignedWards.add(assigned);
            }
        }
        return assignedWards;
    }

    /**
     * The complement of getAssignedWards: every entry whose type is not WARD, including one whose
     * type maps to null, so each entry falls into exactly one of the two lists.
     */
    public List<DtoMapAssignedMeetinghouse> getAssignedOther() {
        List<DtoMapAssignedMeetinghouse> assignedOtherItems = new ArrayList<>();
        List<DtoMapAssignedMeetinghouse> allAssigned = properties.getAssigned();
        for (DtoMapAssignedMeetinghouse assigned : allAssigned) {
            if (assigned.getAssignedType() != MapMeetinghouseAssignedType.WARD) {
                assignedOtherItems.add(assigned);
            }
        }
        return assignedOtherItems;
    }

    // For JSON object marshalling
    public DtoMapPropertiesMeetinghouse getProperties() {
        return properties;
    }

    public void setProperties(DtoMapPropertiesMeetinghouse properties) {
        this.properties = properties;
    }

}
