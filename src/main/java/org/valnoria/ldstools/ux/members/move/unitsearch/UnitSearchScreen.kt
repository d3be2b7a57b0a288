/*
 * Shows a screen for picking a unit. The search box sends its text to the view model, the list
 * shows the view model's units, and a bar appears while loading. Tapping a row goes to
 * onUnitClicked. When setUnitAndPopFlow then holds a value, HandleEvents puts it in the previous
 * back stack entry's saved state under UnitSearchRoute.Arg.UNIT_INFO, pops this screen and resets
 * the flow. UnitSearch itself takes only flows and callbacks, so the preview can drive it with
 * fixed flows.
 */
package org.valnoria.ldstools.ux.members.move.unitsearch

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.requireActivity
import org.valnoria.ldstools.ui.compose.sizeForLarge
import org.valnoria.ldstools.ui.compose3.nav.NavUpIcon
import org.valnoria.ldstools.ui.compose3.nav.ToolsAppBar
import org.valnoria.ldstools.ux.drawer.DrawerViewModel
import org.valnoria.ldstools.ux.drawer.HandleDrawerNavigation
import org.valnoria.ldstools.ux.drawer.NavigationScaffold
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.dto.DtoUnit
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ui.widget.SearchBox

object UnitSearchScreen {
    @Composable
    fun Content(
        navController: NavController,
        viewModel: UnitSearchViewModel = hiltViewModel(),
        drawerViewModel: DrawerViewModel = hiltViewModel(LocalContext.current.requireActivity()),
    ) {
        // Runs on every recomposition but acts only once setUnitAndPopFlow holds a non-null value.
        HandleEvents(viewModel, navController)

        NavigationScaffold(
            drawerUiState = drawerViewModel.drawerUiState,
            handleDrawerNavigation = { HandleDrawerNavigation(drawerViewModel, navController) },
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolsAppBar(
                    title = stringResource(R.string.select_unit),
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        NavUpIcon(onClick = { navController.navigateUp() })
                    }
                )
            },
        ) { paddingValues ->
            UnitSearch(
                searchTextFlow = viewModel.searchTextFlow,
                onSearchTextChanged = viewModel::onSearchTextChanged,
                unitsFlow = viewModel.unitsFlow,
                onUnitSelected = viewModel::onUnitClicked,
                loadingFlow = viewModel.loadingFlow,
                modifier = Modifier
                    .sizeForLarge()
                    .padding(paddingValues),
            )
        }
    }

    @Composable
    private fun HandleEvents(
        model: UnitSearchViewModel,
        controller: NavController?,
    ) {
        // Hand the selected unit back to the previous screen and close this one
        val unitInfo = model.setUnitAndPopFlow.collectAsState().value
        // With no controller or no value, nothing is handed back and no navigation happens.
        if (controller != null && unitInfo != null) {
            // The value is stored before popping so the screen below can read it on return. If
            // there is no previous entry, the safe calls skip the store but the pop still runs.
            controller.previousBackStackEntry?.savedStateHandle?.set(UnitSearchRoute.Arg.UNIT_INFO, unitInfo)
            controller.popBackStack()
            // If the flow kept this value, the next recomposition would enter this block again and
            // pop a second time.
            model.resetUnitAndPopFlow(unitInfo)
        }
    }
}

@Composable
fun UnitSearch(
    searchTextFlow: StateFlow<String>,
    onSearchTextChanged: (String) -> Unit,
    unitsFlow: StateFlow<List<DtoUnit>>,
    onUnitSelected: (DtoUnit) -> Unit,
    loadingFlow: StateFlow<Boolean>,
    modifier: Modifier = Modifier,
) {
  // Each collected flow triggers a recomposition of this composable when it emits.
  val searchText by searchTextFlow.collectAsState()
  val units by unitsFlow.collectAsState()
  val loading by loadingFlow.collectAsState()

  Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    Box(modifier = Modifier.fillMaxWidth()) {
      SearchBox(
        text = searchText,
        onTextChange = onSearchTextChanged,
        modifier = Modifier.fillMaxWidth(),
        leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
      )
      // Sits inside the Box aligned to its bottom, so the bar overlays the search box's lower
      // edge. The transparent track leaves only the moving indicator visible.
      if (loading) {
        LinearProgressIndicator(
          modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter),
          trackColor = Color.Transparent,
        )
      }
    }
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
      // With empty text there is no free-text row, only the units list.
      if (searchText.isNotEmpty()) {
        // Lets the typed text itself be picked as a unit
        item(key = "SEARCH_TEXT") {
          ListItem(
            headlineContent = { Text(text = searchText) },
            modifier = Modifier.clickable {
              // Builds a unit on the spot with 0L, the typed text, and null or empty values for
              // the rest. Typing "Elm" and tapping this row sends that built unit to
              // onUnitSelected.
              onUnitSelected(DtoUnit(0L, null, searchText, null, null, null, null, emptyList(), null))
            },
          )
        }
      }
      // Rows take their keys from position, because no key is given here. A unit with a null name
      // shows an empty headline.
      items(units) { unit ->
        ListItem(
          headlineContent = { Text(text = unit.name ?: "") },
          supportingContent = if (unit.unitNumber != null) {
            { Text(text = unit.unitNumber?.toString() ?: "") }
          } else {
            // A null slot gives the ListItem no second line, so units without a number get
            // one-line rows. A unit numbered 1234 shows "1234" under its name.
            null
          },
          modifier = Modifier.clickable {
            // Passes the listed unit unchanged, so the view model gets the same object the list
            // holds.
            onUnitSelected(unit)
          },
        )
      }
    }
  }
}

/**
 * Uses empty text, no units and no loading, so the preview shows only the search box, with no
 * free-text row and no bar.
 */
@Preview
@Composable
fun UnitSearchPreview() {
  AppTheme {
    UnitSearch(
      searchTextFlow = MutableStateFlow(""),
      onSearchTextChanged = {},
      unitsFlow = MutableStateFlow(emptyList()),
      onUnitSelected = {},
      loadingFlow = MutableStateFlow(false),
    )
  }
}
