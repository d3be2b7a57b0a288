package org.valnoria.ldstools.core.designsystem.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable

/**
 * The stage network environment's palette: the stage colors of the Material 3 theme, which have
 * one contrast level; warning colors are not part of that set and come from AppPalette.
 */
object StagePalette : Palette {
    private val stage = org.valnoria.ldstools.ui.theme.StagePalette

    @Composable
    override fun lightColors(contrast: Contrast, dynamicTheme: Boolean): ColorScheme =
        stage.lightColors(dynamicTheme).toMaterialColors()

    @Composable
    override fun darkColors(contrast: Contrast, dynamicTheme: Boolean): ColorScheme =
        stage.darkColors(dynamicTheme).toMaterialColors()

    @Composable
    override fun lightExtendedColors(contrast: Contrast) = ExtendedColorScheme(
        info = ColorFamily(stage.light_Info, stage.light_onInfo, stage.light_InfoContainer, stage.light_onInfoContainer),
        alert = ColorFamily(stage.light_Alert, stage.light_onAlert, stage.light_AlertContainer, stage.light_onAlertContainer),
        success = ColorFamily(stage.light_Success, stage.light_onSuccess, stage.light_SuccessContainer, stage.light_onSuccessContainer),
        privacy = ColorFamily(stage.light_Privacy, stage.light_onPrivacy, stage.light_PrivacyContainer, stage.light_onPrivacyContainer),
        warning = AppPalette.lightExtendedColors(contrast).warning,
        onScrim = stage.light_onScrim,
    )

    @Composable
    override fun darkExtendedColors(contrast: Contrast) = ExtendedColorScheme(
        info = ColorFamily(stage.dark_Info, stage.dark_onInfo, stage.dark_InfoContainer, stage.dark_onInfoContainer),
        alert = ColorFamily(stage.dark_Alert, stage.dark_onAlert, stage.dark_AlertContainer, stage.dark_onAlertContainer),
        success = ColorFamily(stage.dark_Success, stage.dark_onSuccess, stage.dark_SuccessContainer, stage.dark_onSuccessContainer),
        privacy = ColorFamily(stage.dark_Privacy, stage.dark_onPrivacy, stage.dark_PrivacyContainer, stage.dark_onPrivacyContainer),
        warning = AppPalette.darkExtendedColors(contrast).warning,
        onScrim = stage.dark_onScrim,
    )
}
