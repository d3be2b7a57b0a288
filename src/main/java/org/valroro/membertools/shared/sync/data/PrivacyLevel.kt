/*
 * Privacy scopes a record can use; fromString turns an exact name into a constant and anything
 * else into null.
 */
package org.valroro.membertools.shared.sync.data

enum class PrivacyLevel {
    LEADERS,
    WARD,
    STAKE;

    companion object {
        fun fromString(value: String?): PrivacyLevel? {
            return try {
                value?.let { valueOf(it) }
            } catch (e: Exception) {
                null
            }
        }
    }
}
