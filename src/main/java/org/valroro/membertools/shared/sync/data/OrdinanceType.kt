/*
 * Lists ordinance and ordination kinds, with fixed groupings of the ordination constants and a
 * text parser.
 */
package org.valroro.membertools.shared.sync.data

enum class OrdinanceType {
    UNKNOWN,
    BAPTISM,
    CONFIRMATION,
    ENDOWMENT,
    SEALED_TO_PARENTS,
    SEALED_TO_SPOUSE,
    ORDAIN_DEACON,
    ORDAIN_TEACHER,
    ORDAIN_PRIEST,
    ORDAIN_BISHOP,
    ORDAIN_ELDER,
    ORDAIN_SEVENTY,
    ORDAIN_HIGH_PRIEST,
    ORDAIN_PATRIARCH,
    ORDAIN_APOSTLE;

    companion object {
        /**
         * Every ORDAIN_ constant, in declaration order; a new one is not included unless added
         * here.
         */
        val ORDINATIONS = listOf(ORDAIN_DEACON, ORDAIN_TEACHER, ORDAIN_PRIEST, ORDAIN_BISHOP, ORDAIN_ELDER, ORDAIN_SEVENTY, ORDAIN_HIGH_PRIEST, ORDAIN_PATRIARCH, ORDAIN_APOSTLE)
        val AARONIC_PRIESTHOOD = listOf(ORDAIN_DEACON, ORDAIN_TEACHER, ORDAIN_PRIEST)
        val MELCHIZEDEK_PRIESTHOOD = listOf(ORDAIN_ELDER, ORDAIN_HIGH_PRIEST)

        /**
         * An explicit "UNKNOWN" yields UNKNOWN, but unmatched text such as "baptism" yields null,
         * as matching is case-sensitive.
         */
        fun fromString(value: String?): OrdinanceType? {
            return try {
                value?.let { valueOf(it) }
            } catch (e: Exception) {
                null
            }
        }
    }
}
