/*
 * Holds a user record read from JSON: an individual id, a home unit number, a list of
 * DtoUnitHierarchy trees and a list of DtoUserMemberAssignment entries. All fields are boxed
 * numbers or lists, so any property missing from the JSON stays null and must be checked before
 * use.
 */
package org.valnoria.ldstools.api.dto.currentuserdetail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@SuppressWarnings("WeakerAccess")
@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoUserDetail {
    private Long individualId;
    private Long homeUnitNbr;
    /**
     * Each element is the root of a unit tree whose children sit in its localUnits.
     */
    private List<DtoUnitHierarchy> units;
    private List<DtoUserMemberAssignment> memberAssignments;

    public Long getIndividualId() {
        return individualId;
    }

    public void setIndividualId(Long individualId) {
        this.individualId = individualId;
    }

    public Long getHomeUnitNbr() {
        return homeUnitNbr;
    }

    public void setHomeUnitNbr(Long homeUnitNbr) {
        this.homeUnitNbr = homeUnitNbr;
    }

    public List<DtoUnitHierarchy> getUnits() {
        return units;
    }

    public void setUnits(List<DtoUnitHierarchy> units) {
        this.units = units;
    }

    public List<DtoUserMemberAssignment> getMemberAssignments() {
        return memberAssignments;
    }

    public void setMemberAssignments(List<DtoUserMemberAssignment> memberAssignments) {
        this.memberAssignments = memberAssignments;
    }
}
