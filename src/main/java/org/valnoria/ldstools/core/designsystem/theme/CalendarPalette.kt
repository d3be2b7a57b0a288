/*
 * Turns a synced calendar color key into a CalendarColor that holds that key together with a fill
 * color and a matching content color, picking the light or dark set from AppTheme.light. The only
 * entry point, getColor, branches once on the theme and then once on the key, so every enum
 * constant is covered in both theme blocks. All per-theme values are private properties of the
 * object, declared in groups of light and dark fill and content colors. The light content colors
 * form a chain of aliases that ends in Color.White, while every dark content color repeats one
 * literal value.
 */
package org.valnoria.ldstools.core.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import org.valroro.membertools.shared.sync.data.CalendarColor as SyncCalendarColor

/**
 * Holds private color values and one lookup function. Each property is a val set once, in
 * declaration order, when the object is first accessed, so nothing here changes after that.
 */
object CalendarPalette {

    // UNKNOWN falls back to the Coral colors
    @Composable
    fun getColor(key: SyncCalendarColor): CalendarColor =
        if (AppTheme.light) {
            // Both when blocks are expressions with no else branch, so Kotlin requires them to
            // name every SyncCalendarColor constant. Adding a constant to that enum stops this
            // file from compiling until a row is added here and in the dark block below.
            when (key) {
                SyncCalendarColor.ALDER -> CalendarColor(key, light_Alder, light_onAlder)
                SyncCalendarColor.AMETHYST -> CalendarColor(key, light_Amethyst, light_onAmethyst)
                SyncCalendarColor.ARCTIC -> CalendarColor(key, light_Arctic, light_onArctic)
                SyncCalendarColor.BASIL -> CalendarColor(key, light_Basil, light_onBasil)
                SyncCalendarColor.BIRCH -> CalendarColor(key, light_Birch, light_onBirch)
                SyncCalendarColor.CANDY -> CalendarColor(key, light_Candy, light_onCandy)
                SyncCalendarColor.COBALT -> CalendarColor(key, light_Cobalt, light_onCobalt)
                SyncCalendarColor.COCOA -> CalendarColor(key, light_Cocoa, light_onCocoa)
                // Both keys share Coral here, so changing light_Coral or light_onCoral also
                // changes how UNKNOWN looks in the light theme.
                SyncCalendarColor.UNKNOWN, SyncCalendarColor.CORAL -> CalendarColor(key, light_Coral, light_onCoral)
                SyncCalendarColor.EUCALYPTUS -> CalendarColor(key, light_Eucalyptus, light_onEucalyptus)
                SyncCalendarColor.FLAMINGO -> CalendarColor(key, light_Flamingo, light_onFlamingo)
                SyncCalendarColor.FUCHSIA -> CalendarColor(key, light_Fuchsia, light_onFuchsia)
                SyncCalendarColor.GRAPHITE -> CalendarColor(key, light_Graphite, light_onGraphite)
                SyncCalendarColor.HYDRANGEA -> CalendarColor(key, light_Hydrangea, light_onHydrangea)
                SyncCalendarColor.IRON -> CalendarColor(key, light_Iron, light_onIron)
                SyncCalendarColor.LAVENDER -> CalendarColor(key, light_Lavender, light_onLavender)
                SyncCalendarColor.MANGO -> CalendarColor(key, light_Mango, light_onMango)
                SyncCalendarColor.PUMPKIN -> CalendarColor(key, light_Pumpkin, light_onPumpkin)
                SyncCalendarColor.RADICCHIO -> CalendarColor(key, light_Radicchio, light_onRadicchio)
                SyncCalendarColor.SAGE -> CalendarColor(key, light_Sage, light_onSage)
                SyncCalendarColor.SAPPHIRE -> CalendarColor(key, light_Sapphire, light_onSapphire)
                SyncCalendarColor.SKY -> CalendarColor(key, light_Sky, light_onSky)
                SyncCalendarColor.SYRUP -> CalendarColor(key, light_Syrup, light_onSyrup)
                SyncCalendarColor.TANGERINE -> CalendarColor(key, light_Tangerine, light_onTangerine)
                SyncCalendarColor.TOMATO -> CalendarColor(key, light_Tomato, light_onTomato)
                SyncCalendarColor.VENDELA -> CalendarColor(key, light_Vendela, light_onVendela)
                SyncCalendarColor.WISTERIA -> CalendarColor(key, light_Wisteria, light_onWisteria)
                SyncCalendarColor.CHARCOAL -> CalendarColor(key, light_Charcoal, light_onCharcoal)
                SyncCalendarColor.BLUEBERRY -> CalendarColor(key, light_Blueberry, light_onBlueberry)
                SyncCalendarColor.FIRE -> CalendarColor(key, light_Fire, light_onFire)
                SyncCalendarColor.GRAPE -> CalendarColor(key, light_Grape, light_onGrape)
                SyncCalendarColor.LEATHER -> CalendarColor(key, light_Leather, light_onLeather)
                SyncCalendarColor.PEACOCK -> CalendarColor(key, light_Peacock, light_onPeacock)
                SyncCalendarColor.PISTACHIO -> CalendarColor(key, light_Pistachio, light_onPistachio)
                SyncCalendarColor.PLUM -> CalendarColor(key, light_Plum, light_onPlum)
                SyncCalendarColor.RUBY -> CalendarColor(key, light_Ruby, light_onRuby)
            }
        } else {
            // Mirrors the light block row for row, in the same order. Each key must appear in both
            // blocks so that it moves between its own light and dark pair when the theme flips.
            when (key) {
                SyncCalendarColor.ALDER -> CalendarColor(key, dark_Alder, dark_onAlder)
                SyncCalendarColor.AMETHYST -> CalendarColor(key, dark_Amethyst, dark_onAmethyst)
                SyncCalendarColor.ARCTIC -> CalendarColor(key, dark_Arctic, dark_onArctic)
                SyncCalendarColor.BASIL -> CalendarColor(key, dark_Basil, dark_onBasil)
                SyncCalendarColor.BIRCH -> CalendarColor(key, dark_Birch, dark_onBirch)
                SyncCalendarColor.CANDY -> CalendarColor(key, dark_Candy, dark_onCandy)
                SyncCalendarColor.COBALT -> CalendarColor(key, dark_Cobalt, dark_onCobalt)
                SyncCalendarColor.COCOA -> CalendarColor(key, dark_Cocoa, dark_onCocoa)
                // Same sharing of Coral between UNKNOWN and CORAL as in the light block, here with
                // dark_Coral and dark_onCoral, so the fallback looks the same as Coral in both
                // themes.
                SyncCalendarColor.UNKNOWN, SyncCalendarColor.CORAL -> CalendarColor(key, dark_Coral, dark_onCoral)
                SyncCalendarColor.EUCALYPTUS -> CalendarColor(key, dark_Eucalyptus, dark_onEucalyptus)
                SyncCalendarColor.FLAMINGO -> CalendarColor(key, dark_Flamingo, dark_onFlamingo)
                SyncCalendarColor.FUCHSIA -> CalendarColor(key, dark_Fuchsia, dark_onFuchsia)
                SyncCalendarColor.GRAPHITE -> CalendarColor(key, dark_Graphite, dark_onGraphite)
                SyncCalendarColor.HYDRANGEA -> CalendarColor(key, dark_Hydrangea, dark_onHydrangea)
                SyncCalendarColor.IRON -> CalendarColor(key, dark_Iron, dark_onIron)
                SyncCalendarColor.LAVENDER -> CalendarColor(key, dark_Lavender, dark_onLavender)
                SyncCalendarColor.MANGO -> CalendarColor(key, dark_Mango, dark_onMango)
                SyncCalendarColor.PUMPKIN -> CalendarColor(key, dark_Pumpkin, dark_onPumpkin)
                SyncCalendarColor.RADICCHIO -> CalendarColor(key, dark_Radicchio, dark_onRadicchio)
                SyncCalendarColor.SAGE -> CalendarColor(key, dark_Sage, dark_onSage)
                SyncCalendarColor.SAPPHIRE -> CalendarColor(key, dark_Sapphire, dark_onSapphire)
                SyncCalendarColor.SKY -> CalendarColor(key, dark_Sky, dark_onSky)
                SyncCalendarColor.SYRUP -> CalendarColor(key, dark_Syrup, dark_onSyrup)
                SyncCalendarColor.TANGERINE -> CalendarColor(key, dark_Tangerine, dark_onTangerine)
                SyncCalendarColor.TOMATO -> CalendarColor(key, dark_Tomato, dark_onTomato)
                SyncCalendarColor.VENDELA -> CalendarColor(key, dark_Vendela, dark_onVendela)
                SyncCalendarColor.WISTERIA -> CalendarColor(key, dark_Wisteria, dark_onWisteria)
                SyncCalendarColor.CHARCOAL -> CalendarColor(key, dark_Charcoal, dark_onCharcoal)
                SyncCalendarColor.BLUEBERRY -> CalendarColor(key, dark_Blueberry, dark_onBlueberry)
                SyncCalendarColor.FIRE -> CalendarColor(key, dark_Fire, dark_onFire)
                SyncCalendarColor.GRAPE -> CalendarColor(key, dark_Grape, dark_onGrape)
                SyncCalendarColor.LEATHER -> CalendarColor(key, dark_Leather, dark_onLeather)
                SyncCalendarColor.PEACOCK -> CalendarColor(key, dark_Peacock, dark_onPeacock)
                SyncCalendarColor.PISTACHIO -> CalendarColor(key, dark_Pistachio, dark_onPistachio)
                SyncCalendarColor.PLUM -> CalendarColor(key, dark_Plum, dark_onPlum)
                SyncCalendarColor.RUBY -> CalendarColor(key, dark_Ruby, dark_onRuby)
            }
        }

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
    private val Charcoal = Color(0xFF212121)
    private val Blueberry = Color(0xFF0D47A1)
    private val Fire = Color(0xFFE65100)
    private val Grape = Color(0xFF4A148C)
    private val Leather = Color(0xFF5D4037)
    private val Peacock = Color(0xFF006064)
    private val Pistachio = Color(0xFF1B5E20)
    private val Plum = Color(0xFF880E4F)
    private val Ruby = Color(0xFFB71C1C)

    /**
     * Each group declares the light fill, light content color, dark fill and dark content color
     * for one key. Fill values differ between themes, for example Alder is 0xFF7F7470 in light and
     * 0xFF838383 in dark. The content colors follow the patterns noted below.
     */
    private val light_Alder = Color(0xFF7F7470)
    /**
     * Root of the first light content-color chain. light_onAmethyst through light_onPeacock each
     * alias the property declared just before them, so they all resolve to Color.White through
     * this line. Changing it changes every light key from Alder to Peacock at once.
     */
    private val light_onAlder = Color.White
    private val dark_Alder = Color(0xFF838383)
    /**
     * Every dark content color in this object is this same literal 0xFF1F1A1D, written out for
     * each key rather than aliased. Changing it for all keys means editing every dark_on line.
     */
    private val dark_onAlder = Color(0xFF1F1A1D)

    private val light_Amethyst = Color(0xFF9C27B0)
    /**
     * Aliases work because Kotlin initializes object properties in declaration order. Each one
     * names a property set just above it, so moving an alias above its source would read that
     * source before it has been assigned.
     */
    private val light_onAmethyst = light_onAlder
    private val dark_Amethyst = Color(0xFFD13CEA)
    private val dark_onAmethyst = Color(0xFF1F1A1D)

    private val light_Arctic = Color(0xFF387BB0)
    private val light_onArctic = light_onAmethyst
    private val dark_Arctic = Color(0xFF5289B5)
    private val dark_onArctic = Color(0xFF1F1A1D)

    private val light_Basil = Color(0xFF258829)
    private val light_onBasil = light_onArctic
    private val dark_Basil = Color(0xFF469449)
    private val dark_onBasil = Color(0xFF1F1A1D)

    private val light_Birch = Color(0xFF767676)
    private val light_onBirch = light_onBasil
    private val dark_Birch = Color(0xFF9D9D9D)
    private val dark_onBirch = Color(0xFF1F1A1D)

    private val light_Candy = Color(0xFFF44336)
    private val light_onCandy = light_onBirch
    private val dark_Candy = Color(0xFFEC473B)
    private val dark_onCandy = Color(0xFF1F1A1D)

    private val light_Cobalt = Color(0xFF1976D2)
    private val light_onCobalt = light_onCandy
    private val dark_Cobalt = Color(0xFF2385E6)
    private val dark_onCobalt = Color(0xFF1F1A1D)

    private val light_Cocoa = Color(0xFFA1887F)
    private val light_onCocoa = light_onCobalt
    private val dark_Cocoa = Color(0xFF957F77)
    private val dark_onCocoa = Color(0xFF1F1A1D)

    /**
     * Also supplies the light fallback for SyncCalendarColor.UNKNOWN through getColor.
     */
    private val light_Coral = Color(0xFFB65B5B)
    /**
     * Trace for one key: light_onCoral reads light_onCocoa, which reads light_onCobalt, and so on
     * back through Candy, Birch, Basil, Arctic and Amethyst to light_onAlder. The result is
     * Color.White.
     */
    private val light_onCoral = light_onCocoa
    private val dark_Coral = Color(0xFFC66868)
    private val dark_onCoral = Color(0xFF1F1A1D)

    private val light_Eucalyptus = Color(0xFF478049)
    private val light_onEucalyptus = light_onCoral
    private val dark_Eucalyptus = Color(0xFF618E63)
    private val dark_onEucalyptus = Color(0xFF1F1A1D)

    private val light_Flamingo = Color(0xFFF06292)
    private val light_onFlamingo = light_onEucalyptus
    private val dark_Flamingo = Color(0xFFCF5F87)
    private val dark_onFlamingo = Color(0xFF1F1A1D)

    private val light_Fuchsia = Color(0xFFC2185B)
    private val light_onFuchsia = light_onFlamingo
    private val dark_Fuchsia = Color(0xFFF9297B)
    private val dark_onFuchsia = Color(0xFF1F1A1D)

    private val light_Graphite = Color(0xFF414141)
    private val light_onGraphite = light_onFuchsia
    /**
     * Dark fills are separate literals, not derived from the light ones. For Graphite the light
     * fill is 0xFF414141 and the dark fill 0xFFB2B2B2, so each theme's value must be edited on its
     * own.
     */
    private val dark_Graphite = Color(0xFFB2B2B2)
    private val dark_onGraphite = Color(0xFF1F1A1D)

    private val light_Hydrangea = Color(0xFF187F8C)
    private val light_onHydrangea = light_onGraphite
    private val dark_Hydrangea = Color(0xFF3D8E98)
    private val dark_onHydrangea = Color(0xFF1F1A1D)

    private val light_Iron = Color(0xFF616161)
    private val light_onIron = light_onHydrangea
    private val dark_Iron = Color(0xFFCDCDCD)
    private val dark_onIron = Color(0xFF1F1A1D)

    private val light_Lavender = Color(0xFFBA68C8)
    private val light_onLavender = light_onIron
    private val dark_Lavender = Color(0xFFB167BE)
    private val dark_onLavender = Color(0xFF1F1A1D)

    private val light_Mango = Color(0xFFBF5801)
    private val light_onMango = light_onLavender
    private val dark_Mango = Color(0xFFB9740D)
    private val dark_onMango = Color(0xFF1F1A1D)

    private val light_Pumpkin = Color(0xFFA16A1A)
    private val light_onPumpkin = light_onMango
    private val dark_Pumpkin = Color(0xFFA77C3C)
    private val dark_onPumpkin = Color(0xFF1F1A1D)

    private val light_Radicchio = Color(0xFFE91E63)
    private val light_onRadicchio = light_onPumpkin
    private val dark_Radicchio = Color(0xFFF9266E)
    private val dark_onRadicchio = Color(0xFF1F1A1D)

    private val light_Sage = Color(0xFF388E3C)
    private val light_onSage = light_onRadicchio
    private val dark_Sage = Color(0xFF3F9543)
    private val dark_onSage = Color(0xFF1F1A1D)

    private val light_Sapphire = Color(0xFF0097A7)
    private val light_onSapphire = light_onSage
    private val dark_Sapphire = Color(0xFF09919F)
    private val dark_onSapphire = Color(0xFF1F1A1D)

    private val light_Sky = Color(0xFF2196F3)
    private val light_onSky = light_onSapphire
    private val dark_Sky = Color(0xFF2688D6)
    private val dark_onSky = Color(0xFF1F1A1D)

    private val light_Syrup = Color(0xFF795548)
    private val light_onSyrup = light_onSky
    private val dark_Syrup = Color(0xFFA97968)
    private val dark_onSyrup = Color(0xFF1F1A1D)

    private val light_Tangerine = Color(0xFFC95000)
    private val light_onTangerine = light_onSyrup
    private val dark_Tangerine = Color(0xFFC96B0C)
    private val dark_onTangerine = Color(0xFF1F1A1D)

    private val light_Tomato = Color(0xFFD32F2F)
    private val light_onTomato = light_onTangerine
    private val dark_Tomato = Color(0xFFF43C3C)
    private val dark_onTomato = Color(0xFF1F1A1D)

    private val light_Vendela = Color(0xFF00829A)
    private val light_onVendela = light_onTomato
    private val dark_Vendela = Color(0xFF1B91A1)
    private val dark_onVendela = Color(0xFF1F1A1D)

    private val light_Wisteria = Color(0xFF7B1FA2)
    private val light_onWisteria = light_onVendela
    private val dark_Wisteria = Color(0xFFD130FF)
    private val dark_onWisteria = Color(0xFF1F1A1D)

    private val light_Charcoal = Color(0xFF212121)
    /**
     * Still resolves through the first chain back to light_onAlder. Charcoal, Blueberry, Fire,
     * Grape, Leather and Peacock therefore follow the first root, not the Pistachio one declared
     * further down.
     */
    private val light_onCharcoal = light_onWisteria
    private val dark_Charcoal = Color(0xFFE9E9E9)
    private val dark_onCharcoal = Color(0xFF1F1A1D)

    private val light_Blueberry = Color(0xFF0D47A1)
    private val light_onBlueberry = light_onCharcoal
    private val dark_Blueberry = Color(0xFF2A81FF)
    private val dark_onBlueberry = Color(0xFF1F1A1D)

    private val light_Fire = Color(0xFFE65100)
    private val light_onFire = light_onBlueberry
    private val dark_Fire = Color(0xFFE45507)
    private val dark_onFire = Color(0xFF1F1A1D)

    private val light_Grape = Color(0xFF4A148C)
    private val light_onGrape = light_onFire
    private val dark_Grape = Color(0xFFD7BAFF)
    private val dark_onGrape = Color(0xFF1F1A1D)

    private val light_Leather = Color(0xFF5D4037)
    private val light_onLeather = light_onGrape
    private val dark_Leather = Color(0xFFAF7563)
    private val dark_onLeather = Color(0xFF1F1A1D)

    private val light_Peacock = Color(0xFF006064)
    private val light_onPeacock = light_onLeather
    private val dark_Peacock = Color(0xFF069298)
    private val dark_onPeacock = Color(0xFF1F1A1D)

    private val light_Pistachio = Color(0xFF1B5E20)
    /**
     * The alias chain breaks here: Pistachio starts a second root with its own Color.White, and
     * Plum and Ruby alias from it. Edits to light_onAlder therefore do not reach these three keys,
     * and edits here do not reach the others.
     */
    private val light_onPistachio = Color.White
    private val dark_Pistachio = Color(0xFF2D9635)
    private val dark_onPistachio = Color(0xFF1F1A1D)

    private val light_Plum = Color(0xFF880E4F)
    /**
     * Reads light_onPistachio declared above, so it is Color.White. light_onRuby below in turn
     * reads this one.
     */
    private val light_onPlum = light_onPistachio
    private val dark_Plum = Color(0xFFF52393)
    private val dark_onPlum = Color(0xFF1F1A1D)

    private val light_Ruby = Color(0xFFB71C1C)
    private val light_onRuby = light_onPlum
    private val dark_Ruby = Color(0xFFFD2A2A)
    /**
     * Last pair in the object. Like every other dark_on value it is the shared literal, and
     * getColor reaches it only through the RUBY row of its dark block.
     */
    private val dark_onRuby = Color(0xFF1F1A1D)
}
