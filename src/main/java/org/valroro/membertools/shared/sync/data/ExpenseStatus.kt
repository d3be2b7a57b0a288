/*
 * States an expense can be in, parsed from raw strings.
 */
package org.valroro.membertools.shared.sync.data

/** Expense status */
enum class ExpenseStatus {
    SUBMITTED,
    APPROVED,
    REJECTED,
    PENDING_PRINT,
    ;

    companion object {
        /**
         * A misspelled or lowercase status such as "approved" yields null.
         */
        fun fromString(value: String?): ExpenseStatus? {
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
