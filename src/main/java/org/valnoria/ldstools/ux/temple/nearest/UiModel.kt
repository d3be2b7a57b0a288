/*
 * Items are either a header carrying a string resource id or a nearest-temple record.
 */
package org.valnoria.ldstools.ux.temple.nearest

import org.valnoria.ldstools.model.data.temple.NearestTempleInfo

sealed class UiModel {
    data class Header(val stringRes: Int) : UiModel()
    data class Temple(val value: NearestTempleInfo) : UiModel()
}
