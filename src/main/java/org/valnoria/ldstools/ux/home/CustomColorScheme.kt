/*
 * Holds separate light and dark lists of tile color schemes.
 */
package org.valnoria.ldstools.ux.home

data class CustomColorScheme(
    val lightColorSchemes: List<TileColorScheme>,
    val darkColorSchemes: List<TileColorScheme>,
)
