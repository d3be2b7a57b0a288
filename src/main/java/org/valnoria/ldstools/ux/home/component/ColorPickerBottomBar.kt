/*
 * Renders a color-picker bar: an "apply to all tiles" text button above a horizontally scrolling
 * strip of hexagonal swatches. ColorPickerBottomBar reads the current selection and the custom
 * schemes from StateFlows. It builds one TileColorScheme per swatch (custom schemes for the active
 * light or dark theme, then single colors, then palettes) and passes each to ColorSwatch.
 * ColorSwatch stacks the scheme's colors as equal bands inside a hexagon clip, grows and shows a
 * check mark when selected, and reports taps back through onColorSchemeSelected. The bar keeps no
 * state of its own; selection changes arrive only through selectedColorSchemeFlow.
 */
package org.valnoria.ldstools.ux.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.data.TileColor
import org.valroro.membertools.shared.sync.data.TileColorPalette
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.designsystem.theme.AppTheme
import org.valnoria.ldstools.core.designsystem.theme.HomeScreenPalette
import org.valnoria.ldstools.ux.home.CustomColorScheme
import org.valnoria.ldstools.ux.home.HomeViewModel
import org.valnoria.ldstools.ux.home.TileColorScheme

/**
 * Swatch order in the strip is fixed: theme-matching custom schemes first, then single TileColor
 * entries, then every TileColorPalette.
 */
@Composable
fun ColorPickerBottomBar(
    selectedColorSchemeFlow: StateFlow<TileColorScheme>,
    onColorSchemeSelected: (TileColorScheme) -> Unit,
    onApplyAll: () -> Unit,
    getColor: @Composable (TileColor) -> Color,
    customColorSchemesFlow: StateFlow<CustomColorScheme>,
    modifier: Modifier,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and each
    // new value recomposes every swatch's selected flag.
    val selectedColorScheme by selectedColorSchemeFlow.collectAsStateWithLifecycle()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 8.dp, bottom = 8.dp),
        ) {
            TextButton(
                onClick = { onApplyAll() }
            ) {
                Text(stringResource(R.string.home_apply_color_to_all_tiles), color = MaterialTheme.colorScheme.primary)
            }
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
            modifier = Modifier.horizontalScroll(rememberScrollState())
        ) {
            // Collected inside the scrolling Row, so a change to the custom schemes recomposes
            // only this Row's content.
            val customColorSchemes by customColorSchemesFlow.collectAsStateWithLifecycle()
            // Only one of the two custom lists is shown, picked by AppTheme.light at composition
            // time.
            if (AppTheme.light) {
                customColorSchemes.lightColorSchemes.forEach { customColorScheme ->
                    ColorSwatch(
                        scheme = customColorScheme,
                        selected = selectedColorScheme.colors == customColorScheme.colors,
                        onClick = onColorSchemeSelected,
                        getColor = getColor,
                        modifier = Modifier,
                    )
                }
            } else {
                customColorSchemes.darkColorSchemes.forEach { customColorScheme ->
                    ColorSwatch(
                        scheme = customColorScheme,
                        selected = selectedColorScheme.colors == customColorScheme.colors,
                        onClick = onColorSchemeSelected,
                        getColor = getColor,
                        modifier = Modifier,
                    )
                }
            }
            // UNKNOWN and every color in HomeScreenPalette.CUSTOM_COLORS get no single-color
            // swatch.
            TileColor.entries
                .filter { color -> !HomeScreenPalette.CUSTOM_COLORS.contains(color) && color != TileColor.UNKNOWN}
                .forEach { color ->
                    ColorSwatch(
                        scheme = TileColorScheme(listOf(color), emptyMap()),
                        selected = selectedColorScheme.colors == listOf(color),
                        onClick = onColorSchemeSelected,
                        getColor = getColor,
                        modifier = Modifier,
                )
            }
            // Palette swatches keep the palette's forbiddenColors in the scheme they hand back on
            // tap.
            TileColorPalette.entries.forEach { palette ->
                ColorSwatch(
                    scheme = TileColorScheme(palette.colors, palette.forbiddenColors),
                    selected = selectedColorScheme.colors == palette.colors,
                    onClick = onColorSchemeSelected,
                    getColor = getColor,
                    modifier = Modifier,
                )
            }
        }
    }
}

/**
 * Draws one tappable swatch. Callers decide whether it is selected; it does not compare schemes
 * itself.
 */
@Composable
fun ColorSwatch(
    scheme: TileColorScheme,
    selected: Boolean,
    onClick: (TileColorScheme) -> Unit,
    getColor: @Composable (TileColor) -> Color,
    modifier: Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // BoxWithConstraints is used to read the final height as maxHeight, so the bands can be
        // sized from it.
        BoxWithConstraints(
            propagateMinConstraints = false,
            modifier = Modifier
                .width(HomeViewModel.COLOR_SWATCH_WIDTH)
                .height(if (selected) HomeViewModel.COLOR_SWATCH_SELECTED_HEIGHT else HomeViewModel.COLOR_SWATCH_HEIGHT)
                .clip(
                    GenericShape { size, _ ->
                        // Hexagon outline
                        moveTo(size.width / 2f, 0f)
                        // The vertices run clockwise from the top center. For a 40 by 60 box they
                        // are (20,0), (40,15), (40,45), (20,60), (0,45) and (0,15).
                        lineTo(size.width, size.height / 4f)
                        lineTo(size.width, size.height * 3f / 4f)
                        lineTo(size.width / 2f, size.height)
                        lineTo(0f, size.height * 3f / 4f)
                        lineTo(0f, size.height / 4f)
                        close()
                    }
                )
                .clickable { onClick(scheme) },
        ) {
            val swatchHeight = maxHeight
            // Every band gets the same share. For example, a three-color scheme in a 60 dp tall
            // swatch gives 20 dp bands, and the selected height scales all bands together.
            val colorHeight = swatchHeight / scheme.colors.size
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxSize()
            ) {
                // Bands are stacked top to bottom in list order, so the first color sits at the
                // hexagon's top point.
                scheme.colors.forEach { color ->
                    val swatchColor = getColor(color)
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier
                            .height(colorHeight)
                            .fillMaxWidth()
                            .background(color = swatchColor)
                    ) {}
                }
            }
            // The check icon is centered over the bands and tinted with the surface color. With a
            // null contentDescription, accessibility services do not announce it.
            if (selected) {
                Icon(
                    Icons.Default.CheckCircle,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.surface,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }

}
