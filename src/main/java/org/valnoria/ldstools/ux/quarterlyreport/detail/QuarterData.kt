/*
 * Actual figure and optional potential figure for one quarter of a report section, with a percent
 * derived from them.
 */
package org.valnoria.ldstools.ux.quarterlyreport.detail

import org.valnoria.ldstools.util.NumberUtil

data class QuarterData(
    val name: String,
    val actual: Int,
    val potential: Int?,
    val quarter: Int,
    val year: Int,
    val sectionName: String,
    val description: String,
) {
    /**
     * Evaluated once when the object is built, and again whenever copy() creates a new instance.
     */
    val percent = NumberUtil.computePercent(actual, potential)
}
