/*
 * Finance category kinds, with OTHER as an ordinary constant, and a parser from raw strings.
 */
package org.valroro.membertools.shared.sync.data

/** Category type */
enum class CategoryType {
    BUDGET,
    FAST_OFFERING,
    REIMBURSED_EXPENSES,
    MISSIONARY_FUND,
    OTHER,
    ;

    companion object {
        /**
         * Unmatched text returns null, not OTHER.
         */
        fun fromString(value: String?): CategoryType? {
            return value?.let {
                try {
                    valueOf(it)
                } catch (_: Exception) {
                    null
                }
            }
        }
    }
}
