/*
 * Fits the (CovenantPathSummary?) -> Unit card click slot; the empty body treats null and a
 * summary alike.
 */
package org.valnoria.ldstools.ux.covenantpath.summary

import org.valnoria.ldstools.model.data.covenantpath.CovenantPathSummary

/**
 * A no-op summary handler for previews. It accepts null as well as a summary.
 */
@Suppress("ktlint:standard:filename")
internal object TeachingListPreviewCardClicked : (CovenantPathSummary?) -> Unit {
    override fun invoke(
        summary: CovenantPathSummary?,
    ) {
    }
}
