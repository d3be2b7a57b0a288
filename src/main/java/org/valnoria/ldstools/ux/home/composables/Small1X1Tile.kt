/*
 * Draws a one-by-one home tile as a Material card whose gestures and decoration depend on the home
 * screen's Mode, plus a preview tile that only takes plain clicks. Small1X1Tile keeps remembered
 * state for the tile (a compressed text style, a readyToDraw flag and a showChangeModeMenu flag)
 * and passes all three to Small1X1TileContent. A long press in NORMAL mode sets
 * showChangeModeMenu, and the content reads that same state. Elevation animates from the drag
 * state, and getModifiersForMode builds the gesture chain for the current mode.
 */
package org.valnoria.ldstools.ux.home.composables

import android.content.Context
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import org.valroro.membertools.shared.sync.data.TileColor
import org.valroro.membertools.shared.sync.data.TileType
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.home.Mode
import org.valnoria.ldstools.ux.home.tile.DisplayTile
import org.valnoria.ldstools.ux.home.tile.TileProperties

@Composable
fun Small1X1Tile(
    tile: DisplayTile,
    action: (Context) -> Unit,
    changeMode: (Mode) -> Unit,
    getColor: @Composable (TileColor) -> Color,
    properties: TileProperties,
) {
    val bodySmall = AppTheme.typography.bodySmall
    // remember has no keys, so the first computed style is kept for this composition even if
    // bodySmall changes later; a 16.sp line height becomes 12.8.sp.
    val textStyle = remember {
        mutableStateOf(bodySmall.copy(lineHeight = bodySmall.lineHeight * .8))
    }
    // Starts false and is handed only to the content composable, so any change to it happens
    // there.
    val readyToDraw = remember { mutableStateOf(false) }
    val showChangeModeMenu = remember { mutableStateOf(false) }

    // The target is 8.dp only when dragState is non-null and isDragging is true; a null dragState
    // or an idle drag gives 0.dp.
    val elevation by animateDpAsState(
        targetValue = properties.dragState?.run { if (isDragging) 8.dp else 0.dp } ?: 0.dp,
        label = "",
    )

    Card(
        modifier = properties.modifier
            .shadow(elevation = elevation),
    ) {
        // The long-press path that opens the mode menu is wired up only when the mode is NORMAL.
        BoxWithConstraints(
            modifier = Modifier
                .getModifiersForMode(
                    mode = properties.mode,
                    tileType = tile.type,
                    state = properties.dragState,
                    haptic = LocalHapticFeedback.current,
                    action = action,
                    longPressAction = { showChangeModeMenu.value = true }
                )
        ) {
            Small1X1TileContent(
                getColor = getColor,
                tile = tile,
                changeMode = changeMode,
                textStyle = textStyle,
                readyToDraw = readyToDraw,
                showChangeModeMenu = showChangeModeMenu
            )
        }
    }
}

/**
 * This preview variant has no modes, drag or menu, so the whole rounded area is always a plain
 * click target.
 */
@Composable
fun Example1X1Tile(
    modifier: Modifier = Modifier,
    action: () -> Unit,
    getColor: @Composable (TileColor?) -> Color
) {
    val bodySmall = AppTheme.typography.bodySmall
    val textStyle = remember {
        mutableStateOf(bodySmall.copy(lineHeight = bodySmall.lineHeight * .8))
    }
    val readyToDraw = remember { mutableStateOf(false) }

    Card(modifier) {
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = action)
        ) {
            Example1X1TileContent(getColor, textStyle, readyToDraw)
        }
    }
}

@Composable
fun Modifier.getModifiersForMode(
    mode: Mode,
    tileType: TileType,
    state: DragState?,
    haptic: HapticFeedback,
    action: (Context) -> Unit,
    longPressAction: () -> Unit
) = when (mode) {
    Mode.NORMAL -> {
        val context = LocalContext.current
        fillMaxSize()
            .clip(RoundedCornerShape(8.dp))
            .combinedClickable(onLongClick = { longPressAction() }) { action(context) }
    }
    // The dashed stroke is 8px wide, with 20px dashes and 10px gaps.
    Mode.MOVE -> {
        val loadingStroke = Stroke(
            width = 8f,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(20f, 10f), 0f)
        )
        val strokeColor = MaterialTheme.colorScheme.onSurfaceVariant

        // Without drag state, the receiver is returned as is, with no fill, outline or clip.
        if (state != null) {
            handleDrag(state.dragDropState, tileType, haptic, onDragEnd = { state.onDragEnd() })
                .fillMaxSize()
                .drawBehind {
                    // drawBehind sits before clip in the chain, so the 12.dp outline is not cut by
                    // the 8.dp clip.
                    val cornerRadius = CornerRadius(12.dp.toPx())
                    drawRoundRect(
                        color = strokeColor,
                        cornerRadius = cornerRadius,
                        style = loadingStroke
                    )
                }
                .clip(RoundedCornerShape(8.dp))
        } else {
            this
        }
    }
    // These modes share a plain click with no long press, so the mode menu cannot be opened from
    // them.
    Mode.COLOR,
    Mode.SEARCH_SCREEN,
    -> {
        val context = LocalContext.current
        this
            .fillMaxSize()
            .clip(RoundedCornerShape(8.dp))
            .clickable { action(context) }
    }
}
