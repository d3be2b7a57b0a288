/*
 * Two tile sizes, each holding the string resource ID of its title.
 */
package org.valnoria.ldstools.ux.settings

import org.valnoria.ldstools.R

enum class TileSize(val title: Int) {
    COMPACT(R.string.compact),
    COMFORTABLE(R.string.comfortable)
}
