package org.valnoria.ldstools.ux.home.tile

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import org.valroro.membertools.shared.sync.data.TileColor
import org.valroro.membertools.shared.sync.data.TileType
import org.valnoria.ldstools.ux.home.Mode

/**
 * The three callbacks are private constructor properties, so they still count in data class
 * equality and copy.
 */
data class DisplayTile(
    val width: Int,
    val height: Int,
    val color: TileColor,
    val type: TileType,
    private val action: (Context) -> Unit,
    private val changeMode: (Mode) -> Unit,
    private val getColor: @Composable (TileColor) -> Color,
) {
    /**
     * The content is built once when the tile is constructed. It is stored as a property, so it
     * also takes part in equals and hashCode only through its reference.
     */
    val content: @Composable (TileProperties) -> Unit = getWidgetContent(
        tile = this,
        action = action,
        changeMode = changeMode,
        getColor = getColor,
    )
}
