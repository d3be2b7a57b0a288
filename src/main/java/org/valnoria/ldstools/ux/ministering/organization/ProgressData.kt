/*
 * Progress figures for one quarter: a percentage plus actual and potential counts.
 */
package org.valnoria.ldstools.ux.ministering.organization

data class ProgressData(
    val quarter: Int,
    val percent: Int,
    val actual: Int,
    val potential: Int,
)
