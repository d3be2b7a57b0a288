/*
 * Pairs the list of temple closures with the handler called when one is tapped.
 */
package org.valnoria.ldstools.ux.temple.detail

data class Closures(
    val closures: List<TempleDetailClosure>,
    val onClosureClick: (TempleDetailClosure) -> Unit
)
