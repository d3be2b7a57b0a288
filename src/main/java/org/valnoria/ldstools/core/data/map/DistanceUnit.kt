/*
 * Each conversionFactor is the unit's length in meters, so 3218.68 meters divided by 1609.34 gives
 * 2 MILE.
 */
package org.valnoria.ldstools.core.data.map

enum class DistanceUnit(val conversionFactor: Double) {
    MILE(1.60934e+3),
    METER(1.0),
    KILOMETER(1.0e+3),
}
