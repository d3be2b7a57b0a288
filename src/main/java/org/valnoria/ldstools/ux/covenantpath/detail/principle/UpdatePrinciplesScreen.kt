/*
 * Renders the principles screen: a drawer scaffold with an app bar whose subtitle comes from the
 * view model's name flow, and a scrolling list of cards built from the UI state's entries flow.
 * Each card shows a lesson title, a taught count with one indicator per principle, and a list of
 * switches that expands on demand. Taps on a principle row go back through the state's
 * onPrincipleClicked callback. The card never changes checked values itself, so new values appear
 * only when the entries flow emits again.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.principle

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.ui.requireActivity
import org.valnoria.ldstools.core.ui.sizeForLarge
import org.valnoria.ldstools.ui.nav.HandleNavigation
import org.valnoria.ldstools.core.ui.nav.NavigationScaffold
import org.valnoria.ldstools.core.ui.nav.drawer.DrawerViewModel
import org.valnoria.ldstools.core.ui.widget.appbar.ToolsAppBar
import org.valnoria.ldstools.core.ui.widget.menu.NavUpIcon
import org.valnoria.ldstools.ui.nav.defaultDrawerNavigator
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.compose3.transparentContainerColors
import org.valnoria.ldstools.ux.covenantpath.detail.composable.LessonIndicator

object UpdatePrinciplesScreen {

    /**
     * Both view models come from Hilt by default, but the drawer model is scoped to the hosting
     * activity rather than to this destination.
     */
    @Composable
    fun Content(
        controller: NavController,
        model: UpdatePrinciplesViewModel = hiltViewModel(),
        drawerModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // The name is collected with lifecycle awareness, so collection pauses while the screen is
        // below the started state; a null name shows as an empty subtitle.
        val name by model.nameFlow.collectAsStateWithLifecycle()

        HandleNavigation(model, controller)

        NavigationScaffold(
            state = drawerModel.drawerUiState,
            navigator = defaultDrawerNavigator(controller),
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.principles_taught),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = { NavUpIcon(onClick = model::navUp) },
                    subTitle = name ?: "",
                )
            },
        ) { contentPadding ->
            Box(
                modifier = Modifier.padding(contentPadding),
                contentAlignment = Alignment.TopStart,
            ) {
                // The scaffold's content padding is applied to the box, so the list starts below
                // the top bar.
                PrincipleList(state = model.uiState, modifier = Modifier.sizeForLarge())
            }
        }
    }
}

@Composable
fun PrincipleList(
    state: UpdatePrinciplesUiState,
    modifier: Modifier,
) {
    // Before the use case's first emission the flow holds an empty list, so no cards render.
    val entries by state.entriesFlow.collectAsStateWithLifecycle()
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
    ) {
        // Every entry is composed at once inside one scrolling column; nothing is loaded lazily.
        entries.forEach { entry ->
            EntryCard(entry, state.onPrincipleClicked)
        }
    }
}

@Composable
fun EntryCard(
    entry: Entry,
    onPrincipleClicked: (Principle) -> Unit,
) {
    // Expansion belongs to each card and starts collapsed; because it is held with remember, it is
    // lost when the card leaves composition or on a configuration change.
    var expanded by remember { mutableStateOf(false) }
    ElevatedCard(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .animateContentSize(),
    ) {
        ListItem(
            headlineContent = { Text(entry.title, style = MaterialTheme.typography.headlineMedium) },
            modifier = Modifier.clickable { expanded = !expanded },
            colors = ListItemDefaults.transparentContainerColors(),
        )
        // The count line passes the checked count and the total to the string resource; for
        // example, five principles with two checked give the arguments 2 and 5. Tapping either
        // header row toggles expansion.
        ListItem(
            headlineContent = { Text(stringResource(R.string.lesson_taught_count, entry.principles.count { it.checked }, entry.principles.size)) },
            modifier = Modifier.clickable { expanded = !expanded },
            supportingContent = {
                Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
                    // One indicator per principle, in list order, in a row that scrolls sideways
                    // when it overflows the card.
                    entry.principles.forEach { principle ->
                        LessonIndicator(
                            principle.checked,
                            false,
                            null,
                        )
                    }
                }
            },
            colors = ListItemDefaults.transparentContainerColors(),
        )
        // The detail list slides in and out vertically, while animateContentSize on the card
        // smooths the card's own change in height.
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(),
            exit = shrinkVertically(),
            label = "Lesson principles visibility",
        ) {
            Column {
                // The whole row is toggleable and the switch has no handler, so a tap anywhere on
                // the row reaches onPrincipleClicked once. The switch only mirrors
                // principle.checked until the entries flow delivers the updated value.
                entry.principles.forEach { principle ->
                    ListItem(
                        headlineContent = { Text(principle.title) },
                        modifier = Modifier.toggleable(
                            value = principle.checked,
                            onValueChange = { onPrincipleClicked(principle) },
                        ),
                        trailingContent = {
                            Switch(
                                checked = principle.checked,
                                onCheckedChange = null,
                            )
                        },
                        colors = ListItemDefaults.transparentContainerColors(),
                    )
                }
            }
        }
    }
}
