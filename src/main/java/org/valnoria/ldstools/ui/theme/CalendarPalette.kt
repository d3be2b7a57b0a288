/*
 * Resolves a shared calendar color key into a pair of opaque colors, a filled background and a
 * content color drawn on it, and picks the light or dark set from the current app theme. getColor
 * is the only public entry point. During composition it reads AppTheme.colors.isLight and passes
 * the key to one of two private lookup functions. Each lookup is a when expression that builds a
 * new result from the key and the two matching private values. No state is kept between calls, and
 * the UNKNOWN key gets the coral pair in both themes.
 */
package org.valnoria.ldstools.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import org.valroro.membertools.shared.sync.data.CalendarColor

/**
 * Maps the shared CalendarColor key to a themed pair of background and content colors. Two types
 * share the name CalendarColor here. The imported one is the key enum, and the fully qualified
 * org.valnoria.ldstools.ui.theme.CalendarColor is the result type, so the long name in the mappings
 * cannot be shortened without an import alias.
 */
object CalendarPalette {

    /**
     * Single-tone values for the base keys. Each literal is ARGB packed into a Long with an alpha
     * byte of FF, so every color here is fully opaque. Each of these equals its light_ counterpart
     * below; for example, Alder and light_Alder are both 0xFF7F7470. Neither lookup function reads
     * these values, so editing one here changes no result of getColor, and the light_ or dark_
     * value must be edited instead.
     */
    private val Alder = Color(0xFF7F7470)
    private val Amethyst = Color(0xFF9C27B0)
    private val Arctic = Color(0xFF387BB0)
    private val Basil = Color(0xFF258829)
    private val Birch = Color(0xFF767676)
    private val Candy = Color(0xFFF44336)
    private val Cobalt = Color(0xFF1976D2)
    private val Cocoa = Color(0xFFA1887F)
    private val Coral = Color(0xFFB65B5B)
    private val Eucalyptus = Color(0xFF478049)
    private val Flamingo = Color(0xFFF06292)
    private val Fuchsia = Color(0xFFC2185B)
    private val Graphite = Color(0xFF414141)
    private val Hydrangea = Color(0xFF187F8C)
    private val Iron = Color(0xFF616161)
    private val Lavender = Color(0xFFBA68C8)
    private val Mango = Color(0xFFBF5801)
    private val Pumpkin = Color(0xFFA16A1A)
    private val Radicchio = Color(0xFFE91E63)
    private val Sage = Color(0xFF388E3C)
    private val Sapphire = Color(0xFF0097A7)
    private val Sky = Color(0xFF2196F3)
    private val Syrup = Color(0xFF795548)
    private val Tangerine = Color(0xFFC95000)
    private val Tomato = Color(0xFFD32F2F)
    private val Vendela = Color(0xFF00829A)
    private val Wisteria = Color(0xFF7B1FA2)

    // extras

    private val Charcoal = Color(0xFF212121)
    /**
     * The extra keys follow the same pattern as the base list above, and each equals its light_
     * counterpart. Blueberry here and light_Blueberry are both 0xFF0D47A1. Like the base
     * single-tone values, getLightColor and getDarkColor do not read these.
     */
    private val Blueberry = Color(0xFF0D47A1)
    private val Fire = Color(0xFFE65100)
    private val Grape = Color(0xFF4A148C)
    private val Leather = Color(0xFF5D4037)
    private val Peacock = Color(0xFF006064)
    private val Pistachio = Color(0xFF1B5E20)
    private val Plum = Color(0xFF880E4F)
    private val Ruby = Color(0xFFB71C1C)

    /**
     * Each key has four values in a fixed order: light background, light content, dark background,
     * dark content. Every light content value in this object is 0xFFFFFFFF, and every dark content
     * value is 0xFF1F1A1D. A theme switch therefore swaps the content color as a whole between
     * those two values, while each background has its own per-key light and dark tone.
     */
    private val light_Alder = Color(0xFF7F7470)
    private val light_onAlder = Color(0xFFFFFFFF)
    /**
     * Dark backgrounds are set key by key rather than derived from the light ones by a formula.
     * Here 0x7F7470 becomes 0x838383, which has equal channels. Amethyst below instead moves from
     * 0x9C27B0 to the brighter 0xD13CEA, so a new key needs both tones chosen by hand.
     */
    private val dark_Alder = Color(0xFF838383)
    private val dark_onAlder = Color(0xFF1F1A1D)

    private val light_Amethyst = Color(0xFF9C27B0)
    private val light_onAmethyst = Color(0xFFFFFFFF)
    private val dark_Amethyst = Color(0xFFD13CEA)
    private val dark_onAmethyst = Color(0xFF1F1A1D)

    private val light_Arctic = Color(0xFF387BB0)
    private val light_onArctic = Color(0xFFFFFFFF)
    private val dark_Arctic = Color(0xFF5289B5)
    private val dark_onArctic = Color(0xFF1F1A1D)

    private val light_Basil = Color(0xFF258829)
    private val light_onBasil = Color(0xFFFFFFFF)
    private val dark_Basil = Color(0xFF469449)
    private val dark_onBasil = Color(0xFF1F1A1D)

    private val light_Birch = Color(0xFF767676)
    private val light_onBirch = Color(0xFFFFFFFF)
    private val dark_Birch = Color(0xFF9D9D9D)
    private val dark_onBirch = Color(0xFF1F1A1D)

    private val light_Candy = Color(0xFFF44336)
    private val light_onCandy = Color(0xFFFFFFFF)
    private val dark_Candy = Color(0xFFEC473B)
    private val dark_onCandy = Color(0xFF1F1A1D)

    private val light_Cobalt = Color(0xFF1976D2)
    private val light_onCobalt = Color(0xFFFFFFFF)
    private val dark_Cobalt = Color(0xFF2385E6)
    private val dark_onCobalt = Color(0xFF1F1A1D)

    private val light_Cocoa = Color(0xFFA1887F)
    private val light_onCocoa = Color(0xFFFFFFFF)
    private val dark_Cocoa = Color(0xFF957F77)
    private val dark_onCocoa = Color(0xFF1F1A1D)

    private val light_Coral = Color(0xFFB65B5B)
    private val light_onCoral = Color(0xFFFFFFFF)
    private val dark_Coral = Color(0xFFC66868)
    private val dark_onCoral = Color(0xFF1F1A1D)

    private val light_Eucalyptus = Color(0xFF478049)
    private val light_onEucalyptus = Color(0xFFFFFFFF)
    private val dark_Eucalyptus = Color(0xFF618E63)
    private val dark_onEucalyptus = Color(0xFF1F1A1D)

    private val light_Flamingo = Color(0xFFF06292)
    private val light_onFlamingo = Color(0xFFFFFFFF)
    private val dark_Flamingo = Color(0xFFCF5F87)
    private val dark_onFlamingo = Color(0xFF1F1A1D)

    private val light_Fuchsia = Color(0xFFC2185B)
    private val light_onFuchsia = Color(0xFFFFFFFF)
    private val dark_Fuchsia = Color(0xFFF9297B)
    private val dark_onFuchsia = Color(0xFF1F1A1D)

    /**
     * In Graphite the dark background is much lighter than the light one, 0x41 per channel against
     * 0xB2 per channel. So in dark theme this key shows a light grey fill with the 0x1F1A1D
     * content color on top, the reverse of its light theme look.
     */
    private val light_Graphite = Color(0xFF414141)
    private val light_onGraphite = Color(0xFFFFFFFF)
    private val dark_Graphite = Color(0xFFB2B2B2)
    private val dark_onGraphite = Color(0xFF1F1A1D)

    private val light_Hydrangea = Color(0xFF187F8C)
    private val light_onHydrangea = Color(0xFFFFFFFF)
    private val dark_Hydrangea = Color(0xFF3D8E98)
    private val dark_onHydrangea = Color(0xFF1F1A1D)

    /**
     * Iron moves the same way as Graphite: 0x61 per channel in light theme and 0xCD per channel in
     * dark theme. In dark theme the shared dark content color therefore sits on a light grey fill.
     */
    private val light_Iron = Color(0xFF616161)
    private val light_onIron = Color(0xFFFFFFFF)
    private val dark_Iron = Color(0xFFCDCDCD)
    private val dark_onIron = Color(0xFF1F1A1D)

    private val light_Lavender = Color(0xFFBA68C8)
    private val light_onLavender = Color(0xFFFFFFFF)
    private val dark_Lavender = Color(0xFFB167BE)
    private val dark_onLavender = Color(0xFF1F1A1D)

    private val light_Mango = Color(0xFFBF5801)
    private val light_onMango = Color(0xFFFFFFFF)
    private val dark_Mango = Color(0xFFB9740D)
    private val dark_onMango = Color(0xFF1F1A1D)

    private val light_Pumpkin = Color(0xFFA16A1A)
    private val light_onPumpkin = Color(0xFFFFFFFF)
    private val dark_Pumpkin = Color(0xFFA77C3C)
    private val dark_onPumpkin = Color(0xFF1F1A1D)

    private val light_Radicchio = Color(0xFFE91E63)
    private val light_onRadicchio = Color(0xFFFFFFFF)
    private val dark_Radicchio = Color(0xFFF9266E)
    private val dark_onRadicchio = Color(0xFF1F1A1D)

    private val light_Sage = Color(0xFF388E3C)
    private val light_onSage = Color(0xFFFFFFFF)
    private val dark_Sage = Color(0xFF3F9543)
    private val dark_onSage = Color(0xFF1F1A1D)

    private val light_Sapphire = Color(0xFF0097A7)
    private val light_onSapphire = Color(0xFFFFFFFF)
    private val dark_Sapphire = Color(0xFF09919F)
    private val dark_onSapphire = Color(0xFF1F1A1D)

    /**
     * Not every dark background is lighter than its light one. Sky goes from 0x2196F3 to 0x2688D6,
     * lower in both green and blue, so no rule of the form "dark equals brighter" can stand in for
     * these tables.
     */
    private val light_Sky = Color(0xFF2196F3)
    private val light_onSky = Color(0xFFFFFFFF)
    private val dark_Sky = Color(0xFF2688D6)
    private val dark_onSky = Color(0xFF1F1A1D)

    private val light_Syrup = Color(0xFF795548)
    private val light_onSyrup = Color(0xFFFFFFFF)
    private val dark_Syrup = Color(0xFFA97968)
    private val dark_onSyrup = Color(0xFF1F1A1D)

    private val light_Tangerine = Color(0xFFC95000)
    private val light_onTangerine = Color(0xFFFFFFFF)
    private val dark_Tangerine = Color(0xFFC96B0C)
    private val dark_onTangerine = Color(0xFF1F1A1D)

    private val light_Tomato = Color(0xFFD32F2F)
    private val light_onTomato = Color(0xFFFFFFFF)
    private val dark_Tomato = Color(0xFFF43C3C)
    private val dark_onTomato = Color(0xFF1F1A1D)

    private val light_Vendela = Color(0xFF00829A)
    private val light_onVendela = Color(0xFFFFFFFF)
    private val dark_Vendela = Color(0xFF1B91A1)
    private val dark_onVendela = Color(0xFF1F1A1D)

    private val light_Wisteria = Color(0xFF7B1FA2)
    private val light_onWisteria = Color(0xFFFFFFFF)
    private val dark_Wisteria = Color(0xFFD130FF)
    private val dark_onWisteria = Color(0xFF1F1A1D)

    // Extras

    private val light_Charcoal = Color(0xFF212121)
    private val light_onCharcoal = Color(0xFFFFFFFF)
    /**
     * Charcoal nearly inverts between themes: 0x21 per channel with white content in light theme,
     * and 0xE9 per channel with 0x1F1A1D content in dark theme.
     */
    private val dark_Charcoal = Color(0xFFE9E9E9)
    private val dark_onCharcoal = Color(0xFF1F1A1D)

    private val light_Blueberry = Color(0xFF0D47A1)
    private val light_onBlueberry = Color(0xFFFFFFFF)
    private val dark_Blueberry = Color(0xFF2A81FF)
    private val dark_onBlueberry = Color(0xFF1F1A1D)

    private val light_Fire = Color(0xFFE65100)
    private val light_onFire = Color(0xFFFFFFFF)
    private val dark_Fire = Color(0xFFE45507)
    private val dark_onFire = Color(0xFF1F1A1D)

    private val light_Grape = Color(0xFF4A148C)
    private val light_onGrape = Color(0xFFFFFFFF)
    /**
     * Grape also changes sharply, from the deep 0x4A148C in light theme to the pale 0xD7BAFF in
     * dark theme, with the content color switching from white to 0x1F1A1D along with it.
     */
    private val dark_Grape = Color(0xFFD7BAFF)
    private val dark_onGrape = Color(0xFF1F1A1D)

    private val light_Leather = Color(0xFF5D4037)
    private val light_onLeather = Color(0xFFFFFFFF)
    private val dark_Leather = Color(0xFFAF7563)
    private val dark_onLeather = Color(0xFF1F1A1D)

    private val light_Peacock = Color(0xFF006064)
    private val light_onPeacock = Color(0xFFFFFFFF)
    private val dark_Peacock = Color(0xFF069298)
    private val dark_onPeacock = Color(0xFF1F1A1D)

    private val light_Pistachio = Color(0xFF1B5E20)
    private val light_onPistachio = Color(0xFFFFFFFF)
    private val dark_Pistachio = Color(0xFF2D9635)
    private val dark_onPistachio = Color(0xFF1F1A1D)

    private val light_Plum = Color(0xFF880E4F)
    private val light_onPlum = Color(0xFFFFFFFF)
    private val dark_Plum = Color(0xFFF52393)
    private val dark_onPlum = Color(0xFF1F1A1D)

    private val light_Ruby = Color(0xFFB71C1C)
    private val light_onRuby = Color(0xFFFFFFFF)
    private val dark_Ruby = Color(0xFFFD2A2A)
    private val dark_onRuby = Color(0xFF1F1A1D)

    /**
     * Returns the background and content pair for key in the current theme. It is marked
     * Composable because it reads AppTheme.colors inside the function, so it can only be called
     * from composable code. A new result object is built on every call. Example: for SKY in light
     * theme, isLight is true, so the result is (SKY, 0xFF2196F3, 0xFFFFFFFF).
     */
    @Composable
    fun getColor(key: CalendarColor): org.valnoria.ldstools.ui.theme.CalendarColor {
        // The isLight flag is the only input that chooses the table. When it is false, the same
        // key goes through getDarkColor; SKY would then give (SKY, 0xFF2688D6, 0xFF1F1A1D).
        return if (AppTheme.colors.isLight) getLightColor(key)
        else getDarkColor(key)
    }

    /**
     * Light theme lookup. The when is used as the function's expression body and has no else
     * branch, so the compiler requires a branch for every key value. Adding a key to the shared
     * CalendarColor stops this from building until a branch is added here and in getDarkColor.
     * Each branch passes key through unchanged as the first constructor argument, followed by
     * background, then content.
     */
    private fun getLightColor(key: CalendarColor) =
        when (key) {
            // The first argument is the incoming key itself, not a constant. The result therefore
            // always reports the key the caller asked for, even where two keys share colors.
            CalendarColor.ALDER -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Alder, light_onAlder)
            CalendarColor.AMETHYST -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Amethyst, light_onAmethyst)
            CalendarColor.ARCTIC -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Arctic, light_onArctic)
            CalendarColor.BASIL -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Basil, light_onBasil)
            CalendarColor.BIRCH -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Birch, light_onBirch)
            CalendarColor.CANDY -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Candy, light_onCandy)
            CalendarColor.COBALT -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Cobalt, light_onCobalt)
            CalendarColor.COCOA -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Cocoa, light_onCocoa)
            // CORAL and UNKNOWN share one branch, so an unrecognized synced color is drawn as
            // coral. Because key is passed through, the result for UNKNOWN still carries UNKNOWN,
            // not CORAL: (UNKNOWN, 0xFFB65B5B, 0xFFFFFFFF) in light theme.
            CalendarColor.CORAL, CalendarColor.UNKNOWN -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Coral, light_onCoral)
            CalendarColor.EUCALYPTUS -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Eucalyptus, light_onEucalyptus)
            CalendarColor.FLAMINGO -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Flamingo, light_onFlamingo)
            CalendarColor.FUCHSIA -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Fuchsia, light_onFuchsia)
            CalendarColor.GRAPHITE -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Graphite, light_onGraphite)
            CalendarColor.HYDRANGEA -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Hydrangea, light_onHydrangea)
            CalendarColor.IRON -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Iron, light_onIron)
            CalendarColor.LAVENDER -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Lavender, light_onLavender)
            CalendarColor.MANGO -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Mango, light_onMango)
            CalendarColor.PUMPKIN -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Pumpkin, light_onPumpkin)
            CalendarColor.RADICCHIO -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Radicchio, light_onRadicchio)
            CalendarColor.SAGE -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Sage, light_onSage)
            CalendarColor.SAPPHIRE -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Sapphire, light_onSapphire)
            CalendarColor.SKY -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Sky, light_onSky)
            CalendarColor.SYRUP -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Syrup, light_onSyrup)
            CalendarColor.TANGERINE -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Tangerine, light_onTangerine)
            CalendarColor.TOMATO -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Tomato, light_onTomato)
            CalendarColor.VENDELA -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Vendela, light_onVendela)
            CalendarColor.WISTERIA -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Wisteria, light_onWisteria)
            // Extra keys are mapped after the base keys in the same order as their value blocks
            // above. Each uses its own light_ pair, with white content like every other light
            // entry.
            CalendarColor.CHARCOAL -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Charcoal, light_onCharcoal)
            CalendarColor.BLUEBERRY -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Blueberry, light_onBlueberry)
            CalendarColor.FIRE -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Fire, light_onFire)
            CalendarColor.GRAPE -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Grape, light_onGrape)
            CalendarColor.LEATHER -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Leather, light_onLeather)
            CalendarColor.PEACOCK -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Peacock, light_onPeacock)
            CalendarColor.PISTACHIO -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Pistachio, light_onPistachio)
            CalendarColor.PLUM -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Plum, light_onPlum)
            CalendarColor.RUBY -> org.valnoria.ldstools.ui.theme.CalendarColor(key, light_Ruby, light_onRuby)
        }

    /**
     * Dark theme lookup, built the same way as getLightColor and with the same exhaustive when
     * over every key. The branch order matches the light function line for line. When keys are
     * added or renamed, both functions must be kept in step, or one theme will fail to build.
     */
    private fun getDarkColor(key: CalendarColor) =
        when (key) {
            // Uses the dark_ pair for the key. Every content value picked here is 0xFF1F1A1D, so
            // only the background differs from key to key in dark theme.
            CalendarColor.ALDER -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Alder, dark_onAlder)
            CalendarColor.AMETHYST -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Amethyst, dark_onAmethyst)
            CalendarColor.ARCTIC -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Arctic, dark_onArctic)
            CalendarColor.BASIL -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Basil, dark_onBasil)
            CalendarColor.BIRCH -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Birch, dark_onBirch)
            CalendarColor.CANDY -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Candy, dark_onCandy)
            CalendarColor.COBALT -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Cobalt, dark_onCobalt)
            CalendarColor.COCOA -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Cocoa, dark_onCocoa)
            // The UNKNOWN fallback also uses coral in dark theme, so an unrecognized key looks the
            // same as CORAL in both themes: (UNKNOWN, 0xFFC66868, 0xFF1F1A1D) here.
            CalendarColor.CORAL, CalendarColor.UNKNOWN -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Coral, dark_onCoral)
            CalendarColor.EUCALYPTUS -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Eucalyptus, dark_onEucalyptus)
            CalendarColor.FLAMINGO -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Flamingo, dark_onFlamingo)
            CalendarColor.FUCHSIA -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Fuchsia, dark_onFuchsia)
            CalendarColor.GRAPHITE -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Graphite, dark_onGraphite)
            CalendarColor.HYDRANGEA -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Hydrangea, dark_onHydrangea)
            CalendarColor.IRON -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Iron, dark_onIron)
            CalendarColor.LAVENDER -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Lavender, dark_onLavender)
            CalendarColor.MANGO -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Mango, dark_onMango)
            CalendarColor.PUMPKIN -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Pumpkin, dark_onPumpkin)
            CalendarColor.RADICCHIO -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Radicchio, dark_onRadicchio)
            CalendarColor.SAGE -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Sage, dark_onSage)
            CalendarColor.SAPPHIRE -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Sapphire, dark_onSapphire)
            CalendarColor.SKY -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Sky, dark_onSky)
            CalendarColor.SYRUP -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Syrup, dark_onSyrup)
            CalendarColor.TANGERINE -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Tangerine, dark_onTangerine)
            CalendarColor.TOMATO -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Tomato, dark_onTomato)
            CalendarColor.VENDELA -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Vendela, dark_onVendela)
            CalendarColor.WISTERIA -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Wisteria, dark_onWisteria)
            // Charcoal is the first extra key in dark theme. Its 0xFFE9E9E9 background is among
            // the lightest in this table, so it shows clearly as a light fill under the dark
            // content color.
            CalendarColor.CHARCOAL -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Charcoal, dark_onCharcoal)
            CalendarColor.BLUEBERRY -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Blueberry, dark_onBlueberry)
            CalendarColor.FIRE -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Fire, dark_onFire)
            CalendarColor.GRAPE -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Grape, dark_onGrape)
            CalendarColor.LEATHER -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Leather, dark_onLeather)
            CalendarColor.PEACOCK -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Peacock, dark_onPeacock)
            CalendarColor.PISTACHIO -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Pistachio, dark_onPistachio)
            CalendarColor.PLUM -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Plum, dark_onPlum)
            // The last branch; no else follows. Any key value left without a branch here or in
            // getLightColor is a compile error, not a silent fallback to coral.
            CalendarColor.RUBY -> org.valnoria.ldstools.ui.theme.CalendarColor(key, dark_Ruby, dark_onRuby)
        }

}
