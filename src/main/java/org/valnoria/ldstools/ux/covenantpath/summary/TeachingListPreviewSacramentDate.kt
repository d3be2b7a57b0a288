/*
 * Fits a (LocalDate) -> String slot; the date is never read, so output never varies.
 */
package org.valnoria.ldstools.ux.covenantpath.summary

import java.time.LocalDate

/**
 * A preview date formatter. It always returns an empty label.
 */
@Suppress("ktlint:standard:filename")
internal object TeachingListPreviewSacramentDate : (LocalDate) -> String {
    override fun invoke(
        date: LocalDate,
    ): String {
        return ""
    }
}
