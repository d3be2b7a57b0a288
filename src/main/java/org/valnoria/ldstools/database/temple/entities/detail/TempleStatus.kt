/*
 * Lists temple statuses, each holding in text an Android string resource id rather than the string
 * itself, so it must be resolved through resources before display.
 */
package org.valnoria.ldstools.database.temple.entities.detail

import org.valnoria.ldstools.database.temple.entities.R

enum class TempleStatus(val text: Int) {
    UNKNOWN(R.string.unknown),
    OPERATING(R.string.unknown),
    ANNOUNCED(R.string.temple_status_announced),
    CONSTRUCTION(R.string.temple_status_under_construction),
    RENOVATION(R.string.temple_status_renovations)
}
