/*
 * Bundles StateFlows for the language list, the search text and the current selection with
 * callbacks that report a selection, a search-text change or a request to open language selection.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.language

import kotlinx.coroutines.flow.StateFlow

data class ReferralLanguageUiState(
    val languagesFlow: StateFlow<List<DisplayLanguage>>,
    val searchTextFlow: StateFlow<String>,
    val selectedLanguageFlow: StateFlow<DisplayLanguage.Language?>,
    val onLanguageSelected: (DisplayLanguage.Language) -> Unit,
    val onSearchTextChanged: (String) -> Unit,
    val navigateToLanguageSelection: () -> Unit,
)
