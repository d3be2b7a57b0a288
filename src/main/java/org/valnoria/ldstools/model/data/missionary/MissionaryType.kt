/*
 * Lists the missionary-type choices, each holding the string resource id used as its display
 * label.
 */
package org.valnoria.ldstools.model.data.missionary

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

enum class MissionaryType(@StringRes val displayName: Int) {
    ELDERS(R.string.unit_stat_elders),
    SISTERS(R.string.vt_households),
    NO_PREFERENCE(R.string.no_preference)
}
