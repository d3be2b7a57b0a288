/*
 * Groups a title, its list of principles and a summary record.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.principles

data class Entry(
    val title: String,
    val principles: List<Principle>,
    val summary: Summary,
)
