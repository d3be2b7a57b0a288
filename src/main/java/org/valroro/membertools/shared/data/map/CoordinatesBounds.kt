/*
 * A box given by its north-east and south-west corners.
 */
package org.valroro.membertools.shared.data.map

data class CoordinatesBounds(
    val northEast: Coordinates = Coordinates(),
    val southWest: Coordinates = Coordinates(),
) {
    /**
     * Emits the south-west corner, then the north-east corner, each as longitude then latitude. A
     * south-west corner at latitude 10, longitude 20 and a north-east corner at latitude 30,
     * longitude 40 give "20.0,10.0,40.0,30.0".
     */
    internal fun toQueryString() = "${southWest.longitude},${southWest.latitude}," +
        "${northEast.longitude},${northEast.latitude}"
}
