/*
 * Lists priesthood offices and gives each a label string resource and the ordinance type that
 * ordains it. The melchiezedek property splits them into Melchizedek and other offices.
 */
package org.valnoria.ldstools.core.data

import androidx.annotation.StringRes
import org.valroro.membertools.shared.sync.data.OrdinanceType

enum class PriesthoodOffice(@StringRes val label: Int, val ordinanceType: OrdinanceType) {
    /**
     * UNKNOWN maps to OrdinanceType.UNKNOWN and counts as not Melchizedek.
     */
    UNKNOWN(R.string.unknown, OrdinanceType.UNKNOWN),
    DEACON(R.string.deacon, OrdinanceType.ORDAIN_DEACON),
    TEACHER(R.string.teacher, OrdinanceType.ORDAIN_TEACHER),
    PRIEST(R.string.priest, OrdinanceType.ORDAIN_PRIEST),
    BISHOP(R.string.bishop, OrdinanceType.ORDAIN_BISHOP),
    ELDER(R.string.elder, OrdinanceType.ORDAIN_ELDER),
    SEVENTY(R.string.seventy, OrdinanceType.ORDAIN_SEVENTY),
    HIGH_PRIEST(R.string.hp, OrdinanceType.ORDAIN_HIGH_PRIEST),
    PATRIARCH(R.string.patriarch, OrdinanceType.ORDAIN_PATRIARCH),
    APOSTLE(R.string.apostle, OrdinanceType.ORDAIN_APOSTLE);

    /**
     * True for the offices of the Melchizedek priesthood; a bishop is ordained a high priest.
     */
    val melchiezedek: Boolean
        get() = when (this) {
            // The when has no else branch, so any new office must be added to one of these two
            // lists before the code compiles.
            BISHOP, ELDER, SEVENTY, HIGH_PRIEST, PATRIARCH, APOSTLE -> true
            UNKNOWN, DEACON, TEACHER, PRIEST -> false
        }
}
