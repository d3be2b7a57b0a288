/*
 * Supplies sample search-screen state to Compose previews. The preview tooling reads values and
 * renders the annotated composable once for each element; here the sequence holds a single
 * SearchUiState whose every flow is a MutableStateFlow seeded with fixed lists, so the screen
 * draws without a repository or view model. The same two individuals fill both the directory and
 * returned-missionary lists, and both calling results carry a null thumbnail. Tile color and type
 * are picked at random, while names, texts and sizes stay constant, and every callback is an empty
 * lambda, so interacting with the preview changes nothing.
 */
package org.valnoria.ldstools.ux.search

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.valroro.membertools.shared.sync.data.TileColor
import org.valroro.membertools.shared.sync.data.TileType
import org.valnoria.ldstools.repo.member.individual.DisplayCallingSearchIndividual
import org.valnoria.ldstools.repo.member.individual.DisplayCallingSearchIndividualPhoto
import org.valnoria.ldstools.ux.directory.list.DirectoryUiModel
import org.valnoria.ldstools.ux.home.tile.DisplayTile

/**
 * Has no constructor arguments, which the preview tooling needs so it can instantiate the provider
 * by reflection when a preview parameter names this class.
 */
class SearchUiStatePreviewProvider : PreviewParameterProvider<SearchUiState> {

    /**
     * Declared with a getter rather than an initializer, so each read builds a fresh sequence and
     * new state objects, and the random tile picks may differ from one read to the next. The
     * search text "42" only fills the query field; the result lists below are fixed and do not
     * depend on it.
     */
    override val values: Sequence<SearchUiState>
        get() = sequenceOf(
            SearchUiState(
                searchTextFlow = MutableStateFlow("42"),
                tilesFlow = MutableStateFlow(
                    listOf(
                        DisplayTile(
                            width = 2,
                            height = 1,
                            color = TileColor.entries.random(),
                            type = TileType.entries.random(),
                            action = {},
                            changeMode = {},
                        ) {
                            // The trailing lambda is DisplayTile's last parameter and returns one
                            // constant color whatever TileColor was drawn at random; Color(Long)
                            // reads 0xFF878A8C as packed ARGB, so the leading FF makes it fully
                            // opaque.
                            Color(0xFF878A8C)
                        },
                        DisplayTile(
                            width = 2,
                            height = 1,
                            color = TileColor.entries.random(),
                            type = TileType.entries.random(),
                            action = {},
                            changeMode = {},
                        ) {
                            // This tile is built exactly like the first, so only the random color
                            // and type can tell them apart, and two tiles may render identically.
                            Color(0xFF878A8C)
                        },
                        DisplayTile(
                            width = 2,
                            height = 1,
                            color = TileColor.entries.random(),
                            type = TileType.entries.random(),
                            action = {},
                            changeMode = {},
                        ) {
                            // Each tile's action and changeMode are empty lambdas, so tapping a
                            // tile or switching its mode in an interactive preview has no effect.
                            Color(0xFF878A8C)
                        },
                        DisplayTile(
                            width = 2,
                            height = 1,
                            color = TileColor.entries.random(),
                            type = TileType.entries.random(),
                            action = {},
                            changeMode = {},
                        ) {
                            // All four tiles share width 2 and height 1, so the preview shows a
                            // single tile size; to see mixed sizes, vary these values per tile.
                            Color(0xFF878A8C)
                        },
                    )
                ),
                onSearchTextChanged = {},
                directoryIndividualsFlow = MutableStateFlow(
                    listOf(
                        DirectoryUiModel.Individual(
                            "",
                            0L,
                            null,
                            "Chuck Norris",
                            "",
                            "",
                            "",
                            birthDay = null,
                            birthMonth = null,
                            subText = listOf("Built the hospital he was born in"),
                        ),
                        DirectoryUiModel.Individual(
                            "",
                            0L,
                            null,
                            "Arnold Schwarzenegger",
                            "",
                            "",
                            "",
                            birthDay = null,
                            birthMonth = null,
                            subText = listOf("Get to da choppa!"),
                        ),
                    )
                ),
                returnedMissionariesFlow = MutableStateFlow(
                    listOf(
                        DirectoryUiModel.Individual(
                            "",
                            0L,
                            null,
                            "Chuck Norris",
                            "",
                            "",
                            "",
                            birthDay = null,
                            birthMonth = null,
                            subText = listOf("Built the hospital he was born in"),
                        ),
                        DirectoryUiModel.Individual(
                            "",
                            0L,
                            null,
                            "Arnold Schwarzenegger",
                            "",
                            "",
                            "",
                            birthDay = null,
                            birthMonth = null,
                            subText = listOf("Get to da choppa!"),
                        ),
                    )
                ),
                callingsFlow = MutableStateFlow(
                    listOf(
                        DisplayCallingSearchIndividualPhoto(
                            individual = DisplayCallingSearchIndividual(
                                displayName = "Luke Skywalker",
                                calling = "Jedi Knight",
                                unitName = "Tatooine 3rd Ward",
                                individualUuid = "",
                                photoId = 0,
                                unitNumber = 0,
                            ),
                            thumbnail = null,
                        ),
                        DisplayCallingSearchIndividualPhoto(
                            individual = DisplayCallingSearchIndividual(
                                displayName = "Darth Vader",
                                calling = "Sith Lord",
                                unitName = "Deathstar 1st Ward",
                                individualUuid = "",
                                photoId = 0,
                                unitNumber = 0,
                            ),
                            thumbnail = null,
                        ),
                    )
                ),
                onIndividualClicked = {},
                onCallingIndividualClicked = {},
                onShowMoreClicked = {},
            ),
        )
}
