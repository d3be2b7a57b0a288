/*
 * Turns a per-summary key function into an index-based one for lazy list keys, reading the summary
 * at that index.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathSummary

internal class ItemKeyLambda(
    private val items: List<DisplayCovenantPathSummary>,
    private val key: (DisplayCovenantPathSummary) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
