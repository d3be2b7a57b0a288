/*
 * Builds one filled circle on first read and keeps it in the private field for every later read.
 */
package org.valnoria.ldstools.ui.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons

/**
 * A placeholder shape: a circle.
 * Built on first read and cached, like the other icons of this folder.
 */
val AppIcons.Filled.SyncClock: ImageVector
    get() {
        _syncClock?.let { return it }
        return ImageVector.Builder(
            name = "Filled.SyncClock",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                moveTo(12.0f, 3.0f)
                // An arc whose end equals its start draws nothing, so this one ends 0.01 short of
                // (12, 3); with the large-arc flag set it goes the long way, making a full circle
                // of radius 9 about (12, 12).
                arcTo(9.0f, 9.0f, 0.0f, true, true, 11.99f, 3.0f)
                close()
            }
        }.build().also { _syncClock = it }
    }

private var _syncClock: ImageVector? = null
