/*
 * Shows a household's tithing declaration as a scrollable list of cards, one per member, each with
 * a person row above two rows of chips. The screen collects entries, initial index, app-bar
 * actions and the current selection from the UI state's flows and passes them down to EntryList.
 * EntryList builds the cards and scrolls to the initial index. Person and Declaration draw the two
 * halves of each card. Clicks are not handled here; they go back through the state's
 * onIndividualClicked callback along with the member's unit number.
 */
package org.valnoria.ldstools.ux.tithing.declaration.detail

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.data.individual.IndividualUuid
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.data.stringId
import org.valnoria.ldstools.core.ui.ext.transparentContainerColors
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ui.compose3.filter.ToolsFilterChip
import org.valnoria.ldstools.core.ui.image.PersonPhoto
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.core.ui.widget.appbar.ToolsAppBar
import org.valnoria.ldstools.core.ui.widget.menu.NavCloseIcon
import org.valnoria.ldstools.ui.compose3.appbar.AppBarMenu

@Composable
fun TithingDeclarationHouseholdDetailScreen(
    state: TithingDeclarationDetailUiState.HouseholdDetailUiState,
    hideTitle: Boolean,
    selectable: Boolean,
    modifier: Modifier,
    navigateUp: () -> Unit,
) {
    // Each flow is collected with the lifecycle, so the screen recomposes whenever the state
    // object emits new entries, actions or a new selection.
    val entries by state.entriesFlow.collectAsStateWithLifecycle()
    val initialIndex by state.initialIndexFlow.collectAsStateWithLifecycle()
    val topBarActions by state.actionsFlow.collectAsStateWithLifecycle()
    val selectedIndividual by state.selectedIndividualFlow.collectAsStateWithLifecycle()
    // With hideTitle set, the app bar still draws but shows the empty-string resource instead of
    // the declaration title.
    val detailTitle = if (hideTitle) stringResource(id = R.string.empty_string) else stringResource(id = R.string.tithing_declaration)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The close icon and the action menu appear only while there are entries, so an empty list
        // shows a bare app bar.
        ToolsAppBar(
            title = detailTitle,
            navigationIcon = { if (entries.isNotEmpty()) NavCloseIcon(onClick = navigateUp) },
            actions = {
                if (entries.isNotEmpty()) {
                    AppBarMenu(topBarActions)
                }
            },
        )

        // This uses plain let, not ?.let, so the list is always drawn; with no selection the id
        // passed on is null and no card is highlighted.
        selectedIndividual?.first.let {
            EntryList(
                entries = entries,
                initialIndex = initialIndex,
                selectable = selectable,
                selectedIndividualId = it,
                getAge = state.getAge,
                onIndividualClicked = state.onIndividualClicked,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

@Composable
fun EntryList(
    entries: List<DisplayDeclarationMemberEntry>,
    initialIndex: Int,
    selectable: Boolean,
    selectedIndividualId: IndividualUuid?,
    getAge: (birthDate: PartialDate?) -> Int?,
    onIndividualClicked: (individualUuid: IndividualUuid, unitNumber: UnitNumber) -> Unit,
    modifier: Modifier,
) {
    // The list state is remembered here so the effect below can scroll the same LazyColumn that is
    // rendered further down.
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Scroll to the initially selected entry
    LaunchedEffect(initialIndex) {
        coroutineScope.launch {
            listState.scrollToItem(initialIndex)
        }
    }

    // An empty entry list replaces the list with a centred "no selection" message.
    if (entries.isEmpty()) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(id = R.string.no_selection))
        }
    } else {
        LazyColumn(
            state = listState,
            modifier = modifier,
        ) {
            // The forEach runs in the LazyColumn builder, so getAge and the selection check run
            // for every entry each time the list content is rebuilt, not only for the visible
            // items.
            entries.forEach { entry ->
                val age = getAge(entry.birthDate)
                // Highlighting needs both the selectable flag and a matching id. A null
                // selectedIndividualId can't equal a member's id, so nothing is highlighted in
                // that case.
                val selected = selectable && entry.memberEntityId == selectedIndividualId
                item {
                    ElevatedCard(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
                        Person(
                            displayName = entry.displayName,
                            age = age,
                            sex = entry.sex?.stringId(),
                            photoRef = entry.photoRef,
                            selected = selected,
                            onClick = { onIndividualClicked(entry.memberEntityId, entry.unitNumber) },
                        )

                        Declaration(
                            tithingStatusChips = entry.tithingStatusChips,
                            declaredByChips = entry.declaredByChips,
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun Person(
    displayName: String,
    age: Int?,
    sex: Int?,
    photoRef: Uri?,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // A selected row gets the surfaceVariant container colour, while others stay transparent so
    // the card's own background shows through.
    val colors = if (selected) {
        ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
    } else {
        ListItemDefaults.transparentContainerColors()
    }
    ListItem(
        headlineContent = { Text(displayName) },
        modifier = Modifier.clickable { onClick() },
        supportingContent = {
            if (age != null && sex != null) {
                Text(stringResource(R.string.sex_age_hyphen, stringResource(sex), age))
            } else if (age != null) {
                Text(age.toString())
            } else if (sex != null) {
                Text(stringResource(sex))
            }
        },
        leadingContent = { PersonPhoto(photoRef, Modifier.size(40.dp)) },
        colors = colors,
    )
}

@Composable
fun Declaration(
    tithingStatusChips: List<FilterChipState>,
    declaredByChips: List<FilterChipState>,
) {
    // Headers name the two chip rows of the card.
    TextHeader(stringResource(R.string.tithing_declaration_tithing_status), Modifier)
    // Each chip row sits in its own horizontally scrollable Row with a separate scroll state, so a
    // long list of statuses scrolls sideways without affecting the declared-by row below.
    ListItem(
        headlineContent = {
            Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
                tithingStatusChips.forEach { chip ->
                    ToolsFilterChip(chip)
                }
            }
        },
        colors = ListItemDefaults.transparentContainerColors(),
    )
    TextHeader(stringResource(R.string.tithing_declaration_declared_by), Modifier)
    // The declared-by row uses the same layout as the status row, and an empty chip list leaves
    // just its header with a blank row.
    ListItem(
        headlineContent = {
            Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
                declaredByChips.forEach { chip ->
                    ToolsFilterChip(chip)
                }
            }
        },
        colors = ListItemDefaults.transparentContainerColors(),
    )
}
