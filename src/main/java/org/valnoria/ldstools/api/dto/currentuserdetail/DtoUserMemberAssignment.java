/*
 * Holds one member assignment as three numeric ids: organization type, position type and unit
 * number. All three are boxed Longs, so a field missing from the JSON stays null. Only the
 * implicit constructor exists, and Jackson fills the fields through the setters.
 */
package org.valnoria.ldstools.api.dto.currentuserdetail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@SuppressWarnings("WeakerAccess")
@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoUserMemberAssignment {
    private Long organizationTypeId;
    private Long positionTypeId;
    private Long unitNo;

    public Long getPositionTypeId() {
        return positionTypeId;
    }

    public void setPositionTypeId(Long positionTypeId) {
        this.positionTypeId = positionTypeId;
    }

    public Long getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(Long unitNo) {
        this.unitNo = unitNo;
    }

    public Long getOrganizationTypeId() {
        return organizationTypeId;
    }

    public void setOrganizationTypeId(Long organizationTypeId) {
        this.organizationTypeId = organizationTypeId;
    }
}
