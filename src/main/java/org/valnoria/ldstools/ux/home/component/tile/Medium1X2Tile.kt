/*
 * Draws a wide home-screen tile: a colored square sized to a quarter of the tile's width, holding
 * the tile type's icon, followed by the type's title. The title's font shrinks by 10% after each
 * layout that overflows its height, and the title is not drawn until a layout fits, so no
 * oversized frame is shown. Medium1X2Tile gets its click and mode modifiers from
 * getModifiersForMode and raises a shadow while dragged. It tints itself when the home settings
 * ask for a highlight, and opens TileDropdownMenu when the last lambda given to
 * getModifiersForMode is invoked. Example1X2Tile renders a fixed sample with a default palette
 * color, a stock icon and a fixed label.
 */
package org.valnoria.ldstools.ux.home.component.tile

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valroro.membertools.shared.sync.data.TileColor
import org.valroro.membertools.shared.sync.data.TileColorPalette
import org.valroro.membertools.shared.sync.data.TileType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.webservice.tools.tile.getTitle
import org.valnoria.ldstools.ux.home.Mode
import org.valnoria.ldstools.ux.home.tile.DisplayTile
import org.valnoria.ldstools.ux.home.tile.ScreenSettings
import org.valnoria.ldstools.ux.home.tile.TileProperties
import org.valnoria.ldstools.ux.home.tile.getIcon

@Composable
fun Medium1X2Tile(
    tile: DisplayTile,
    action: (TileType) -> Unit,
    getColor: @Composable () -> Color,
    secondaryAction: (TileType, Mode) -> Unit,
    properties: TileProperties,
) {
    val defaultTextStyle = MaterialTheme.typography.bodyMedium
    // The remembered state keeps the shrinking style across recompositions. It starts as
    // bodyMedium with its line height scaled by 0.8, so a 20sp line height becomes 16sp.
    val textStyle = remember {
        mutableStateOf(
            defaultTextStyle.copy(
                lineHeight = defaultTextStyle.lineHeight * 0.8
            )
        )
    }
    // Gates drawing of the title. It stays false until some layout fits within the available
    // height.
    val readyToDraw = remember { mutableStateOf(false) }
    // Drives the dropdown's expanded flag. It is set to true by the lambda handed to
    // getModifiersForMode and reset to false by the menu's dismiss action.
    val showChangeModeMenu = remember { mutableStateOf(false) }

    // The safe cast yields null for any other ScreenSettings subtype, which turns the highlight
    // off.
    val settings = tile.screenSettings as? ScreenSettings.Home
    val dragState = properties.dragState
    // Animates between 0dp and 8dp. A null dragState counts as not dragging.
    val elevation = animateDpAsState(
        if (dragState != null && dragState.isDragging) 8.dp else 0.dp,
        label = ""
    )

    // Uses the animated value so the shadow rises and falls smoothly when dragging starts or ends.
    Card(modifier = properties.modifier.fillMaxWidth().shadow(elevation.value)) {
        // Handle clicks and styling based on mode
        val modifiersForMode = getModifiersForMode(
            properties.mode,
            tile.type,
            properties.dragState,
            LocalHapticFeedback.current,
            action,
            { showChangeModeMenu.value = true },
        )
        // Highlight the background if called for
        val modifier = if (settings != null && settings.highlight) {
            // Primary color at 20% alpha is appended after the mode modifiers, so it applies on
            // top of whatever those modifiers set up.
            modifiersForMode.background(color = MaterialTheme.colorScheme.primary.copy(alpha = 0.2f))
        } else {
            modifiersForMode
        }
        BoxWithConstraints(modifier = modifier) {
            // Used as both width and height of the color square. For example, a 160dp-wide tile
            // gets a 40dp square.
            val colorSize = maxWidth / 4

            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 12.dp, end = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Color displays at start of tile
                Box(
                    modifier = Modifier
                        .size(colorSize)
                        .background(color = getColor(), shape = RoundedCornerShape(8.dp)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Fills the square minus 4dp padding, in the surface color. It reuses the
                    // title string as its content description.
                    Icon(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(4.dp)
                            .align(Alignment.Center),
                        imageVector = tile.type.getIcon(),
                        contentDescription = stringResource(tile.type.getTitle()),
                        tint = MaterialTheme.colorScheme.surface,
                    )
                }

                // Label text next to color
                Text(
                    text = stringResource(tile.type.getTitle()),
                    style = textStyle.value,
                    onTextLayout = { textLayoutResult ->
                        if (textLayoutResult.didOverflowHeight) {
                            // Replacing the style triggers another layout. This repeats until the
                            // text fits, for example 14sp to 12.6sp to 11.34sp. The line height
                            // set at creation is kept by copy.
                            textStyle.value = textStyle.value.copy(
                                fontSize = textStyle.value.fontSize * 0.9f
                            )
                        } else if (!readyToDraw.value) {
                            // Flips only once. Later overflows still shrink the font but do not
                            // hide the text again.
                            readyToDraw.value = true
                        }
                    },
                    // Draw only after we have decided on the text size
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .drawWithContent {
                            // While not ready, the text still takes its layout space but nothing
                            // is painted.
                            if (readyToDraw.value) {
                                drawContent()
                            }
                        },
                )
            }
            // Placed inside the constrained box so the menu is anchored to the tile's content
            // area.
            TileDropdownMenu(
                expanded = showChangeModeMenu.value,
                properties = properties,
                tile = tile,
                secondaryAction = secondaryAction,
                dismissAction = { showChangeModeMenu.value = false },
            )
            // Declared last in the box, so the badge is drawn over the row.
            TileBadge(tile = tile)
        }
    }
}

/**
 * Renders a non-interactive sample of the same layout. Only the whole card reacts, through action,
 * and no tile, mode or drag data is involved.
 */
@Composable
fun Example1X2Tile(
    modifier: Modifier,
    action: () -> Unit,
    getColor: @Composable (TileColor) -> Color,
) {
    val defaultTextStyle = MaterialTheme.typography.bodyMedium
    val textStyle = remember {
        mutableStateOf(
            defaultTextStyle.copy(
                lineHeight = defaultTextStyle.lineHeight * 0.8
            )
        )
    }
    val readyToDraw = remember { mutableStateOf(false) }

    Card(modifier = modifier) {
        // Clipping comes before clickable so the click ripple is confined to the rounded corners.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(8.dp))
                .clickable { action() }
        ) {
            val colorSize = maxWidth / 4

            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 12.dp, end = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Color displays at start of tile
                Box(
                    modifier = Modifier
                        .size(colorSize)
                        .clip(RoundedCornerShape(8.dp))
                        .background(color = getColor(TileColorPalette.DEFAULT.colors.first())),
                    contentAlignment = Alignment.TopStart
                ) {
                    Icon(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(4.dp)
                            .align(Alignment.Center),
                        imageVector = Icons.Default.AccountCircle,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.surface,
                    )
                }

                // Label text next to color
                Text(
                    text = stringResource(R.string.comfortable),
                    style = textStyle.value,
                    onTextLayout = { textLayoutResult ->
                        if (textLayoutResult.didOverflowHeight) {
                            // Applies the same 10% shrink-per-overflow loop as the real tile, on
                            // this sample's own remembered style.
                            textStyle.value = textStyle.value.copy(
                                fontSize = textStyle.value.fontSize * 0.9f
                            )
                        } else if (!readyToDraw.value) {
                            // Reveals the label once a layout fits, mirroring the gate in
                            // Medium1X2Tile.
                            readyToDraw.value = true
                        }
                    },
                    // Draw only after we have decided on the text size
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .drawWithContent {
                            // Suppresses painting until the font size has settled.
                            if (readyToDraw.value) {
                                drawContent()
                            }
                        },
                )
            }
        }
    }
}
