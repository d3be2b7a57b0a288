package org.valnoria.ldstools.model.datastore

import org.valroro.membertools.shared.sync.data.TileColor

/**
 * The when is exhaustive with no else, so a new CustomColor value must also be mapped here.
 */
fun CustomColor.toTileColor(): TileColor {
    return when (this) {
        CustomColor.CUSTOM1 -> TileColor.CUSTOM1
        CustomColor.CUSTOM2 -> TileColor.CUSTOM2
        CustomColor.CUSTOM3 -> TileColor.CUSTOM3
        CustomColor.CUSTOM4 -> TileColor.CUSTOM4
        CustomColor.CUSTOM5 -> TileColor.CUSTOM5
    }
}
