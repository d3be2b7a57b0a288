/*
 * Priesthood offices, each pairing a label resource id with the OrdinanceType recording ordination
 * to it; for example, ELDER maps to ORDAIN_ELDER. UNKNOWN pairs with OrdinanceType.UNKNOWN, so
 * every office, including UNKNOWN, has a non-null ordinance.
 */
package org.valnoria.ldstools.model.data

import org.valnoria.ldstools.R

enum class PriesthoodOffice(val label: Int, val ordinanceType: OrdinanceType) {
    UNKNOWN(R.string.unknown, OrdinanceType.UNKNOWN),
    DEACON(R.string.deacon, OrdinanceType.ORDAIN_DEACON),
    TEACHER(R.string.teacher, OrdinanceType.ORDAIN_TEACHER),
    PRIEST(R.string.priest, OrdinanceType.ORDAIN_PRIEST),
    BISHOP(R.string.bishop, OrdinanceType.ORDAIN_BISHOP),
    ELDER(R.string.elder, OrdinanceType.ORDAIN_ELDER),
    SEVENTY(R.string.seventy, OrdinanceType.ORDAIN_SEVENTY),
    HIGH_PRIEST(R.string.hp, OrdinanceType.ORDAIN_HIGH_PRIEST),
    PATRIARCH(R.string.patriarch, OrdinanceType.ORDAIN_PATRIARCH),
    APOSTLE(R.string.apostle, OrdinanceType.ORDAIN_APOSTLE),
}
