/*
 * Stores the chosen language in the shared selection flow, so anything collecting that flow
 * receives the new value.
 */
package org.valnoria.ldstools.ux.temple.schedule

import kotlinx.coroutines.flow.MutableStateFlow

import org.valnoria.languages.LDSLanguage

class TempleScheduleLanguageSetter(
    private val selectedLanguageFlow: MutableStateFlow<LDSLanguage>,
) {
    operator fun invoke(language: LDSLanguage) {
        selectedLanguageFlow.value = language
    }
}
