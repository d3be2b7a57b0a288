/*
 * Defines a fixed palette of Compose `Color` constants as read-only properties of one singleton.
 * Most swatches come in Dark and Light pairs under a shared name, followed by app-wide background,
 * toolbar, error, button, notification and text colors. Each value is built once, when the object
 * is first accessed, and holds no other state. A few entries alias earlier ones, so editing a
 * source value also changes its aliases.
 */
package org.valnoria.ldstools.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Callers read members directly, as `AppColor.DarkBasil`. Kotlin initializes an object's
 * properties in declaration order, which is why the aliases further down may only refer to entries
 * declared above them.
 */
object AppColor {

    /**
     * Each swatch is declared Dark first, then Light. Renaming one half means renaming the other
     * so the pair stays matched. `Color(Long)` reads each literal as 0xAARRGGBB, and the leading
     * FF makes every swatch fully opaque.
     */
    val DarkAlder = Color(0xFF817C79)
    val LightAlder = Color(0xFFD7CCC8)
    val DarkAmethyst = Color(0xFFC934E2)
    val LightAmethyst = Color(0xFF9C27B0)
    val DarkArctic = Color(0xFF4B82AE)
    val LightArctic = Color(0xFF64B5F6)
    val DarkBasil = Color(0xFF408E43)
    val LightBasil = Color(0xFF4CAF50)
    val DarkBirch = Color(0xFF7D7D7D)
    val LightBirch = Color(0xFFBFBFBF)
    val DarkBlueberry = Color(0xFF2077FF)
    val LightBlueberry = Color(0xFF0D47A1)
    val DarkCandy = Color(0xFFE43F33)
    val LightCandy = Color(0xFFF44336)
    val DarkCharcoal = Color(0xFF808080)
    val LightCharcoal = Color(0xFF212121)
    val DarkCitrus = Color(0xFFEC8D36)
    val LightCitrus = Color(0xFFBC591D)
    val DarkCobalt = Color(0xFF1C7EDF)
    val LightCobalt = Color(0xFF1976D2)
    val DarkCocoa = Color(0xFF8E7870)
    val LightCocoa = Color(0xFFA1887F)
    val DarkCoral = Color(0xFFBF6161)
    val LightCoral = Color(0xFFE57373)
    val DarkEucalyptus = Color(0xFF5A875C)
    val LightEucalyptus = Color(0xFF81C784)
    val DarkFire = Color(0xFFDE4F01)
    val LightFire = Color(0xFFE65100)
    val DarkFlamingo = Color(0xFFC4547C)
    val LightFlamingo = Color(0xFFF06292)
    val DarkFuchsia = Color(0xFFEF1F71)
    val LightFuchsia = Color(0xFFC2185B)
    val DarkGrape = Color(0xFFD7BAFF)
    val LightGrape = Color(0xFF4A148C)
    val DarkGraphite = Color(0xFF7E7E7E)
    val LightGraphite = Color(0xFF9E9E9E)
    val DarkHydrangea = Color(0xFF378892)
    val LightHydrangea = Color(0xFF4DD0E1)
    val DarkIron = Color(0xFF7D7D7D)
    val LightIron = Color(0xFF616161)
    val DarkLavender = Color(0xFFAB61B8)
    val LightLavender = Color(0xFFBA68C8)
    val DarkLeather = Color(0xFFAA705E)
    val LightLeather = Color(0xFF5D4037)
    val DarkMango = Color(0xFFB36E07)
    val LightMango = Color(0xFFFF9800)
    val DarkPeacock = Color(0xFF008C92)
    val LightPeacock = Color(0xFF006064)
    val DarkPistachio = Color(0xFF299231)
    val LightPistachio = Color(0xFF1B5E20)
    val DarkPlum = Color(0xFFED1B8B)
    val LightPlum = Color(0xFF880E4F)
    val DarkPumpkin = Color(0xFFA07535)
    val LightPumpkin = Color(0xFFFFB74D)
    val DarkRadicchio = Color(0xFFF11E66)
    val LightRadicchio = Color(0xFFE91E63)
    val DarkRuby = Color(0xFFF52222)
    val LightRuby = Color(0xFFB71C1C)
    val DarkSage = Color(0xFF388E3C)
    val LightSage = Color(0xFF388E3C)
    val DarkSapphire = Color(0xFF028A98)
    val LightSapphire = Color(0xFF0097A7)
    val DarkSky = Color(0xFF1F81CF)
    val LightSky = Color(0xFF2196F3)
    val DarkSyrup = Color(0xFFA17160)
    val LightSyrup = Color(0xFF795548)
    val DarkTangerine = Color(0xFFC16304)
    val LightTangerine = Color(0xFFF57C00)
    val DarkTomato = Color(0xFFEB3333)
    val LightTomato = Color(0xFFD32F2F)
    val DarkVendela = Color(0xFF068A9A)
    val LightVendela = Color(0xFF00BCD4)
    val DarkWisteria = Color(0xFFC726FF)
    val LightWisteria = Color(0xFF7B1FA2)

    /**
     * The error and FAB green entries use identical literals in their Light and Dark forms. They
     * remain separate values, so changing one does not change the other.
     */
    val DarkBackground = Color(0xFF121212)
    val LightError = Color(0xFFD1302F)
    val DarkError = Color(0xFFD1302F)
    val Gray04 = Color(0xFFEBEBEB)
    val Gray70 = Color(0xFF2C2C2C)
    val DarkToolbar = Color(0xFF1F1F1F)
    val LightFabGreen = Color(0xFF70B54F)
    val DarkFabGreen = Color(0xFF70B54F)
    /**
     * These alpha bytes, 0x32 and 0x29, are below FF. Both colors are therefore translucent white
     * that blends with whatever is drawn beneath them.
     */
    val WhatsNewIcon = Color(0x32FFFFFF)
    val WhatsNewCard = Color(0x29FFFFFF)


    // Notification Colors
    val LightInAppNotification = Color(0xFF8C7DB8)
    val DarkInAppNotification = Color(0xFFFFD072)

    /**
     * This uses the same literal as `LightInAppNotification`, but it is not an alias, so the two
     * must be edited together to stay equal.
     */
    val LightInAppNotificationBackground = Color(0xFF8C7DB8)
    val DarkInAppNotificationBackground = Color(0xFF373737)

    val LightOnAppNotificationBackground = Color(0xFFFFFFFF)
    val DarkOnAppNotificationBackground = Color(0xFFDEDEDE)
    val DarkOnAppNotificationBackgroundAction = Color(0xFFDEDEDE)


    // Text Colors
    val DarkSecondary = DarkInAppNotificationBackground
    val LightSecondary = Color(0xFF7F70AC)

    /**
     * This has the same RGB as `DarkTextNormal`, but its alpha byte of B2 makes it partly
     * transparent.
     */
    val DarkTextSecondary = Color(0xB2DEDEDE)
    /**
     * Aliased, so dark normal text always matches the dark on-notification color.
     */
    val DarkTextNormal = DarkOnAppNotificationBackground

    val LightTextSecondary = Color(0xFF53575B)
    val LightTextNormal = Color(0xFF212225)
}
