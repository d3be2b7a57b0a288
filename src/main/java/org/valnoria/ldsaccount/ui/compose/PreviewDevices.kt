/*
 * Declares multipreview annotations. Putting one on a composable makes the IDE render that
 * composable once for each @Preview the annotation carries, so screens share one set of device
 * setups.
 */
package org.valnoria.ldsaccount.ui.compose

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/**
 * Device previews of the account screens (pin, sign-in), each a portrait or landscape phone or
 * tablet, or the phones in light and dark.
 */
@Preview(name = "Phone portrait", device = Devices.PIXEL_4)
annotation class PreviewPhonePortrait

/**
 * A 891 × 411 dp viewport, a phone with its long side horizontal.
 */
@Preview(name = "Phone landscape", device = "spec:width=891dp,height=411dp")
annotation class PreviewPhoneLandscape

@Preview(name = "Large phone landscape", device = "spec:width=915dp,height=412dp")
annotation class PreviewLargePhoneLandscape

@Preview(name = "Tablet portrait", device = "spec:width=800dp,height=1280dp")
annotation class PreviewTabletPortrait

@Preview(name = "Tablet landscape", device = Devices.TABLET)
annotation class PreviewTabletLandscape

/**
 * Two previews at once: the same device in the default light mode and with night mode on.
 */
@Preview(name = "Light", device = Devices.PIXEL_4)
@Preview(name = "Dark", device = Devices.PIXEL_4, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewLightDarkDevices

/**
 * No device set, so the default preview size is used, with a background drawn behind the content.
 */
@Preview(name = "Default", showBackground = true)
annotation class PreviewDefault
