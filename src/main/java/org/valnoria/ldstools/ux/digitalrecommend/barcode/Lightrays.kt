/*
 * Draws tinted light-ray vector images: a top variant that can pulse in opacity and a side variant
 * chosen by layout direction. Both tint the image with the theme's inversePrimary color using
 * SrcIn, so only the image's own shape takes the color.
 */
package org.valnoria.ldstools.ux.digitalrecommend.barcode

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.abs
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.LightraysEndCondensed
import org.valnoria.ldstools.ui.icons.filled.LightraysStartCondensed
import org.valnoria.ldstools.ui.icons.filled.LightraysTop
import org.valnoria.ldstools.ui.icons.filled.LightraysTopCondensed

@Composable
fun LightraysTop(
    modifier: Modifier = Modifier,
    condensed: Boolean = false,
    animateAlpha: Boolean = false,
) {
    // The transition runs even when animateAlpha is false; its value is then ignored.
    val infiniteTransition = rememberInfiniteTransition(label = "LightRaysInfiniteTransition")
    // The value sweeps from -0.5 to 0.5 over 3000 ms and then restarts, so 0.5 + abs(value) falls
    // from 1 to 0.5 at 1500 ms and rises back to 1. At 750 ms the value is -0.25, giving an alpha
    // of 0.75.
    val energyDesignRayAnimation = infiniteTransition.animateFloat(
        initialValue = -0.5f,
        targetValue = 0.5f,
        animationSpec = infiniteRepeatable(animation = tween(3000)),
        label = "LightRaysTransition",
    )

    // FillWidth scales the image to the available width while keeping its aspect ratio.
    Image(
        if (condensed) AppIcons.Filled.LightraysTopCondensed else AppIcons.Filled.LightraysTop,
        modifier = modifier,
        contentDescription = null,
        contentScale = ContentScale.FillWidth,
        alpha = if (animateAlpha) 0.5f + abs(energyDesignRayAnimation.value) else 1f,
        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.inversePrimary, BlendMode.SrcIn),
    )
}

@Composable
fun LightraysSide(modifier: Modifier = Modifier) {
    // Left-to-right layouts use the start image and right-to-left layouts use the end image.
    Image(
        if (LocalLayoutDirection.current == LayoutDirection.Ltr) {
            AppIcons.Filled.LightraysStartCondensed
        } else {
            AppIcons.Filled.LightraysEndCondensed
        },
        modifier = modifier,
        contentDescription = null,
        contentScale = ContentScale.FillHeight,
        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.inversePrimary, BlendMode.SrcIn),
    )
}
