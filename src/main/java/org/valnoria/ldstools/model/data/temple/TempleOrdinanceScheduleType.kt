/*
 * Maps each temple ordinance type, plus an ALL entry for all ordinances, to the string resource
 * used as its label.
 */
package org.valnoria.ldstools.model.data.temple

import org.valnoria.ldstools.R

enum class TempleOrdinanceScheduleType(
    val label: Int
) {
    UNKNOWN(R.string.unknown),
    BAPTISM(R.string.temple_baptism),
    ENDOWMENT(R.string.temple_endowment),
    INITIATORY(R.string.temple_initiatory),
    SEALING(R.string.temple_sealing),
    ALL(R.string.temple_all_ordinances),
}
