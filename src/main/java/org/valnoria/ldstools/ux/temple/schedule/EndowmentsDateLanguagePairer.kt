/*
 * Combines the current day and the selected language into one pair, with the date first.
 */
package org.valnoria.ldstools.ux.temple.schedule

import java.time.LocalDate

import org.valnoria.languages.LDSLanguage

class EndowmentsDateLanguagePairer {
    suspend operator fun invoke(currentDayFlow: LocalDate, selectedLanguageFlow: LDSLanguage) =
        currentDayFlow to selectedLanguageFlow
}
