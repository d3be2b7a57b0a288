/*
 * Holds a list of tile colors and, for each color, a list of other tile colors.
 */
package org.valnoria.ldstools.ux.home

import org.valroro.membertools.shared.sync.data.TileColor

data class TileColorScheme(
    val colors: List<TileColor>,
    val forbiddenColors: Map<TileColor, List<TileColor>>
)
