/*
 * Models a unit and, through localUnits, the units nested under it, forming a tree that Jackson
 * builds recursively from JSON. Each element of localUnits is itself a DtoUnitHierarchy with its
 * own localUnits. Every field is a boxed type or a list, so a property missing from the JSON stays
 * null instead of defaulting to false or 0. Unknown properties are ignored.
 */
package org.valnoria.ldstools.api.dto.currentuserdetail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@SuppressWarnings("WeakerAccess")
@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoUnitHierarchy {
    /**
     * The three Boolean flags may be null, so code should test them with Boolean.TRUE.equals or a
     * null check; unboxing a null flag in a condition throws NullPointerException.
     */
    private Boolean hasCallingInUnit;
    private Boolean hasUnitAdminRights;
    private Boolean hasUnitPhotoAdminRights;
    /**
     * This list is null when the JSON omits it, so a traversal of the tree must treat null like an
     * empty list.
     */
    private List<DtoUnitHierarchy> localUnits;
    private Integer orgTypeId;
    private String unitName;
    /**
     * Boxed Long: compare with equals, not ==, because == on Long compares references for most
     * values.
     */
    private Long unitNo;

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public Long getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(Long unitNo) {
        this.unitNo = unitNo;
    }

    public Integer getOrgTypeId() {
        return orgTypeId;
    }

    public void setOrgTypeId(Integer orgTypeId) {
        this.orgTypeId = orgTypeId;
    }

    public Boolean getHasUnitAdminRights() {
        return hasUnitAdminRights;
    }

    public void setHasUnitAdminRights(Boolean hasUnitAdminRights) {
        this.hasUnitAdminRights = hasUnitAdminRights;
    }

    public Boolean getHasUnitPhotoAdminRights() {
        return hasUnitPhotoAdminRights;
    }

    public void setHasUnitPhotoAdminRights(Boolean hasUnitPhotoAdminRights) {
        this.hasUnitPhotoAdminRights = hasUnitPhotoAdminRights;
    }

    public Boolean getHasCallingInUnit() {
        return hasCallingInUnit;
    }

    public void setHasCallingInUnit(Boolean hasCallingInUnit) {
        this.hasCallingInUnit = hasCallingInUnit;
    }

    public List<DtoUnitHierarchy> getLocalUnits() {
        return localUnits;
    }

    public void setLocalUnits(List<DtoUnitHierarchy> localUnits) {
        this.localUnits = localUnits;
    }
}
