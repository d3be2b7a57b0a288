/*
 * Groups a child count with column and row span values.
 */
package org.valnoria.ldstools.ux.search.composables

data class GridInfo(
    val numChildren: Int,
    val columnSpan: Int,
    val rowSpan: Int,
)
