/*
 * Renders a square home-screen tile: a colored icon square above a centered title, plus a fixed
 * sample tile built the same way. The tile's tap, long-press or drag behavior comes from
 * getModifiersForMode, chosen by the current Mode. A long press sets showChangeModeMenu, which
 * opens TileDropdownMenu, and dismissing the menu clears it. In both composables the title shrinks
 * its font by 10% on each layout pass until it wraps to at most three lines. Until then it is kept
 * invisible by the readyToDraw flag, so the oversized passes are never shown.
 */
package org.valnoria.ldstools.ux.home.component.tile

import android.content.Context
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.valroro.membertools.shared.sync.data.TileColor
import org.valroro.membertools.shared.sync.data.TileColorPalette
import org.valroro.membertools.shared.sync.data.TileType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.webservice.tools.tile.title
import org.valnoria.ldstools.ux.home.Mode
import org.valnoria.ldstools.ux.home.component.DragState
import org.valnoria.ldstools.ux.home.component.handleDrag
import org.valnoria.ldstools.ux.home.tile.DisplayTile
import org.valnoria.ldstools.ux.home.tile.ScreenSettings
import org.valnoria.ldstools.ux.home.tile.TileProperties
import org.valnoria.ldstools.ux.home.tile.icon

/**
 * Sample tile that always shows the AccountCircle icon on the first color of the default palette,
 * with the compact string as its label; tapping it only calls action.
 */
@Composable
fun Example1X1Tile(
    modifier: Modifier,
    action: () -> Unit,
    getColor: @Composable (TileColor) -> Color,
) {

    // The remembered style holds the shrunken font size across recompositions; line height is
    // fixed here at 0.8 of bodySmall and is not scaled down with the font.
    val bodySmall = MaterialTheme.typography.bodySmall
    var textStyle by remember {
        mutableStateOf(
            bodySmall.copy(
                lineHeight = bodySmall.lineHeight * 0.8,
            )
        )
    }
    // Stays false until the label fits, so drawWithContent hides the intermediate too-large
    // layouts while they still occupy their measured space.
    var readyToDraw by remember { mutableStateOf(false) }

    Card(modifier) {

        // BoxWithConstraints supplies maxWidth, which sizes the icon square below as two fifths of
        // the tile width; for example, a 100dp tile gets a 40dp square.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(8.dp))
                .clickable { action() }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 2.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Clip before background so the colored square gets rounded corners
                Box(
                    Modifier
                        .size(maxWidth / 5 * 2)
                        .clip(RoundedCornerShape(8.dp))
                        .background(getColor(TileColorPalette.DEFAULT.colors.first()), RectangleShape)
                ) {
                    // The icon is decorative here, so it has no content description; it is tinted
                    // with the surface color to contrast with the colored square.
                    Icon(
                        imageVector = Icons.Filled.AccountCircle,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(4.dp)
                            .align(Alignment.Center),
                        tint = MaterialTheme.colorScheme.surface,
                    )
                }
                Box(
                    Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .align(Alignment.Center)
                            .drawWithContent {
                                // Drawing is skipped, not layout, so the tile keeps its shape
                                // while the font is still being reduced.
                                if (readyToDraw) {
                                    drawContent()
                                }
                            },
                        text = stringResource(R.string.compact),
                        textAlign = TextAlign.Center,
                        style = textStyle,
                        // If the text has more than 3 lines, reduce the font size and try again
                        onTextLayout = { textLayoutResult: TextLayoutResult ->
                            if (textLayoutResult.lineCount > 3 && textStyle.fontSize.isSp) {
                                // Writing textStyle triggers recomposition and a new layout, so
                                // this repeats: 12sp becomes 10.8sp, then 9.72sp, until lineCount
                                // is 3 or less; a size not in sp skips shrinking entirely.
                                textStyle = textStyle.copy(fontSize = textStyle.fontSize * 0.9f)
                            } else {
                                // Once set, the flag is never reset, so later layouts draw
                                // immediately.
                                readyToDraw = true
                            }
                        },
                    )
                }
            }
        }
    }
}

/**
 * Real tile for a DisplayTile: the icon and title come from tile.type, color from getColor, and
 * placement and mode from properties.
 */
@Composable
fun Small1X1Tile(
    tile: DisplayTile,
    action: (Context) -> Unit,
    secondaryAction: (DisplayTile, Mode) -> Unit,
    getColor: @Composable () -> Color,
    properties: TileProperties,
) {

    val bodySmall = MaterialTheme.typography.bodySmall
    var textStyle by remember {
        mutableStateOf(
            bodySmall.copy(
                lineHeight = bodySmall.lineHeight * 0.8,
            )
        )
    }
    var readyToDraw by remember { mutableStateOf(false) }
    // Set by the long press in NORMAL or SEARCH_SCREEN mode and cleared by the menu's dismiss
    // callback; no other mode can open the menu.
    var showChangeModeMenu by remember { mutableStateOf(false) }

    // Raises the card shadow to 8dp while this tile is being dragged and animates it back to 0dp
    // when released; a null dragState counts as not dragging.
    val elevation by animateDpAsState(
        targetValue = if (properties.dragState?.isDragging == true) 8.dp else 0.dp,
        label = ""
    )
    // Safe cast yields null for non-Home settings, so the highlight below appears only on the home
    // screen.
    val screenSettings = tile.screenSettings as? ScreenSettings.Home

    Card(
        modifier = properties.modifier
            .shadow(elevation)
    ) {

        // Builds the size, clip and input handling for the current mode; the highlight is appended
        // after it, so the tint is drawn inside the rounded clip.
        val modifierForMode = getModifiersForMode(
            mode = properties.mode,
            tileType = tile.type,
            dragState = properties.dragState,
            haptic = LocalHapticFeedback.current,
            action = action,
            longPressAction = { showChangeModeMenu = true },
        )
        // A translucent primary overlay at 20% alpha marks highlighted tiles without hiding the
        // icon or text.
        val modifierWithHighlight = if (screenSettings?.highlight == true)
            modifierForMode.background(color = MaterialTheme.colorScheme.primary.copy(alpha = 0.2f), RectangleShape)
        else
            modifierForMode
        BoxWithConstraints(modifier = modifierWithHighlight) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 2.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Clip before background so the colored square gets rounded corners
                Box(
                    Modifier
                        .size(maxWidth / 5 * 2)
                        .clip(RoundedCornerShape(8.dp))
                        .background(getColor(), RectangleShape)
                ) {
                    Icon(
                        imageVector = tile.type.icon,
                        contentDescription = stringResource(tile.type.title),
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(4.dp)
                            .align(Alignment.Center),
                        tint = MaterialTheme.colorScheme.surface,
                    )
                }
                // The title area fills the rest of the column below the icon square, and the text
                // is centered within it.
                Box(
                    Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .align(Alignment.Center)
                            .drawWithContent {
                                if (readyToDraw) {
                                    drawContent()
                                }
                            },
                        text = stringResource(tile.type.title),
                        textAlign = TextAlign.Center,
                        style = textStyle,
                        // If the text has more than 3 lines, reduce the font size and try again
                        onTextLayout = { textLayoutResult: TextLayoutResult ->
                            if (textLayoutResult.lineCount > 3 && textStyle.fontSize.isSp) {
                                textStyle = textStyle.copy(fontSize = textStyle.fontSize * 0.9f)
                            } else {
                                readyToDraw = true
                            }
                        },
                    )
                }
                // The menu is placed in the column but is visible only while showChangeModeMenu is
                // true.
                TileDropdownMenu(
                    tile = tile,
                    showChangeModeMenu = showChangeModeMenu,
                    secondaryAction = secondaryAction,
                    onDismissRequest = { showChangeModeMenu = false },
                    properties = properties,
                )
            }
            // Placed after the column inside the box, so the badge is drawn on top of the tile
            // content.
            TileBadge(tile = tile)
        }
    }
}

/**
 * This is composable because some branches read LocalContext and the theme; each branch returns a
 * fresh chain, and only MOVE can return a bare Modifier.
 */
@Composable
fun getModifiersForMode(
    mode: Mode,
    tileType: TileType,
    dragState: DragState?,
    haptic: HapticFeedback,
    action: (Context) -> Unit,
    longPressAction: () -> Unit,
): Modifier =
    when (mode) {
        Mode.NORMAL -> {
            // The context is captured during composition and passed to action when the tile is
            // tapped.
            val context = LocalContext.current
            Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(8.dp))
                .combinedClickable(
                    onClick = { action(context) },
                    onLongClick = { longPressAction() },
                )
        }

        // These modes give a plain tap with no long press, so the dropdown cannot open while
        // coloring, adding or removing.
        Mode.COLOR,
        Mode.ADD,
        Mode.REMOVE,
            -> {
            val context = LocalContext.current
            Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(8.dp)) // Apply clipping before clickable
                .clickable {
                    action(context)
                }
        }


        Mode.MOVE -> {
            // The dashed outline is an 8px stroke with 20px dashes and 10px gaps, sized in pixels
            // rather than dp.
            val stroke = Stroke(
                width = 8f,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(20f, 10f), 0f)
            )
            val dragBorderColor = MaterialTheme.colorScheme.onSurfaceVariant
            // Without a dragState the tile gets no fill, clip or input at all, so it cannot be
            // tapped or dragged.
            if (dragState == null) Modifier
            else Modifier
                .handleDrag(dragState.dragDropState, tileType, haptic, { dragState.isDragging })
                .fillMaxSize()
                .drawBehind                             // Dashed border drawn behind the tile in move mode
                {
                    // The border uses a 12dp corner radius while the content is clipped to 8dp;
                    // the stroke is centered on the tile edge.
                    val borderRadius = 12.dp.toPx()
                    drawRoundRect(
                        color = dragBorderColor,
                        style = stroke,
                        cornerRadius = CornerRadius(
                            borderRadius,
                            borderRadius
                        ),
                    )
                }
                .clip(shape = RoundedCornerShape(8.dp))
        }

        // Search results behave exactly like NORMAL: tapping runs the action and a long press
        // opens the menu.
        Mode.SEARCH_SCREEN -> {
            val context = LocalContext.current
            Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(8.dp))
                .combinedClickable(
                    onClick = { action(context) },
                    onLongClick = { longPressAction() },
                )
        }
    }
