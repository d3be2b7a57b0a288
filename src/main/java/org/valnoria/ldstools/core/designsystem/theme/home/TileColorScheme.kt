package org.valnoria.ldstools.core.designsystem.theme.home

import org.valroro.membertools.shared.sync.data.TileColor

/**
 * Which tile colors can be used, and which colors may not be paired with each.
 */
data class TileColorScheme(
    val colors: List<TileColor>,
    /**
     * List of colors that a color should not be combined with.
     */
    val forbiddenColors: Map<TileColor, List<TileColor>>,
)
