package org.valnoria.ldstools.domain.types

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

/**
 * Each constant pairs an ordinance with the priesthood office it confers; non-ordination
 * ordinances use PriesthoodOffice.UNKNOWN, so several constants share that office value.
 */
enum class OrdinanceType(
    val priesthoodOffice: PriesthoodOffice,
    @StringRes val ordinationName: Int
) {

    /**
     * <code>UNKNOWN</code> for unknown.
     */
    UNKNOWN(PriesthoodOffice.UNKNOWN, R.string.unknown),

    /**
     * <code>SEAL_PARENT</code> for seal to parents.
     */
    SEAL_PARENT(PriesthoodOffice.UNKNOWN, R.string.ordinance_seal_parents),

    /**
     * <code>BAPTISM</code> for baptism.
     */
    BAPTISM(PriesthoodOffice.UNKNOWN, R.string.ordinance_baptism),

    /**
     * <code>CONFIRMATION</code> for confirmation.
     */
    CONFIRMATION(PriesthoodOffice.UNKNOWN, R.string.ordinance_confirmation),

    /**
     * <code>ENDOWMENT</code> for endowment.
     */
    ENDOWMENT(PriesthoodOffice.UNKNOWN, R.string.ordinance_endowment),

    /**
     * <code>SEAL_SPOUSE</code> for seal to spouse.
     */
    SEAL_SPOUSE(PriesthoodOffice.UNKNOWN, R.string.ordinance_seal_spouse),

    /**
     * <code>ORD_DEACON</code> for ordination as a deacon in the Aaronic Priesthood.
     */
    ORD_DEACON(PriesthoodOffice.DEACON, R.string.ordinance_ord_deacon),

    /**
     * <code>ORD_TEACHER</code> for ordination as a teacher in the Aaronic Priesthood.
     */
    ORD_TEACHER(PriesthoodOffice.TEACHER, R.string.ordinance_ord_teacher),

    /**
     * <code>ORD_PRIEST</code> for ordination as a priest in the Aaronic Priesthood.
     */
    ORD_PRIEST(PriesthoodOffice.PRIEST, R.string.ordinance_ord_priest),

    /**
     * <code>ORD_ELDER</code> for ordination as an elder in the Melchizedek Priesthood.
     */
    ORD_ELDER(PriesthoodOffice.ELDER, R.string.ordinance_ord_elder),

    /**
     * <code>ORD_HP</code> for ordination as a high priest in the Melchizedek Priesthood.
     */
    ORD_HP(PriesthoodOffice.HIGH_PRIEST, R.string.ordinance_ord_hp),

    /**
     * <code>ORD_SEVENTY</code> for ordination as a seventy in the Melchizedek Priesthood.
     */
    ORD_SEVENTY(PriesthoodOffice.SEVENTY, R.string.ordinance_ord_seventy),

    /**
     * <code>ORD_APOSTLE</code> for ordination as an apostle in the Melchizedek Priesthood.
     */
    ORD_APOSTLE(PriesthoodOffice.APOSTLE, R.string.ordinance_ord_apostle),

    /**
     * <code>ORD_BISHOP</code> for ordination as a bishop.
     */
    ORD_BISHOP(PriesthoodOffice.BISHOP, R.string.ordinance_ord_bishop),

    /**
     * <code>ORD_PATRIARCH</code> for ordination as a patriarch in the Melchizedek Priesthood.
     */
    ORD_PATRIARCH(PriesthoodOffice.PATRIARCH, R.string.ordinance_ord_patriarch);

    companion object {
        /**
         * Exposed as a static method so Java callers can invoke it without going through the
         * companion.
         */
        @JvmStatic
        fun findByPriesthoodOffice(priesthoodOffice: PriesthoodOffice): OrdinanceType {
            // Returns the first constant in declaration order whose office matches. Because
            // UNKNOWN is declared first, passing PriesthoodOffice.UNKNOWN yields UNKNOWN rather
            // than SEAL_PARENT or BAPTISM, so keep UNKNOWN at the top. An office with no
            // ordination constant also falls back to UNKNOWN.
            return enumValues<OrdinanceType>().firstOrNull { it.priesthoodOffice == priesthoodOffice } ?: UNKNOWN
        }
    }

}
