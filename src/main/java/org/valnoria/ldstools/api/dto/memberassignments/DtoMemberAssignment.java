/*
 * Holds one member assignment from JSON as a position type id and a unit number.
 */
package org.valnoria.ldstools.api.dto.memberassignments;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unmapped JSON fields are ignored, so only these two numbers are read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoMemberAssignment {
    private long positionTypeId;
    private long unitNbr;

    public long getPositionTypeId() {
        return positionTypeId;
    }
    public void setPositionTypeId(long positionTypeId) {
        this.positionTypeId = positionTypeId;
    }
    public long getUnitNbr() {
        return unitNbr;
    }
    public void setUnitNbr(long unitNbr) {
        this.unitNbr = unitNbr;
    }
}
