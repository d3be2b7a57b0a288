/*
 * Renders a ReferralLanguageUiState. The search bar reads and writes its text through
 * searchTextFlow and onSearchTextChanged, and the list shows languagesFlow's items, Header and
 * Language mixed, in the order they arrive.
 */
package org.valnoria.ldstools.ux.missionary.referral.newreferral.language

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.search.ToolsSearchBar

/**
 * The language list of a referral: a search field over the languages, grouped under their first
 * letter. Picking a language selects it and goes back to the referral.
 */
@Composable
fun ReferralLanguageScreen(
    uiState: ReferralLanguageUiState,
    navigateUp: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each emission replaces the whole item list below, headers included.
    val languages = uiState.languagesFlow.collectAsStateWithLifecycle().value
    Column(modifier) {
        ToolsSearchBar(
            searchTextFlow = uiState.searchTextFlow,
            onSearchTextChanged = uiState.onSearchTextChanged,
            modifier = Modifier.fillMaxWidth().padding(8.dp),
        )
        LazyColumn {
            // Items are given no key, so rows are tracked by position. Only Language rows are
            // clickable; headers just label the group.
            items(languages) { displayLanguage ->
                when (displayLanguage) {
                    is DisplayLanguage.Header -> TextHeader(displayLanguage.value, Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
                    is DisplayLanguage.Language -> ListItem(
                        headlineContent = { Text(displayLanguage.name) },
                        modifier = Modifier.clickable {
                            // The choice is reported first, then navigateUp leaves this screen, so
                            // the destination below finds the new language already recorded in the
                            // state.
                            uiState.onLanguageSelected(displayLanguage)
                            navigateUp()
                        },
                    )
                }
            }
        }
    }
}
