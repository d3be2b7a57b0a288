/*
 * Lists the ordinance kinds a schedule entry can cover, including ALL, each paired with its label
 * string resource.
 */
package org.valnoria.ldstools.domain.temple

import org.valnoria.ldstools.R

enum class TempleOrdinanceScheduleType(val label: Int) {
    UNKNOWN(R.string.unknown),
    BAPTISM(R.string.temple_baptism),
    ENDOWMENT(R.string.temple_endowment),
    INITIATORY(R.string.temple_initiatory),
    SEALING(R.string.temple_sealing),
    ALL(R.string.temple_all_ordinances);
}
