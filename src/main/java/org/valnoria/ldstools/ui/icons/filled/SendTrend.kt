/*
 * Draws a right-pointing plane as a single filled outline with a notch at its tail. The getter
 * builds it on the first read and stores it in the file-private variable, so every later read gets
 * the same instance.
 */
package org.valnoria.ldstools.ui.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons

/**
 * Cached SendTrend vector, built on the first read.
 */
@Suppress("ObjectPropertyName")
private var _sendTrend: ImageVector? = null

/**
 * A paper plane pointing right (send), used for the review-and-submit actions of the quarterly
 * report. Built lazily once and reused afterwards.
 */
public val AppIcons.Filled.SendTrend: ImageVector
    get() {
        // Once the cache holds a vector the builder is skipped. The non-null assertion is needed
        // because a mutable top-level var cannot be smart-cast after the check.
        if (_sendTrend != null) {
            return _sendTrend!!
        }
        _sendTrend = Builder(
            name = "Filled.SendTrend", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Every argument apart from fill is at the library's default and stroke is null, so
            // the shape is filled only and the stroke width, cap, join and miter settings have no
            // visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The plane's tip sits at 23,12; its tail runs from 2,3 to 2,21 with a notch at
                // 17,12 splitting the upper and lower wings.
                moveTo(2.01f, 21.0f)
                lineTo(23.0f, 12.0f)
                lineTo(2.01f, 3.0f)
                lineTo(2.0f, 10.0f)
                // These are relative steps: from 2,10, adding 15,2 reaches the notch at 17,12,
                // then adding -15,2 returns to the tail at 2,14. Close then joins 2,14 back to the
                // starting point 2.01,21.
                lineToRelative(15.0f, 2.0f)
                lineToRelative(-15.0f, 2.0f)
                close()
            }
        }
            .build()

        return _sendTrend!!
    }
