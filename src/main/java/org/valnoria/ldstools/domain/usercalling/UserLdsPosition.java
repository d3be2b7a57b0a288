/*
 * Holds one row of a four-column custom query: a position type id, a unit type, a unit id and a
 * stake unit id. setRowData fills the fields by column position, casting each value to the type
 * getColumnTypes declares for that position.
 */
package org.valnoria.ldstools.domain.usercalling;

import org.dbtools.android.domain.CustomQueryRecord;
import org.valnoria.ldstools.domain.unit.UnitBaseRecord;

public class UserLdsPosition implements CustomQueryRecord {
    private int positionTypeId;
    private UnitBaseRecord.UnitType unitType;
    private long unitId;
    private long stakeUnitId;

    @Override
    public void setRowData(Object[] rowData) {
        for(int i=0; i<rowData.length; i++) {
            switch (i) {
                case 0:
                    positionTypeId = (int)rowData[i];
                    break;
                case 1:
                    // Column 1 holds an ordinal into UnitType.values(), so reordering the enum
                    // constants changes which type a stored number means. An out-of-range number
                    // throws.
                    unitType = UnitBaseRecord.UnitType.values()[(int)rowData[i]];
                    break;
                case 2:
                    unitId = (long)rowData[i];
                    break;
                case 3:
                    stakeUnitId = (long)rowData[i];
                    break;
                default:
                    // A row wider than four columns is rejected. A shorter row leaves the
                    // remaining fields at their defaults.
                    throw new IllegalStateException("Unexpected column index [" + i + "]");
            }
        }
    }

    @Override
    public Class[] getColumnTypes() {
        // These types must match setRowData position by position. Index 1 is int because the unit
        // type is read as an ordinal.
        return new Class[] {int.class, int.class, long.class, long.class};
    }

    public int getPositionTypeId() {
        return positionTypeId;
    }

    public UnitBaseRecord.UnitType getUnitType() {
        return unitType;
    }

    public long getUnitId() {
        return unitId;
    }

    public long getStakeUnitId() {
        return stakeUnitId;
    }
}
