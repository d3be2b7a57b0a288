/*
 * Holds two reserved unit numbers: zero as default, minus one meaning none.
 */
package org.valnoria.ldstools.core.data.unit

object UnitNumberConstant {
    val DEFAULT = UnitNumber(0)
    val NO_UNIT = UnitNumber(-1)
}
