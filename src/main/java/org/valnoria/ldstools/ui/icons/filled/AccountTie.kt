/*
 * Builds a 24 by 24 figure of a head over a curved shoulder shape once, and keeps it in the
 * file-level cache for every later read.
 */
package org.valnoria.ldstools.ui.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons

@Suppress("ObjectPropertyName")
private var _accountTie: ImageVector? = null

/**
 * A plain placeholder shape (the icon's artwork is not in this tree), built once and cached like
 * the other icons.
 */
public val AppIcons.Filled.accountTie: ImageVector
    get() {
        if (_accountTie != null) {
            return _accountTie!!
        }
        _accountTie = Builder(name = "Filled.AccountTie", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color.Black)) {
                // a person: head and shoulders
                moveTo(12.0f, 4.0f)
                // A large clockwise arc of radius 4 that ends 0.01 short of its start traces
                // nearly a full circle centered at 12,8, spanning y 4 to 12. Equal end points
                // would draw no arc.
                arcTo(4.0f, 4.0f, 0.0f, true, true, 11.99f, 4.0f)
                close()
                moveTo(4.0f, 20.0f)
                // The cubic from 4,20 to 20,20 has both control points at y 15, so it rises to
                // 16.25 at its middle; close draws the flat base back along y 20.
                curveTo(4.0f, 15.0f, 20.0f, 15.0f, 20.0f, 20.0f)
                close()
            }
        }.build()
        return _accountTie!!
    }
