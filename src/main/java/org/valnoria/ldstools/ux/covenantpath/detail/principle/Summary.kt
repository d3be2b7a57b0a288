/*
 * Holds a summary with an id, total and checked counts, and untyped pairs.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.principle

data class Summary(
    val id: String,
    val total: Int,
    val checked: Int,
    val taught: List<Pair<*, *>>,
)
