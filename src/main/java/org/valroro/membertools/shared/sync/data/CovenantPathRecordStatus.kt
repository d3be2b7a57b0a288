/*
 * Two covenant path record statuses and a parser that yields null for null or unmatched text.
 */
package org.valroro.membertools.shared.sync.data

/** Covenant path record status */
enum class CovenantPathRecordStatus {
    NEW_MEMBER,
    PERSON_BEING_SERVED,
    ;

    companion object {
        /**
         * Matching is exact and case-sensitive.
         */
        fun fromString(value: String?): CovenantPathRecordStatus? {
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
