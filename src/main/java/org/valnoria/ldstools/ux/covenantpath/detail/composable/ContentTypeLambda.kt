/*
 * Adapts a per-summary content type function to an index-based one by looking up the summary at
 * that index in the list.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathSummary

internal class ContentTypeLambda(
    private val contentType: (DisplayCovenantPathSummary) -> Any?,
    private val items: List<DisplayCovenantPathSummary>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
