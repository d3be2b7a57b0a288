/*
 * Lists the home screen modes. Only COLOR and MOVE carry a title string resource and an icon,
 * while NORMAL and SEARCH_SCREEN leave both null.
 */
package org.valnoria.ldstools.ux.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Gamepad
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.ui.graphics.vector.ImageVector
import org.valnoria.ldstools.R

enum class Mode(val title: Int? = null, val icon: ImageVector? = null) {
    NORMAL,
    COLOR(R.string.change_tile_color, Icons.Outlined.Palette),
    MOVE(R.string.move_tiles, Icons.Outlined.Gamepad),
    SEARCH_SCREEN,
}
