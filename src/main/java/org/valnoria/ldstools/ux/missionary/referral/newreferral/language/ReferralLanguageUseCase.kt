/*
 * Builds the state for choosing a referral language from a coroutine scope and an event callback.
 * A refresh trigger produces the languages with a three-letter code, named from string resources,
 * sorted, filtered by the search text and split into groups by header. The list is held in the
 * given scope and starts empty. Callbacks write the search text and selection into their own
 * flows, and navigation is sent as an event.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.language

import android.app.Application
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.languages.LDSLanguage
import org.valnoria.ldstools.ux.missionary.referral.newreferral.ReferralEvent
import org.valnoria.ldstools.ux.missionary.referral.newreferral.SelectLanguageRoute
import org.valnoria.ldstools.ux.missionary.referral.newreferral.language.DisplayLanguage.Header
import org.valnoria.ldstools.ux.missionary.referral.newreferral.language.DisplayLanguage.Language
import org.valnoria.mobile.ext.insertSeparators
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.flow.RefreshFlow

class ReferralLanguageUseCase @Inject constructor(private val application: Application) {
    operator fun invoke(
        coroutineScope: CoroutineScope,
        sendEvent: (event: ReferralEvent) -> Unit,
    ): ReferralLanguageUiState {
        // Each call creates its own refresh trigger and state flows, so separate invocations share
        // no state.
        val refreshFlow = RefreshFlow()

        val selectedLanguageFlow = MutableStateFlow<Language?>(null)
        val searchTextFlow = MutableStateFlow("")

        // Combining with searchTextFlow re-filters the sorted list on every search change without
        // reloading the names. A blank search keeps all languages, and matching is a
        // case-insensitive substring test.
        val languagesFlow = refreshFlow
            .mapLatest { LDSLanguage.entries.filter { it.threeLetterCode.isNotBlank() } }
            .mapLatest { languageList ->
                languageList.map { Language(it, application.getString(it.languageCodeStringRes)) }
                    .sortedBy { it.name }
            }
            .combine(searchTextFlow) { languages, searchText ->
                languages.filter { language ->
                    searchText.isBlank() ||
                            language.name.contains(other = searchText, ignoreCase = true)
                }
            }
            .mapLatest { displayLanguages ->
                // Put a header in front of each run of languages sharing the same header text
                displayLanguages.insertSeparators { language1: Language?, language2: Language? ->
                    when {
                        // No separator is added after the last language.
                        language2 == null -> null
                        language1 == null -> Header(language2.headerText)
                        // For languages with header texts X, X, Y the output is Header X,
                        // language, language, Header Y, language.
                        language1.headerText != language2.headerText -> Header(language2.headerText)
                        else -> null
                    }
                }
            }
            .stateInDefault(coroutineScope, emptyList<DisplayLanguage>())

        // The selection is exposed read-only, so it changes only through onLanguageSelected.
        val selectedLanguage = selectedLanguageFlow.asStateFlow()

        return ReferralLanguageUiState(
            languagesFlow = languagesFlow,
            searchTextFlow = searchTextFlow,
            selectedLanguageFlow = selectedLanguage,
            onLanguageSelected = { selectedLanguageFlow.tryEmit(it) },
            onSearchTextChanged = { searchTextFlow.tryEmit(it) },
            navigateToLanguageSelection = {
                sendEvent(ReferralEvent.Navigate(SelectLanguageRoute.createRoute()))
            },
        )
    }
}
