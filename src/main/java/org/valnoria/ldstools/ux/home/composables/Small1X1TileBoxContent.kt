/*
 * Renders the body of a small square home tile: a rounded coloured square holding the tile type's
 * icon, the tile's title below it, and the tile's mode dropdown. The title fits itself to the
 * space left: each layout that overflows its height scales font size and line height by 0.9 in the
 * caller's textStyle state, which triggers another layout. Drawing stays hidden until a layout
 * fits, at which point readyToDraw becomes true. The menu's open flag lives in showChangeModeMenu,
 * so the caller and the menu's dismiss callback share it. The example tile draws only a square of
 * the same size, coloured by getColor(null).
 */
package org.valnoria.ldstools.ux.home.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.valroro.membertools.shared.sync.data.TileColor
import org.valnoria.ldstools.model.webservice.tools.tile.getTitle
import org.valnoria.ldstools.ux.home.Mode
import org.valnoria.ldstools.ux.home.tile.DisplayTile
import org.valnoria.ldstools.ux.home.tile.getIcon

/**
 * Lays out the tile from top to bottom inside the width that BoxWithConstraints measures; the
 * three MutableState parameters are read and written here but owned by the caller.
 */
@Composable
internal fun BoxWithConstraintsScope.Small1X1TileContent(
    getColor: @Composable (TileColor) -> Color,
    tile: DisplayTile,
    changeMode: (Mode) -> Unit,
    textStyle: MutableState<TextStyle>,
    readyToDraw: MutableState<Boolean>,
    showChangeModeMenu: MutableState<Boolean>,
) {
    run {
        // The icon square is two fifths of the tile width: with maxWidth of 100.dp, 100 / 5 * 2
        // gives 40.dp.
        val boxSize = maxWidth / 5 * 2

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 2.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .size(boxSize)
                    .clip(RoundedCornerShape(8.dp))
                    .background(color = getColor(tile.color))
            ) {
                // The icon fills the square less 4.dp of padding and is tinted with the surface
                // colour against the tile colour; its content description reuses the title string.
                Icon(
                    imageVector = tile.type.getIcon(),
                    contentDescription = stringResource(tile.type.getTitle()),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(4.dp)
                        .align(Alignment.Center),
                    tint = MaterialTheme.colorScheme.surface
                )
            }

            // Filling the space left under the square centres the title there and bounds its
            // height, which is what the overflow check measures against.
            Box(modifier = Modifier.fillMaxSize()) {

                Text(
                    text = stringResource(tile.type.getTitle()),
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .align(Alignment.Center)
                        // Hold back drawing until the text has shrunk to fit
                        .drawWithContent { if (readyToDraw.value) drawContent() },
                    textAlign = TextAlign.Center,
                    onTextLayout = { result ->
                        if (result.didOverflowHeight) {
                            // Each overflowing pass shrinks both sizes by 10%, for example 16.sp
                            // to 14.4.sp to 12.96.sp. There is no lower limit, so shrinking goes
                            // on until the text fits.
                            textStyle.value = textStyle.value.copy(
                                fontSize = textStyle.value.fontSize * 0.9,
                                lineHeight = textStyle.value.lineHeight * 0.9
                            )
                        } else {
                            // Only a layout without height overflow reveals the text, so shrunken
                            // intermediate sizes are never drawn.
                            readyToDraw.value = true
                        }
                    },
                    style = textStyle.value
                )
            }

            // Menu with DropDown
            ModeDropdownMenu(
                expanded = showChangeModeMenu.value,
                onDismissRequest = { showChangeModeMenu.value = false },
                changeMode = changeMode,
            )
        }
    }
}

/** The tile's mode menu, every mode enabled. */
@Composable
internal fun ModeDropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, changeMode: (Mode) -> Unit) =
    org.valnoria.ldstools.ux.home.component.dropdown.ModeDropdownMenu(expanded, Mode.entries, onDismissRequest, changeMode)

/** The example tile's body: the colour square a small tile shows, in the colour being picked. */
@Composable
internal fun BoxWithConstraintsScope.Example1X1TileContent(
    getColor: @Composable (TileColor?) -> Color,
    textStyle: MutableState<TextStyle>,
    readyToDraw: MutableState<Boolean>,
) {
    // The size is the same two fifths of maxWidth as the real tile's icon square, so the example
    // matches it.
    Box(
        modifier = Modifier
            .padding(top = 8.dp)
            .align(Alignment.TopCenter)
            .size(maxWidth / 5 * 2)
            .clip(RoundedCornerShape(8.dp))
            .background(getColor(null))
    )
}
