/*
 * Describes one sync-result feature: its type, an optional string-resource title and its subtitle
 * lines.
 */
package org.valnoria.ldstools.ux.syncresult

import androidx.annotation.StringRes
import org.valroro.membertools.shared.sync.data.FeatureType

data class Feature(
    val type: FeatureType,
    @param:StringRes val title: Int?,
    val subTitles: List<String>,
)
