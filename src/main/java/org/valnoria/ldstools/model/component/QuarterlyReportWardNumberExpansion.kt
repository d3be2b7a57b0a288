/*
 * Per-unit expansion entry with a unit name, a Float percent and a count.
 */
package org.valnoria.ldstools.model.component

data class QuarterlyReportWardNumberExpansion(
    val unitName: String,
    val percent: Float,
    val actual: Int,
)
