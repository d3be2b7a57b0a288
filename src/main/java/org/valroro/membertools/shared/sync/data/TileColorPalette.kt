/*
 * Defines fixed five-colour sets for tiles, each pairing its ordered colours with a map from a
 * colour to the colours forbidden for it.
 */
package org.valroro.membertools.shared.sync.data

enum class TileColorPalette(
  val colors: List<TileColor>,
  val forbiddenColors: Map<TileColor, List<TileColor>>
) {
  DEFAULT(
    listOf(
      TileColor.GREEN2,
      TileColor.GRAY2,
      TileColor.RED3,
      TileColor.BLUE2,
      TileColor.YELLOW3
    ), forbiddenColors = mapOf()
  ),
  MONOCHROME(
    listOf(
      TileColor.GRAY1,
      TileColor.GRAY2,
      TileColor.GRAY3,
      TileColor.GRAY4,
      TileColor.GRAY5
    ), forbiddenColors = mapOf()
  )
}
