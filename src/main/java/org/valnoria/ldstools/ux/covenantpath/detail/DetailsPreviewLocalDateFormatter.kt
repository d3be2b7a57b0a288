/*
 * Defines a LocalDate formatter that ignores its date and returns the same constant string on
 * every call.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import java.time.LocalDate

private object DetailsPreviewLocalDateFormatter : (date: LocalDate) -> String {
    override fun invoke(date: LocalDate): String = ""
}
