/*
 * Shows a screen of entries, each listing principles with their checked state, inside the app's
 * drawer scaffold. Content reads the optional name from the model for the app bar subtitle, hands
 * navigation events to the controller and passes the model's uiState to PrincipleList.
 * PrincipleList collects the entries flow and draws one EntryCard per entry. A card expands to
 * list its principles, and tapping one passes that principle to the state's onPrincipleClicked
 * callback. The checkboxes only display principle.checked from the collected data.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.principles

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.theme.AppTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold

object UpdatePrinciplesScreen {

    /**
     * The drawer model is obtained with the store owner returned by requireActivity, so it is not
     * scoped to this destination the way the default hiltViewModel() call for the screen model is.
     */
    @Composable
    fun Content(
        controller: NavController,
        model: UpdatePrinciplesViewModel = hiltViewModel(),
        drawerModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // The name may be null, and a null name is shown as an empty subtitle.
        val name by model.nameFlow.collectAsStateWithLifecycle()

        // Navigation events raised by the model, including navigateUp from the app bar icon, are
        // carried out on this controller.
        HandleNavigation(model, controller)

        NavigationScaffold(
            drawerUiState = drawerModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerModel, controller) },
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.principles_taught),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { NavUpIcon(onClick = model::navigateUp) },
                    subtitle = name ?: "",
                )
            },
        ) { contentPadding ->
            Box(
                modifier = Modifier.padding(contentPadding),
                contentAlignment = Alignment.TopStart,
            ) {
                PrincipleList(state = model.uiState, modifier = Modifier.sizeForLarge())
            }
        }
    }
}

@Composable
internal fun PrincipleList(
    state: UpdatePrinciplesUiState,
    modifier: Modifier,
) {
    // Collection pauses when the lifecycle drops below STARTED, and the last collected list keeps
    // being shown.
    val entries by state.entriesFlow.collectAsStateWithLifecycle()

    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // No key is given, so each card's remembered expanded flag belongs to its position in the
        // list rather than to the entry.
        entries.forEach { entry -> EntryCard(entry, state.onPrincipleClicked) }
    }
}

@Composable
private fun EntryCard(
    entry: Entry,
    onPrincipleClicked: (Principle) -> Unit,
) {
    // The flag starts collapsed and lives only while the card is composed, so leaving the screen
    // collapses every card again.
    var expanded by remember { mutableStateOf(false) }

    // animateContentSize animates the card's height while the principle list below expands or
    // shrinks.
    ElevatedCard(modifier = Modifier
        .padding(horizontal = 8.dp, vertical = 4.dp)
        .animateContentSize()) {
        ListItem(
            headlineContent = { Text(entry.title, style = AppTheme.typography.headlineMedium) },
            modifier = Modifier.clickable { expanded = !expanded }
        )
        // Both summary rows toggle expansion. For an entry with 3 principles, 2 of them checked,
        // the headline formats lesson_taught_count with 2 and 3.
        ListItem(
            headlineContent = { Text(stringResource(R.string.lesson_taught_count, entry.principles.count { it.checked }, entry.principles.size)) },
            modifier = Modifier.clickable { expanded = !expanded },
            supportingContent = {
                Text(entry.principles.joinToString { it.title })
            }
        )

        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(),
            exit = shrinkVertically(),
            label = "Lesson principles visibility"
        ) {
            Column {
                entry.principles.forEach { principle ->
                    ListItem(
                        headlineContent = { Text(principle.title) },
                        modifier = Modifier.clickable { onPrincipleClicked(principle) },
                        leadingContent = { Checkbox(checked = principle.checked, onCheckedChange = null) }
                    )
                }
            }
        }
    }
}
