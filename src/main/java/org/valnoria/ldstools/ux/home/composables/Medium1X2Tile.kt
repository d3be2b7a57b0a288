/*
 * Draws a wide tile with a colored icon square on the left and a title on the right whose font
 * shrinks until it fits the tile's height. Medium1X2Tile is the interactive version: its modifier
 * chain comes from getModifiersForMode for the current mode, its shadow rises while it is being
 * dragged, and a callback passed into that chain opens ModeDropdownMenu through
 * showChangeModeMenu. Example1X2Tile repeats the same layout with a fixed icon, fixed text, the
 * first default palette color and a plain click action. Both rely on the same loop between
 * onTextLayout, which shrinks the style, and drawWithContent, which hides the text until it fits.
 */
package org.valnoria.ldstools.ux.home.composables

import android.content.Context
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.webservice.tools.tile.getTitle
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.home.Mode
import org.valnoria.ldstools.ux.home.tile.DisplayTile
import org.valnoria.ldstools.ux.home.tile.TileProperties
import org.valnoria.ldstools.ux.home.tile.getIcon

@Composable
fun Medium1X2Tile(
    tile: DisplayTile,
    action: (Context) -> Unit,
    getColor: @Composable (TileColor) -> Color,
    changeMode: (Mode) -> Unit,
    properties: TileProperties,
) {
    val bodyMedium = AppTheme.typography.bodyMedium
    // The style starts as bodyMedium with its line height cut to 80%. It is kept in remembered
    // state so each shrink step survives recomposition and triggers another layout.
    var textStyle by remember { mutableStateOf(bodyMedium.copy(lineHeight = bodyMedium.lineHeight * .8)) }
    // This stays false until a layout pass fits, so the oversized intermediate passes are never
    // shown. Nothing in this code sets it back to false.
    var readyToDraw by remember { mutableStateOf(false) }
    var showChangeModeMenu by remember { mutableStateOf(false) }

    // The shadow animates to 8.dp only while dragState reports dragging. A null dragState counts
    // as not dragging and gives 0.dp.
    val elevation by animateDpAsState(if (properties.dragState?.isDragging == true) 8.dp else 0.dp, label = "")

    Card(
        modifier = properties.modifier
            .fillMaxWidth()
            .shadow(elevation = elevation),
    ) {
        // BoxWithConstraints supplies the maxWidth used to size the icon. The lambda passed as the
        // last argument is the only place that sets showChangeModeMenu to true.
        BoxWithConstraints(
            modifier = Modifier.getModifiersForMode(
                properties.mode,
                tile.type,
                properties.dragState,
                LocalHapticFeedback.current,
                action,
                { showChangeModeMenu = true },
            )
        ) {
            // The icon square takes a quarter of the available width. For example, a 320.dp box
            // gives an 80.dp square, and size() applies that value to both width and height.
            val boxWidth = maxWidth / 4

            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 12.dp, end = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(boxWidth)
                        .clip(RoundedCornerShape(8.dp))
                        .background(color = getColor(tile.color)),
                    contentAlignment = Alignment.TopStart
                ) {
                    Icon(
                        imageVector = tile.type.getIcon(),
                        contentDescription = stringResource(tile.type.getTitle()),
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(4.dp)
                            .align(Alignment.Center),
                        tint = MaterialTheme.colorScheme.surface,
                    )
                }
                Text(
                    text = stringResource(tile.type.getTitle()),
                    style = textStyle,
                    onTextLayout = {
                        if (it.didOverflowHeight) {
                            // Each overflowing layout scales the font size and line height by 0.9,
                            // and the state write triggers recomposition. For example, 14.sp
                            // becomes 12.6.sp, then 11.34.sp, repeating until the text no longer
                            // overflows its height.
                            textStyle = textStyle.copy(
                                fontSize = textStyle.fontSize * 0.9,
                                lineHeight = textStyle.lineHeight * 0.9,
                            )
                        } else {
                            // The first layout that fits marks the text as drawable.
                            readyToDraw = true
                        }
                    },
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .drawWithContent {
                            // Drawing is skipped until readyToDraw is true, so shrinking happens
                            // without the oversized frames being visible.
                            if (readyToDraw) {
                                drawContent()
                            }
                        }
                )
            }

            // The menu's visibility follows showChangeModeMenu. Dismissing it resets the flag, and
            // a chosen mode is passed to changeMode.
            ModeDropdownMenu(
                showChangeModeMenu,
                { showChangeModeMenu = false },
                changeMode,
            )
        }
    }
}

/**
 * This has the same icon-and-title layout as Medium1X2Tile but no mode, drag or menu handling. The
 * caller supplies the modifier and a no-argument click action.
 */
@Composable
fun Example1X2Tile(
    modifier: Modifier = Modifier,
    action: () -> Unit,
    getColor: @Composable (TileColor) -> Color,
) {
    val bodyMedium = AppTheme.typography.bodyMedium
    var textStyle by remember { mutableStateOf(bodyMedium.copy(lineHeight = bodyMedium.lineHeight * .8)) }
    var readyToDraw by remember { mutableStateOf(false) }

    Card(
        modifier = modifier
    ) {
        // Clipping comes before clickable, so the click ripple stays inside the 8.dp rounded
        // corners.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = action)
        ) {
            val boxWidth = maxWidth / 4

            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 12.dp, end = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The background uses the first color of TileColorPalette.DEFAULT. first() throws
                // if that color list is empty.
                Box(
                    modifier = Modifier
                        .size(boxWidth)
                        .clip(RoundedCornerShape(8.dp))
                        .background(color = getColor(TileColorPalette.DEFAULT.colors.first())),
                    contentAlignment = Alignment.TopStart
                ) {
                    // With contentDescription set to null, accessibility services treat this icon
                    // as decorative.
                    Icon(
                        imageVector = Icons.Outlined.AccountCircle,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(4.dp)
                            .align(Alignment.Center),
                        tint = MaterialTheme.colorScheme.surface,
                    )
                }
                Text(
                    text = stringResource(R.string.comfortable),
                    style = textStyle,
                    onTextLayout = {
                        if (it.didOverflowHeight) {
                            // This is the same 0.9 shrink step as the interactive tile, repeated
                            // until the text fits its height.
                            textStyle = textStyle.copy(
                                fontSize = textStyle.fontSize * 0.9,
                                lineHeight = textStyle.lineHeight * 0.9,
                            )
                        } else {
                            readyToDraw = true
                        }
                    },
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .drawWithContent {
                            // The text stays invisible until a fitting layout sets readyToDraw.
                            if (readyToDraw) {
                                drawContent()
                            }
                        }
                )
            }
        }
    }
}
