/*
 * Kinds of phone number; fromString matches the exact upper-case name, so "mobile" gives null
 * rather than MOBILE.
 */
package org.valroro.membertools.shared.sync.data

enum class PhoneType {
    HOME,
    WORK,
    MOBILE,
    HOUSEHOLD,
    OTHER;

    companion object {
        fun fromString(value: String?): PhoneType? {
            return try {
                value?.let { valueOf(it) }
            } catch (e: Exception) {
                null
            }
        }
    }
}
