/*
 * Names the colours that tiles and palettes draw from.
 */
package org.valroro.membertools.shared.sync.data

enum class TileColor {
    UNKNOWN,
    BLUE1,
    BLUE2,
    BLUE3,
    BLUE4,
    GREEN1,
    GREEN2,
    GREEN3,
    YELLOW1,
    YELLOW2,
    YELLOW3,
    YELLOW4,
    RED1,
    RED2,
    RED3,
    RED4,
    RED5,
    GRAY1,
    GRAY2,
    GRAY3,
    GRAY4,
    GRAY5,
    /**
     * CUSTOM1 through CUSTOM5 appear in neither palette defined alongside.
     */
    CUSTOM1,
    CUSTOM2,
    CUSTOM3,
    CUSTOM4,
    CUSTOM5
}
