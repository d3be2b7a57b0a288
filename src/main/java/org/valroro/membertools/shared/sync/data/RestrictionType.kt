/*
 * Kinds of restriction, with fromString mapping an exact constant name to its value and other
 * input to null.
 */
package org.valroro.membertools.shared.sync.data

enum class RestrictionType {
    MOVE_RECORDS_IN,
    REFERRALS;

    companion object {
        fun fromString(value: String?): RestrictionType? {
            return try {
                value?.let { valueOf(it) }
            } catch (e: Exception) {
                null
            }
        }
    }
}
