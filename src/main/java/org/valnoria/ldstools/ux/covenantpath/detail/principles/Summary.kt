/*
 * Immutable total and checked counts, plus a list of paired taught flags.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.principles

import kotlin.Pair

data class Summary(
    val id: String,
    val total: Int,
    val checked: Int,
    val taught: List<Pair<Boolean, Boolean>>,
)
