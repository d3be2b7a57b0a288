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
 * Supplies sample search state to Compose previews that take a SearchUiState parameter. Every flow
 * is a MutableStateFlow holding fixed sample data, and every callback is a no-op, so interacting
 * with a preview changes nothing.
 */
class SearchUiStatePreviewProvider : PreviewParameterProvider<SearchUiState> {

    /**
     * This is a getter, not a stored value, so each read builds a new sequence with fresh flows
     * and tiles, and separate previews never share state. The sequence has exactly one element,
     * which yields one preview per annotated function. Both person lists use identical entries, so
     * the "all people" and "released callings" sections render alike. The two positions both use
     * id 0 with a null photo URL, which exercises the no-photo path.
     */
    override val values: Sequence<SearchUiState>
        get() = sequenceOf(
            SearchUiState(
                searchTextFlow = MutableStateFlow("42"),
                directoryTilesFlow = MutableStateFlow(
                    listOf(
                        DisplayTile(
                            wide = 2,
                            tall = 1,
                            tileColor = TileColor.entries.random(),
                            tileType = TileType.entries.random(),
                            onTileClick = {},
                            onTileLongClick = {},
                        ) {
                            // The trailing lambda passed to DisplayTile returns a fixed opaque
                            // color: alpha 0xFF, then red 0x87, green 0x8A and blue 0x8C, a mid
                            // grey. The four tiles are identical except for their tile color and
                            // tile type. Those come from entries.random(), so the preview can show
                            // a different tile color and tile type each time it is built. Replace
                            // random() with a fixed entry when a screenshot must be reproducible.
                            Color(0xFF878A8C)
                        },
                        DisplayTile(
                            wide = 2,
                            tall = 1,
                            tileColor = TileColor.entries.random(),
                            tileType = TileType.entries.random(),
                            onTileClick = {},
                            onTileLongClick = {},
                        ) {
                            // Repeats the first tile. The list holds four 2-wide, 1-tall tiles so
                            // the preview shows how several tiles lay out together.
                            Color(0xFF878A8C)
                        },
                        DisplayTile(
                            wide = 2,
                            tall = 1,
                            tileColor = TileColor.entries.random(),
                            tileType = TileType.entries.random(),
                            onTileClick = {},
                            onTileLongClick = {},
                        ) {
                            Color(0xFF878A8C)
                        },
                        DisplayTile(
                            wide = 2,
                            tall = 1,
                            tileColor = TileColor.entries.random(),
                            tileType = TileType.entries.random(),
                            onTileClick = {},
                            onTileLongClick = {},
                        ) {
                            Color(0xFF878A8C)
                        },
                    )
                ),
                onClearSearch = {},
                allPeople = MutableStateFlow(
                    listOf(
                        DirectoryUiModel.Individual(
                            "",
                            0L,
                            null,
                            "Chuck Norris",
                            "",
                            "",
                            "",
                            subunitId = 1L,
                            wardId = 2L,
                            bioNotes = listOf("Built the hospital he was born in"),
                        ),
                        DirectoryUiModel.Individual(
                            "",
                            0L,
                            null,
                            "Arnold Schwarzenegger",
                            "",
                            "",
                            "",
                            subunitId = 1L,
                            wardId = 2L,
                            bioNotes = listOf("Get to da choppa!"),
                        )
                    )
                ),
                releasedCallings = MutableStateFlow(
                    listOf(
                        DirectoryUiModel.Individual(
                            "",
                            0L,
                            null,
                            "Chuck Norris",
                            "",
                            "",
                            "",
                            subunitId = 1L,
                            wardId = 2L,
                            bioNotes = listOf("Built the hospital he was born in"),
                        ),
                        DirectoryUiModel.Individual(
                            "",
                            0L,
                            null,
                            "Arnold Schwarzenegger",
                            "",
                            "",
                            "",
                            subunitId = 1L,
                            wardId = 2L,
                            bioNotes = listOf("Get to da choppa!"),
                        )
                    )
                ),
                positions = MutableStateFlow(
                    listOf(
                        DisplayCallingSearchIndividualPhoto(
                            details = DisplayCallingSearchIndividual(
                                positionTypeGroupName = "Luke Skywalker",
                                positionTypeName = "Jedi Knight",
                                areaOfResponsibility = "Tatooine 3rd Ward",
                                name = "",
                                individualId = 0,
                                householdId = 0,
                            ),
                            photoUrl = null,
                        ),
                        DisplayCallingSearchIndividualPhoto(
                            details = DisplayCallingSearchIndividual(
                                positionTypeGroupName = "Darth Vader",
                                positionTypeName = "Sith Lord",
                                areaOfResponsibility = "Deathstar 1st Ward",
                                name = "",
                                individualId = 0,
                                householdId = 0,
                            ),
                            photoUrl = null,
                        )
                    )
                ),
                onPersonClick = {},
                onPositionClick = {},
                onShowMoreAll = {},
            ),
        )
}
