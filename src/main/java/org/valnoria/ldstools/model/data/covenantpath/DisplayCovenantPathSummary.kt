/*
 * Pairs a covenant-path summary with an untyped thumbnail for display.
 */
package org.valnoria.ldstools.model.data.covenantpath

data class DisplayCovenantPathSummary(
    val summary: CovenantPathSummary,
    val thumbnail: Any?
)
