/*
 * Returns the current temple data's unit number as the unit to use.
 */
package org.valnoria.ldstools.ux.temple.detail

class TempleDataSelector {
    fun select(unitNumberArg: Int, currentTempleDataUnitNumber: Long): Long = currentTempleDataUnitNumber
}
