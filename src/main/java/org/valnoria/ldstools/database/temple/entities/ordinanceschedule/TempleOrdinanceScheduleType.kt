/*
 * Enum of ordinance kinds, each holding a string resource id for its label; ALL is its own value
 * beside the four specific kinds.
 */
package org.valnoria.ldstools.database.temple.entities.ordinanceschedule

import org.valnoria.ldstools.database.temple.entities.R

enum class TempleOrdinanceScheduleType(val label: Int) {
    UNKNOWN(R.string.unknown),
    BAPTISM(R.string.temple_baptism),
    ENDOWMENT(R.string.temple_endowment),
    INITIATORY(R.string.temple_initiatory),
    SEALING(R.string.temple_sealing),
    ALL(R.string.temple_all_ordinances),
    ;
}
