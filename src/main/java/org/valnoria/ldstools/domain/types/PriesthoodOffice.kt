package org.valnoria.ldstools.domain.types

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

/**
 * Maps a numeric office code to an office and its display label; officeCode is private, so lookups
 * go through findByOfficeCode.
 */
enum class PriesthoodOffice(
    private val officeCode: Long,
    @StringRes val label: Int
) {

    /**
     * <code>UNKNOWN</code> for unknown.
     */
    UNKNOWN(0, R.string.unknown),

    /**
     * <code>DEACON</code> for Deacon.
     */
    DEACON(1, R.string.deacon),

    /**
     * <code>TEACHER</code> for Teacher.
     */
    TEACHER(2, R.string.teacher),

    /**
     * <code>PRIEST</code> for Priest.
     */
    PRIEST(3, R.string.priest),

    /**
     * <code>ELDER</code> for Elder.
     */
    ELDER(4, R.string.elder),

    /**
     * <code>SEVENTY</code> for Seventy.
     */
    SEVENTY(5, R.string.seventy),

    /**
     * <code>HIGH_PRIEST</code> for High Priest.
     */
    HIGH_PRIEST(6, R.string.hp),

    /**
     * <code>APOSTLE</code> for Apostle.
     */
    APOSTLE(9, R.string.apostle),

    /**
     * <code>BISHOP</code> for Bishop.
     */
    BISHOP(1642, R.string.other),

    /**
     * <code>PATRIARCH</code> for Patriarch.
     */
    PATRIARCH(1643, R.string.other);

    companion object {
        @JvmStatic
        fun findByOfficeCode(officeCode: Long?): PriesthoodOffice {
            // A null code never equals any constant's Long code, so null and unmatched codes both
            // return UNKNOWN. A code of 0 matches UNKNOWN directly. BISHOP and PATRIARCH share the
            // label R.string.other, so the label alone cannot tell them apart.
            return enumValues<PriesthoodOffice>().firstOrNull { it.officeCode == officeCode } ?: UNKNOWN
        }
    }

}
