package org.valnoria.ldstools.ui.graph

/**
 * One input entry for a graph: a text label and integer value.
 */
data class GraphDataPoint(
    val label: String,
    val value: Int,
)
