/*
 * Fits a (PartialDate) -> String slot; whether the partial date is complete or not, the date is
 * never read.
 */
package org.valnoria.ldstools.ux.covenantpath.summary

import org.valroro.membertools.shared.sync.data.date.PartialDate

/**
 * A preview formatter for a partial date. It always returns an empty label.
 */
@Suppress("ktlint:standard:filename")
internal object TeachingListPreviewPriesthoodDate : (PartialDate) -> String {
    override fun invoke(
        date: PartialDate,
    ): String {
        return ""
    }
}
