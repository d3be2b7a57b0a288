/*
 * Maps each temple status to a text resource and a color resource; UNKNOWN and OPERATING share the
 * same unknown text and white color.
 */
package org.valnoria.ldstools.domain.temple

import org.valnoria.ldstools.R

enum class TempleStatusType(val text: Int, val color: Int) {
    UNKNOWN(R.string.unknown, R.color.white),
    OPERATING(R.string.unknown, R.color.white),
    RENOVATION(R.string.temple_status_renovations, R.color.ldstools_red500),
    CONSTRUCTION(R.string.temple_status_under_construction, R.color.ldstools_red500),
    ANNOUNCED(R.string.temple_status_announced, R.color.ldstools_red500);
}
