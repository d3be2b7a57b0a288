/*
 * Finance permissions, parsed one at a time from raw strings.
 */
package org.valroro.membertools.shared.sync.data

/** Finance-specific permissions */
enum class FinancePermission {
    SUBMIT_REIMBURSEMENT,
    CREATE_SUBCATEGORY,
    EXPENSES,
    ;

    companion object {
        /**
         * Null input or a name outside the three constants gives null.
         */
        fun fromString(value: String?): FinancePermission? {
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
