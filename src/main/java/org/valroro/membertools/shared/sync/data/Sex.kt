/*
 * Two values parsed by exact name; "F", "female" or null all give null.
 */
package org.valroro.membertools.shared.sync.data

enum class Sex {
    FEMALE,
    MALE;

    companion object {
        fun fromString(value: String?): Sex? {
            return try {
                value?.let { valueOf(it) }
            } catch (e: Exception) {
                null
            }
        }
    }
}
