/*
 * Supplies a selector that labels each MapLayer by its enum name.
 */
package org.valnoria.ldstools.ux.map.meetinghouse

import org.valroro.membertools.shared.sync.data.MapLayer

internal val searchLayerNameSelector: (MapLayer) -> CharSequence = { searchFilter -> searchFilter.name }
