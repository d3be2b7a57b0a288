/*
 * Maps each temple status to the string resource shown for it; UNKNOWN and OPERATING both resolve
 * to the generic unknown string.
 */
package org.valnoria.ldstools.model.data.temple

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

enum class TempleStatus(
    @StringRes val text: Int
) {
    UNKNOWN(R.string.unknown),
    OPERATING(R.string.unknown),
    ANNOUNCED(R.string.temple_status_announced),
    CONSTRUCTION(R.string.temple_status_under_construction),
    RENOVATION(R.string.temple_status_renovations),
}
