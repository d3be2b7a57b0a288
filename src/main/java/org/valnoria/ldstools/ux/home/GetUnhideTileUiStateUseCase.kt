/*
 * Produces the list of tiles the user has access to but has not yet placed on the home screen,
 * kept current as home settings change. The tile size setting, the access list and the types
 * already on the home screen are combined, so any change rebuilds the list. Each entry's click
 * adds that tile to the home screen, logs an analytics event, then highlights the tile and turns
 * on move mode through the caller's callbacks. The list is exposed as a StateFlow in the caller's
 * scope.
 */
package org.valnoria.ldstools.ux.home

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.TileColorPalette
import org.valroro.membertools.shared.sync.data.TileType
import org.valnoria.ldstools.core.common.analytics.Analytics
import org.valnoria.ldstools.core.designsystem.theme.HomeScreenPalette
import org.valnoria.ldstools.core.designsystem.theme.home.TileColorScheme
import org.valnoria.ldstools.database.home.entities.Tile
import org.valnoria.ldstools.model.repository.home.HomeRepository
import org.valnoria.ldstools.ux.home.tile.DisplayTile
import org.valnoria.ldstools.ux.settings.TileSize

internal class GetUnhideTileUiStateUseCase @Inject constructor(
    private val homeRepository: HomeRepository,
    private val homeScreenPalette: HomeScreenPalette,
    private val analytics: Analytics,
) {

    /**
     * Wraps the unused-tile flow in UnhideTileUiState; the two callbacks run only after a tile has
     * been added.
     */
    operator fun invoke(
        coroutineScope: CloseableCoroutineScope,
        highlightTile: (TileType) -> Unit,
        setMoveMode: () -> Unit,
    ) = UnhideTileUiState(
        UnhiddenTilesFlow(coroutineScope = coroutineScope, highlightTile = highlightTile, setMoveMode = setMoveMode)
    )

    private fun UnhiddenTilesFlow(
        coroutineScope: CloseableCoroutineScope,
        highlightTile: (TileType) -> Unit,
        setMoveMode: () -> Unit,
    ): StateFlow<List<DisplayTile>> {
        val tileSizeFlow = homeRepository.getTileSizeFlow()
        val tileAccessFlow = homeRepository.tileAccessFlow
        // Reduces stored tiles to their types, so the check below compares types only.
        val homeTileTypesFlow = homeRepository.tilesFlow.mapLatest { tiles -> tiles.map { it.tileType } }

        // one color per tile type, shared by all unused tiles
        val tileColors =
            homeScreenPalette.generateColors(
                TileType.entries.size,
                TileColorScheme(
                    availableColors = TileColorPalette.DEFAULT.colors,
                    forbiddenColors = TileColorPalette.DEFAULT.forbiddenColors,
                )
            )

        // The color list above is built once per call, not once per emission, so clicks and
        // rendering read the same colors.
        return combine(tileSizeFlow, tileAccessFlow, homeTileTypesFlow)
        { tileSize, tileAccessTypes, homeTileTypes ->
            val tileSizeWH = tileSize ?: TileSize.COMFORTABLE

            val unusedTiles = mutableListOf<DisplayTile>()
            // The index is the tile's position in the access list, not its place in TileType, and
            // it selects the color. So the access list must be no longer than TileType.entries.
            tileAccessTypes.forEachIndexed { index, availableTileType ->
                if (!homeTileTypes.contains(availableTileType)) {
                    // A missing size counts as COMFORTABLE, giving a 2x1 tile; COMPACT gives 1x1.
                    val width = when (tileSizeWH) {
                        TileSize.COMPACT -> 1
                        TileSize.COMFORTABLE -> 2
                    }
                    val height = 1

                    unusedTiles.add(
                        DisplayTile(
                            gridWidth = width,
                            gridHeight = height,
                            tileType = availableTileType,
                            onClick = {
                                coroutineScope.launch {
                                    val color = tileColors[index]
                                    // Places the new tile below every existing display order; for
                                    // example, a minimum of 3 gives 2.
                                    val newTileOrder = homeRepository.getMinimumDisplayOrder() - 1
                                    val tile = Tile(
                                        tileType = availableTileType,
                                        gridWidth = width,
                                        gridHeight = height,
                                        color = color,
                                        displayOrder = newTileOrder
                                    )
                                    analytics.logEvent("Home Tile Added", mapOf("Home Tile Added" to availableTileType.toString()))
                                    // The highlight and move mode are set only after addTile
                                    // returns.
                                    homeRepository.addTile(tile)
                                    highlightTile(availableTileType)
                                    setMoveMode()
                                }
                            },
                            color = { with(homeScreenPalette) { tileColors[index].color } },
                        )
                    )
                }
            }

            // This is empty when every accessible tile is already on the home screen.
            unusedTiles
        }.stateInDefault(coroutineScope, emptyList())
    }
}
