/*
 * Groups a titled list of principles with their summary record.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.principle

data class Entry(
    val title: String,
    val principles: List<Principle>,
    val summary: Summary,
)
