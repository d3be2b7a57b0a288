/*
 * Turns tile color keys into concrete Compose colors for the home screen and builds random tile
 * color sequences. getColor picks the light or dark palette from AppTheme.light and returns either
 * a fixed color or a custom color read from UiPreferenceDataSource. Each custom read blocks until
 * the data source answers. The companion's generateColors needs only a TileColorScheme and no
 * instance state: it draws from a pool of unused scheme colors and checks each candidate against
 * colors placed earlier in the list.
 */
package org.valnoria.ldstools.core.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.runBlocking
import org.valroro.membertools.shared.sync.data.TileColor
import org.valnoria.ldstools.core.designsystem.model.color.CustomColor
import org.valnoria.ldstools.core.designsystem.model.datastore.UiPreferenceDataSource
import org.valnoria.ldstools.core.designsystem.theme.home.TileColorScheme

/**
 * The data source is only consulted for the five CUSTOM keys; every other key maps to a fixed
 * field below.
 */
class HomeScreenPalette(private val uiPreferenceDataSource: UiPreferenceDataSource) {

    // COLORS ==========================================================================================

    // Blue
    private val lightBlue1 = Color(0xFF007DA5)
    /**
     * Each light color has a dark counterpart with the same number, and getColor returns one or
     * the other depending on the theme.
     */
    private val darkBlue1 = Color(0xFFB0EEFC)
    private val lightBlue2 = Color(0xFF006184)
    private val darkBlue2 = Color(0xFF7DE3F4)
    private val lightBlue3 = Color(0xFF005175)
    private val darkBlue3 = Color(0xFF49CCE6)
    private val lightBlue4 = Color(0xFF003057)
    private val darkBlue4 = Color(0xFF01B6D1)
    // Green
    private val lightGreen1 = Color(0xFF318D43)
    private val darkGreen1 = Color(0xFFBED21E)
    private val lightGreen2 = Color(0xFF206B3F)
    private val darkGreen2 = Color(0xFF93C742)
    private val lightGreen3 = Color(0xFF235C35)
    private val darkGreen3 = Color(0xFF6DB344)
    // Yellow
    private val lightYellow1 = Color(0xFFE66A1F)
    private val darkYellow1 = Color(0xFFFFD61A)
    private val lightYellow2 = Color(0xFFD45311)
    private val darkYellow2 = Color(0xFFFFB81C)
    private val lightYellow3 = Color(0xFF974A07)
    private val darkYellow3 = Color(0xFFFAA61A)
    private val lightYellow4 = Color(0xFF674730)
    private val darkYellow4 = Color(0xFFF68D2E)
    // Red
    private val lightRed1 = Color(0xFFFC4E6D)
    private val darkRed1 = Color(0xFFFDA1B2)
    private val lightRed2 = Color(0xFFE10F5A)
    private val darkRed2 = Color(0xFFFF7591)
    private val lightRed3 = Color(0xFFBD0057)
    /**
     * darkRed3 has the same value as darkRed2, so RED2 and RED3 look identical in the dark theme.
     */
    private val darkRed3 = Color(0xFFFF7591)
    private val lightRed4 = Color(0xFFA6004E)
    private val darkRed4 = Color(0xFFED3A65)
    private val lightRed5 = Color(0xFF8F124A)
    /**
     * darkRed5 has the same value as darkRed4, so RED4 and RED5 also look identical in the dark
     * theme.
     */
    private val darkRed5 = Color(0xFFED3A65)
    // Gray
    private val lightGray1 = Color(0xFF878A8C)
    private val darkGray1 = Color(0xFFD0D3D3)
    private val lightGray2 = Color(0xFF676B6E)
    private val darkGray2 = Color(0xFFBDC0C0)
    private val lightGray3 = Color(0xFF53575B)
    private val darkGray3 = Color(0xFFA9ADAD)
    private val lightGray4 = Color(0xFF3A3D40)
    private val darkGray4 = Color(0xFF9DA1A1)
    private val lightGray5 = Color(0xFF0D0F10)
    /**
     * darkGray5 has the same value as lightGray1.
     */
    private val darkGray5 = Color(0xFF878A8C)

    @Composable
    fun getColor(key: TileColor): Color {
        // The theme is read on each call, so the same key gives a different color after the theme
        // changes.
        return if (AppTheme.light) {
            when (key) {
                TileColor.BLUE1 -> lightBlue1
                TileColor.BLUE2 -> lightBlue2
                TileColor.BLUE3 -> lightBlue3
                TileColor.BLUE4 -> lightBlue4
                TileColor.GREEN1 -> lightGreen1
                TileColor.GREEN2 -> lightGreen2
                TileColor.GREEN3 -> lightGreen3
                TileColor.YELLOW1 -> lightYellow1
                TileColor.YELLOW2 -> lightYellow2
                TileColor.YELLOW3 -> lightYellow3
                TileColor.YELLOW4 -> lightYellow4
                TileColor.RED1 -> lightRed1
                TileColor.RED2 -> lightRed2
                TileColor.RED3 -> lightRed3
                TileColor.RED4 -> lightRed4
                TileColor.RED5 -> lightRed5
                TileColor.GRAY1 -> lightGray1
                TileColor.GRAY2 -> lightGray2
                TileColor.GRAY3 -> lightGray3
                TileColor.GRAY4 -> lightGray4
                TileColor.GRAY5 -> lightGray5
                // UNKNOWN gets the first blue, the same default used when a custom color is unset.
                TileColor.UNKNOWN -> lightBlue1
                // Each custom slot keeps separate light and dark values under lightKey and
                // darkKey. runBlocking holds the calling thread until the read finishes, and a
                // null result falls back to lightBlue1.
                TileColor.CUSTOM1 -> runBlocking {
                    uiPreferenceDataSource.getCustomColor(CustomColor.CUSTOM1.lightKey) ?: lightBlue1
                }

                TileColor.CUSTOM2 -> runBlocking {
                    uiPreferenceDataSource.getCustomColor(CustomColor.CUSTOM2.lightKey) ?: lightBlue1
                }

                TileColor.CUSTOM3 -> runBlocking {
                    uiPreferenceDataSource.getCustomColor(CustomColor.CUSTOM3.lightKey) ?: lightBlue1
                }

                TileColor.CUSTOM4 -> runBlocking {
                    uiPreferenceDataSource.getCustomColor(CustomColor.CUSTOM4.lightKey) ?: lightBlue1
                }

                TileColor.CUSTOM5 -> runBlocking {
                    uiPreferenceDataSource.getCustomColor(CustomColor.CUSTOM5.lightKey) ?: lightBlue1
                }
            }
        } else {
            when (key) {
                TileColor.BLUE1 -> darkBlue1
                TileColor.BLUE2 -> darkBlue2
                TileColor.BLUE3 -> darkBlue3
                TileColor.BLUE4 -> darkBlue4
                TileColor.GREEN1 -> darkGreen1
                TileColor.GREEN2 -> darkGreen2
                TileColor.GREEN3 -> darkGreen3
                TileColor.YELLOW1 -> darkYellow1
                TileColor.YELLOW2 -> darkYellow2
                TileColor.YELLOW3 -> darkYellow3
                TileColor.YELLOW4 -> darkYellow4
                TileColor.RED1 -> darkRed1
                TileColor.RED2 -> darkRed2
                TileColor.RED3 -> darkRed3
                TileColor.RED4 -> darkRed4
                TileColor.RED5 -> darkRed5
                TileColor.GRAY1 -> darkGray1
                TileColor.GRAY2 -> darkGray2
                TileColor.GRAY3 -> darkGray3
                TileColor.GRAY4 -> darkGray4
                TileColor.GRAY5 -> darkGray5
                TileColor.UNKNOWN -> darkBlue1
                // The dark branch reads the slot's darkKey, so a slot set only for the light theme
                // still shows darkBlue1 here.
                TileColor.CUSTOM1 -> runBlocking {
                    uiPreferenceDataSource.getCustomColor(CustomColor.CUSTOM1.darkKey) ?: darkBlue1
                }

                TileColor.CUSTOM2 -> runBlocking {
                    uiPreferenceDataSource.getCustomColor(CustomColor.CUSTOM2.darkKey) ?: darkBlue1
                }

                TileColor.CUSTOM3 -> runBlocking {
                    uiPreferenceDataSource.getCustomColor(CustomColor.CUSTOM3.darkKey) ?: darkBlue1
                }

                TileColor.CUSTOM4 -> runBlocking {
                    uiPreferenceDataSource.getCustomColor(CustomColor.CUSTOM4.darkKey) ?: darkBlue1
                }

                TileColor.CUSTOM5 -> runBlocking {
                    uiPreferenceDataSource.getCustomColor(CustomColor.CUSTOM5.darkKey) ?: darkBlue1
                }
            }
        }
    }

    companion object {

        /**
         * Lists the five custom slots in order, CUSTOM1 through CUSTOM5.
         */
        val CUSTOM_COLORS = listOf(
            TileColor.CUSTOM1,
            TileColor.CUSTOM2,
            TileColor.CUSTOM3,
            TileColor.CUSTOM4,
            TileColor.CUSTOM5,
        )

        /**
         * Picks [size] random colors from the scheme, avoiding a repeat or a forbidden pairing with the
         * colors placed 1, 4, 6 and 8 positions before, and using each scheme color once before reusing it.
         */
        fun generateColors(size: Int, colorScheme: TileColorScheme): ArrayList<TileColor> {
            val unusedColors = colorScheme.colors.toMutableList()
            val colors = ArrayList<TileColor>()
            for (index in 0 until size) {
                if (unusedColors.isEmpty()) unusedColors.addAll(colorScheme.colors)
                var color: TileColor? = null
                while (color == null) {
                    val tiles = ArrayList<TileColor>()
                    for (tile in unusedColors) {
                        var colorToCheck: TileColor? = tile
                        val excludedColors = colorScheme.forbiddenColors[tile] ?: listOf()
                        // A tile that lists itself as forbidden is never offered by the strict
                        // pass and can only appear through the fallback.
                        if (tile in excludedColors) continue
                        // Only the candidate's own forbidden list is checked, not the earlier
                        // color's list. At index 8 the checks look at positions 7, 4, 2 and 0. For
                        // example, with scheme [A,B,C] and no forbidden pairs, a run may be A, B,
                        // C, then the pool refills and index 3 may be A or B, but not C.
                        if (index != 0 && (colorToCheck == colors[index - 1] || colors[index - 1] in excludedColors)) colorToCheck = null
                        if (index >= 4 && (colorToCheck == colors[index - 4] || colors[index - 4] in excludedColors)) colorToCheck = null
                        if (index >= 6 && (colorToCheck == colors[index - 6] || colors[index - 6] in excludedColors)) colorToCheck = null
                        if (index >= 8 && (colorToCheck == colors[index - 8] || colors[index - 8] in excludedColors)) colorToCheck = null
                        colorToCheck?.let { tiles.add(it) }
                    }
                    // When even a full pool gives no candidate, the rules are relaxed so that only
                    // the previous color is avoided. If that also fails, for instance with a
                    // one-color scheme, any scheme color is taken. With an empty scheme,
                    // colors.random() throws NoSuchElementException.
                    if (tiles.isEmpty() && unusedColors.size == colorScheme.colors.size) {
                        val fallbackColors = ArrayList<TileColor>()
                        for (tile in unusedColors) {
                            var colorToCheck: TileColor? = tile
                            if (index != 0 && colorToCheck == colors[index - 1]) colorToCheck = null
                            colorToCheck?.let { fallbackColors.add(it) }
                        }
                        color = if (fallbackColors.isEmpty()) colorScheme.colors.random() else fallbackColors.random()
                    } else if (tiles.isEmpty()) {
                        // Clearing before refilling leaves the pool exactly equal to the scheme,
                        // so the next pass reaches the full-pool branch if it still finds nothing.
                        unusedColors.removeAll(colorScheme.colors)
                        unusedColors.addAll(colorScheme.colors)
                    } else {
                        color = tiles.random()
                    }
                }
                // This removes a single occurrence. A color taken through the fallback may already
                // be missing from the pool, in which case nothing is removed.
                unusedColors.remove(color)
                colors.add(color)
            }
            // When size is 0, an empty list is returned.
            return colors
        }

    }

}
