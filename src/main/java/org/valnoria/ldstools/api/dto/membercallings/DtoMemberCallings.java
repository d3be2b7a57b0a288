/*
 * Top-level JSON response for a unit's callings, carrying unit and organization identifiers plus
 * lists of households and of calling organizations.
 */
package org.valnoria.ldstools.api.dto.membercallings;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoMemberCallings {
    private long unitNo;
    private String orgName;
    private long orgTypeId;
    /**
     * Both lists start empty, so a response missing these keys still returns non-null lists,
     * unless a setter passes null.
     */
    private List<DtoHousehold> households = new ArrayList<>();
    private List<DtoOrganization> callings = new ArrayList<>();

    public long getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(long unitNo) {
        this.unitNo = unitNo;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public long getOrgTypeId() {
        return orgTypeId;
    }

    public void setOrgTypeId(long orgTypeId) {
        this.orgTypeId = orgTypeId;
    }

    public List<DtoHousehold> getHouseholds() {
        return households;
    }

    public void setHouseholds(List<DtoHousehold> households) {
        this.households = households;
    }

    public List<DtoOrganization> getCallings() {
        return callings;
    }

    public void setCallings(List<DtoOrganization> callings) {
        this.callings = callings;
    }
}
