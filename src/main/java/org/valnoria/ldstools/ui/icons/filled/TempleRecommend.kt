/*
 * Defines a Filled rectangle icon, built once by the getter and stored in the private field, which
 * the early return then serves.
 */
package org.valnoria.ldstools.ui.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.ui.icons.AppIcons

/**
 * A placeholder shape: a card, wider than it is tall.
 * Built on first read and cached, like the other icons of this folder.
 */
val AppIcons.Filled.TempleRecommend: ImageVector
    get() {
        _templeRecommend?.let { return it }
        return ImageVector.Builder(
            name = "Filled.TempleRecommend",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                // The corners are (2, 5) and (22, 19), so the card is 20 units wide and 14 tall,
                // with 5 units above and below, and sits centred in the 24-unit box.
                moveTo(2.0f, 5.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(2.0f)
                close()
            }
        }.build().also { _templeRecommend = it }
    }

private var _templeRecommend: ImageVector? = null
