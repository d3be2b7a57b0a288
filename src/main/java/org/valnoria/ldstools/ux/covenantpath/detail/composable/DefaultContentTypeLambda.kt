/*
 * Content type function that returns null for every summary, so all items share one content type.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathSummary

internal object DefaultContentTypeLambda : (DisplayCovenantPathSummary) -> Any? {
    override fun invoke(item: DisplayCovenantPathSummary) = null
}
