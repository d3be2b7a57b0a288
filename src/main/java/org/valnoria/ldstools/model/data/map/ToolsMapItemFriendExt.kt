/*
 * Maps the friend details screen model to a FRIEND map item without coordinates; the function is
 * internal to the module.
 */
package org.valnoria.ldstools.model.data.map

import org.valnoria.ldstools.core.data.map.MapItemType
import org.valnoria.ldstools.ux.covenantpath.detail.friend.detail.FriendDetails

internal fun FriendDetails.toToolsMapItem() = ToolsMapItem(
    id = id,
    name = displayName,
    address = address,
    mapItemType = MapItemType.FRIEND,
)
