/*
 * Lists milestone kinds, each holding in label an Android string resource id for its display text;
 * UNKNOWN reuses the generic unknown string.
 */
package org.valnoria.ldstools.database.temple.entities.milestone

import org.valnoria.ldstools.database.temple.entities.R

enum class TempleMilestoneType(val label: Int) {
    UNKNOWN(R.string.unknown),
    ANNOUNCED(R.string.temple_announced),
    GROUNDBREAKING(R.string.temple_groundbreaking),
    DEDICATION(R.string.temple_dedication),
}
