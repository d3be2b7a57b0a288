/*
 * Unit record that displays as its name and counts as a stake unit when its id equals its stake
 * id.
 */
package org.valnoria.ldstools.domain.unit;

import java.io.Serializable;

public class Unit extends UnitBaseRecord implements Serializable {
    @Override
    public String toString() {
        return getUnitName();
    }

    public boolean isStakeUnit() {
        return getId() == getLdsStakeId();
    }
}
