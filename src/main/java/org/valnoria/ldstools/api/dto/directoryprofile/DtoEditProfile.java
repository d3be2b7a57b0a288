/*
 * Holds one household's editable directory profile as read from JSON: a household-level item, a
 * head of household, an optional spouse and a list of other members, each a DtoEditProfileItem.
 * getIndividualProfile looks a person up by individual id, checking the head, then the spouse,
 * then the other members. getHouseholdProfile hands back the household-level item. Unknown JSON
 * properties are ignored, and null fields are left out when written.
 */
package org.valnoria.ldstools.api.dto.directoryprofile;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Class for converting DTO objects to JSON and vice versa.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class DtoEditProfile implements Serializable {

    private String id;
    private DtoEditProfileItem householdInfo;
    private DtoEditProfileItem headOfHousehold;
    private DtoEditProfileItem spouse;
    /**
     * Starts as an empty list, so the lookup loop has nothing to visit when the JSON has no such
     * field and the setter is never called.
     */
    private List<DtoEditProfileItem> otherHouseholdMembers = new ArrayList<>();

    /**
     * Returns the first match in the order head, spouse, other members, or null when no one
     * matches; if id 42 is on both the head and a member, the head is returned. headOfHousehold is
     * read before any null check, so it must be set; spouse may be null.
     */
    public DtoEditProfileItem getIndividualProfile(long individualId) {

            if (headOfHousehold.getIndividualId() == individualId) {
                return headOfHousehold;
            } else if (spouse != null && spouse.getIndividualId() == individualId) {
                return spouse;
            }

            for (DtoEditProfileItem member : otherHouseholdMembers) {
                if (member.getIndividualId() == individualId) {
                    return member;
                }
            }

        return null;
    }

    /**
     * Returns the same object as getHouseholdInfo.
     */
    public DtoEditProfileItem getHouseholdProfile() {
        return householdInfo;
    }

    // For JSON object marshalling
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DtoEditProfileItem getHouseholdInfo() {
        return householdInfo;
    }

    public void setHouseholdInfo(DtoEditProfileItem householdInfo) {
        this.householdInfo = householdInfo;
    }

    public DtoEditProfileItem getHeadOfHousehold() {
        return headOfHousehold;
    }

    public void setHeadOfHousehold(DtoEditProfileItem headOfHousehold) {
        this.headOfHousehold = headOfHousehold;
    }

    public DtoEditProfileItem getSpouse() {
        return spouse;
    }

    public void setSpouse(DtoEditProfileItem spouse) {
        this.spouse = spouse;
    }

    public List<DtoEditProfileItem> getOtherHouseholdMembers() {
        return otherHouseholdMembers;
    }

    public void setOtherHouseholdMembers(List<DtoEditProfileItem> otherHouseholdMembers) {
        this.otherHouseholdMembers = otherHouseholdMembers;
    }
}
