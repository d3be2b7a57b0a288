/*
 * Turns tile color keys into Compose colors for the home screen and builds random tile color
 * sequences. generateColors draws colors from a scheme's pool without putting them back, refills
 * the pool when it runs out, and rejects any color that matches, or is forbidden next to, the
 * tiles one, four, six and eight places earlier. getColor uses the current AppTheme to choose the
 * light or dark table. The five custom keys are read from stored user preferences and fall back to
 * the first blue when nothing is stored.
 */
package org.valnoria.ldstools.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import org.valroro.membertools.shared.sync.data.TileColor
import org.valnoria.ldstools.model.datastore.CustomColor
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.ux.home.TileColorScheme

/**
 * One instance per injection graph, so the color fields are built once and every caller shares
 * them.
 */
@Singleton
class HomeScreenPalette @Inject constructor(
    private val userPreferenceDataSource: UserPreferenceDataSource,
) {
    /**
     * Each palette entry is a pair: getColor uses the light field for the light theme and the dark
     * field for the dark theme.
     */
    private val lightBlue1 = Color(0xFF007DA5)
    private val darkBlue1 = Color(0xFFB0EEFC)

    private val lightBlue2 = Color(0xFF006184)
    private val darkBlue2 = Color(0xFF7DE3F4)

    private val lightBlue3 = Color(0xFF005175)
    private val darkBlue3 = Color(0xFF49CCE6)

    private val lightBlue4 = Color(0xFF003057)
    private val darkBlue4 = Color(0xFF01B6D1)

    private val lightGreen1 = Color(0xFF318D43)
    private val darkGreen1 = Color(0xFFBED21E)

    private val lightGreen2 = Color(0xFF206B3F)
    private val darkGreen2 = Color(0xFF93C742)

    private val lightGreen3 = Color(0xFF235C35)
    private val darkGreen3 = Color(0xFF6DB344)

    private val lightYellow1 = Color(0xFFE66A1F)
    private val darkYellow1 = Color(0xFFFFD61A)

    private val lightYellow2 = Color(0xFFD45311)
    private val darkYellow2 = Color(0xFFFFB81C)

    private val lightYellow3 = Color(0xFF974A07)
    private val darkYellow3 = Color(0xFFFAA61A)

    private val lightYellow4 = Color(0xFF674730)
    private val darkYellow4 = Color(0xFFF68D2E)

    private val lightRed1 = Color(0xFFFC4E6D)
    private val darkRed1 = Color(0xFFFDA1B2)

    private val lightRed2 = Color(0xFFE10F5A)
    private val darkRed2 = Color(0xFFFF7591)

    /**
     * RED3 has the same dark value as RED2, so in the dark theme the two keys look alike.
     */
    private val lightRed3 = Color(0xFFBD0057)
    private val darkRed3 = Color(0xFFFF7591)

    private val lightRed4 = Color(0xFFA6004E)
    private val darkRed4 = Color(0xFFED3A65)

    /**
     * RED5 also has the same dark value as RED4.
     */
    private val lightRed5 = Color(0xFF8F124A)
    private val darkRed5 = Color(0xFFED3A65)

    private val lightGray1 = Color(0xFF878A8C)
    private val darkGray1 = Color(0xFFD0D3D3)

    private val lightGray2 = Color(0xFF676B6E)
    private val darkGray2 = Color(0xFFBDC0C0)

    private val lightGray3 = Color(0xFF53575B)
    private val darkGray3 = Color(0xFFA9ADAD)

    private val lightGray4 = Color(0xFF3A3D40)
    private val darkGray4 = Color(0xFF9DA1A1)

    private val lightGray5 = Color(0xFF0D0F10)
    private val darkGray5 = Color(0xFF878A8C)

    /**
     * Example with scheme colors A, B, C and no forbidden pairs, listSize 4: index 0 picks A and
     * the pool becomes B, C; index 1 picks B; index 2 picks C and empties the pool; index 3
     * refills the pool and must reject C, so it picks A or B.
     */
    fun generateColors(listSize: Int, colorScheme: TileColorScheme): List<TileColor> {
        // This working pool loses each color once it is used, so no color repeats until the whole
        // scheme has been used.
        val colors = mutableListOf<TileColor>().apply { addAll(colorScheme.colors) }
        val colorList = mutableListOf<TileColor>()

        repeat(listSize) { index ->
            // if the list is completely used up, refill it
            if (colors.isEmpty()) colors.addAll(colorScheme.colors)

            var randomColor: TileColor? = null
            // The loop runs at most twice. If the first pass finds nothing in a partly used pool,
            // the pool is reset to the full scheme, and a full pool always yields a color.
            while (randomColor == null) {
                val possibleColors = colors.filter { color ->
                    val forbiddenColors = colorScheme.forbiddenColors[color].orEmpty()

                    // Only the candidate's own forbidden set is checked, not the earlier tile's. A
                    // pairing that is forbidden in one direction only can still appear.
                    when {
                        // If this color can never be adjacent to itself, don't use it
                        forbiddenColors.contains(color) -> false

                        // Don't use the color we just placed on the screen
                        index != 0 && (color == colorList[index - 1] || forbiddenColors.contains(colorList[index - 1])) -> false

                        // Don't use the color placed four positions back
                        index >= 4 && (color == colorList[index - 4] || forbiddenColors.contains(colorList[index - 4])) -> false

                        // Don't use the color placed six positions back
                        index >= 6 && (color == colorList[index - 6] || forbiddenColors.contains(colorList[index - 6])) -> false

                        // Don't use the color placed eight positions back
                        index >= 8 && (color == colorList[index - 8] || forbiddenColors.contains(colorList[index - 8])) -> false

                        else -> true
                    }
                }

                // A filter that leaves nothing happens when every remaining pool color clashes
                // with an earlier tile.
                if (possibleColors.isEmpty()) {
                    // If the pool is already full, resetting would not help, so the rules are
                    // dropped except for not repeating the previous color.
                    if (colors.size == colorScheme.colors.size) {
                        // Nothing fits even with a full list: only avoid repeating the previous color
                        val validColor = colors.filterNot { index != 0 && it == colorList[index - 1] }

                        // validColor is empty only when the previous color is the only one in the
                        // scheme. The same color then repeats. An empty scheme makes random()
                        // throw NoSuchElementException.
                        randomColor = if (validColor.isEmpty()) {
                            colorScheme.colors.random()
                        } else {
                            validColor.random()
                        }
                    } else {
                        // removeAll with a set deletes every remaining copy before the re-add, so
                        // the pool holds exactly one copy of each scheme color.
                        colors.removeAll(colorScheme.colors.toSet())
                        colors.addAll(colorScheme.colors)
                    }
                } else {
                    randomColor = possibleColors.random()
                }
            }

            // remove drops a single occurrence, which keeps the pool in step with what has been
            // placed.
            colors.remove(randomColor)
            colorList.add(randomColor)
        }

        return colorList
    }

    @Composable
    fun getColor(key: TileColor): Color {
        // The light or dark table is chosen on every call, so one key can give different colors
        // under different themes.
        return if (AppTheme.colors.isLight) getLightColor(key) else getDarkColor(key)
    }

    /**
     * UNKNOWN shares BLUE1's color, so unrecognized keys still draw as the first blue.
     */
    private fun getLightColor(key: TileColor): Color {
        return when (key) {
            TileColor.UNKNOWN -> lightBlue1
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
            // runBlocking waits on the calling thread until the stored color is read. A null
            // result, meaning no custom color was saved, falls back to lightBlue1.
            TileColor.CUSTOM1 -> runBlocking { userPreferenceDataSource.getCustomColor(CustomColor.CUSTOM1.lightKey) }
                ?: lightBlue1

            TileColor.CUSTOM2 -> runBlocking { userPreferenceDataSource.getCustomColor(CustomColor.CUSTOM2.lightKey) }
                ?: lightBlue1

            TileColor.CUSTOM3 -> runBlocking { userPreferenceDataSource.getCustomColor(CustomColor.CUSTOM3.lightKey) }
                ?: lightBlue1

            TileColor.CUSTOM4 -> runBlocking { userPreferenceDataSource.getCustomColor(CustomColor.CUSTOM4.lightKey) }
                ?: lightBlue1

            TileColor.CUSTOM5 -> runBlocking { userPreferenceDataSource.getCustomColor(CustomColor.CUSTOM5.lightKey) }
                ?: lightBlue1
        }
    }

    /**
     * Mirrors getLightColor key for key. Custom keys read their darkKey entry instead.
     */
    private fun getDarkColor(key: TileColor): Color {
        return when (key) {
            TileColor.UNKNOWN -> darkBlue1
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
            // The dark fallback for an unsaved custom color is darkBlue1, which keeps it paired
            // with the light fallback.
            TileColor.CUSTOM1 -> runBlocking { userPreferenceDataSource.getCustomColor(CustomColor.CUSTOM1.darkKey) }
                ?: darkBlue1

            TileColor.CUSTOM2 -> runBlocking { userPreferenceDataSource.getCustomColor(CustomColor.CUSTOM2.darkKey) }
                ?: darkBlue1

            TileColor.CUSTOM3 -> runBlocking { userPreferenceDataSource.getCustomColor(CustomColor.CUSTOM3.darkKey) }
                ?: darkBlue1

            TileColor.CUSTOM4 -> runBlocking { userPreferenceDataSource.getCustomColor(CustomColor.CUSTOM4.darkKey) }
                ?: darkBlue1

            TileColor.CUSTOM5 -> runBlocking { userPreferenceDataSource.getCustomColor(CustomColor.CUSTOM5.darkKey) }
                ?: darkBlue1
        }
    }

    companion object {
        /**
         * These five keys are the only ones whose colors come from user preferences rather than
         * fixed fields.
         */
        val CUSTOM_COLORS = listOf(
            TileColor.CUSTOM1,
            TileColor.CUSTOM2,
            TileColor.CUSTOM3,
            TileColor.CUSTOM4,
            TileColor.CUSTOM5,
        )
    }
}
