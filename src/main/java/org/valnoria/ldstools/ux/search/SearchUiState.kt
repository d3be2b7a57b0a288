/*
 * Bundles everything the search screen reads and does. It holds the flows the screen collects for
 * the search text, tiles and three result lists, and the callbacks it calls for typing, person
 * clicks, calling clicks and show-more taps, so the composables never touch a view model.
 */
package org.valnoria.ldstools.ux.search

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.repo.member.individual.DisplayCallingSearchIndividual
import org.valnoria.ldstools.repo.member.individual.DisplayCallingSearchIndividualPhoto
import org.valnoria.ldstools.ux.directory.list.DirectoryUiModel
import org.valnoria.ldstools.ux.home.tile.DisplayTile

data class SearchUiState(
    val searchTextFlow: StateFlow<String>,
    val tilesFlow: StateFlow<List<DisplayTile>>,
    val onSearchTextChanged: (String) -> Unit,
    val directoryIndividualsFlow: StateFlow<List<DirectoryUiModel>>,
    val returnedMissionariesFlow: StateFlow<List<DirectoryUiModel>>,
    val callingsFlow: StateFlow<List<DisplayCallingSearchIndividualPhoto>>,
    val onIndividualClicked: (DirectoryUiModel.Person) -> Unit,
    val onCallingIndividualClicked: (DisplayCallingSearchIndividual) -> Unit,
    val onShowMoreClicked: (showMoreSelection: ShowMoreSelection) -> Unit,
)
