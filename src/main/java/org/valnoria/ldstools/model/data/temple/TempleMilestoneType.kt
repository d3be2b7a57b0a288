/*
 * Maps each temple milestone to the string resource used as its label, with UNKNOWN using the
 * generic unknown string.
 */
package org.valnoria.ldstools.model.data.temple

import org.valnoria.ldstools.R

enum class TempleMilestoneType(
    val label: Int
) {
    UNKNOWN(R.string.unknown),
    ANNOUNCED(R.string.temple_announced),
    GROUNDBREAKING(R.string.temple_groundbreaking),
    DEDICATION(R.string.temple_dedication),
}
