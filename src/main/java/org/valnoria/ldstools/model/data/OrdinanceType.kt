/*
 * Ordinance kinds, each carrying a string resource id for its display label. PriesthoodOffice
 * points at the ORDAIN_ constants, so each office maps to its matching ordination. Renaming or
 * removing one of those constants here breaks that enum as well.
 */
package org.valnoria.ldstools.model.data

import org.valnoria.ldstools.R

enum class OrdinanceType(val label: Int) {
    UNKNOWN(R.string.unknown),
    BAPTISM(R.string.ordinance_baptism),
    CONFIRMATION(R.string.ordinance_confirmation),
    ENDOWMENT(R.string.ordinance_endowment),
    SEALED_TO_PARENTS(R.string.ordinance_seal_parents),
    SEALED_TO_SPOUSE(R.string.ordinance_seal_spouse),
    ORDAIN_DEACON(R.string.ordinance_ord_deacon),
    ORDAIN_TEACHER(R.string.ordinance_ord_teacher),
    ORDAIN_PRIEST(R.string.ordinance_ord_priest),
    ORDAIN_BISHOP(R.string.ordinance_ord_bishop),
    ORDAIN_ELDER(R.string.ordinance_ord_elder),
    ORDAIN_SEVENTY(R.string.ordinance_ord_seventy),
    ORDAIN_HIGH_PRIEST(R.string.ordinance_ord_hp),
    ORDAIN_PATRIARCH(R.string.ordinance_ord_patriarch),
    ORDAIN_APOSTLE(R.string.ordinance_ord_apostle),
}
