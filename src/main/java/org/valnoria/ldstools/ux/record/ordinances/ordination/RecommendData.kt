/*
 * Holds a unit name and an interview date, both as plain strings.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination

data class RecommendData(
    val unitName: String,
    val interviewDate: String,
)
