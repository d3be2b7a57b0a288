/*
 * Defines a LocalDate formatter that returns one fixed string whatever date it is given.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import java.time.LocalDate

private object DetailsPreviewLocalDateFormatter3 : (date: LocalDate) -> String {
    override fun invoke(date: LocalDate): String = ""
}
