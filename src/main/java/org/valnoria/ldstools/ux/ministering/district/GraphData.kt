/*
 * Holds four integer figures; no relation among them is enforced here.
 */
package org.valnoria.ldstools.ux.ministering.district

data class GraphData(
    val percent: Int,
    val quarter: Int,
    val actual: Int,
    val potential: Int
)
