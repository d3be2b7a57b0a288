/*
 * Priesthood offices as constants, read from text by fromString, which returns null instead of
 * throwing when the name is null or does not match.
 */
package org.valroro.membertools.shared.sync.data

enum class PriesthoodOffice {
    DEACON,
    TEACHER,
    PRIEST,
    ELDER,
    HIGH_PRIEST,
    BISHOP,
    PATRIARCH,
    SEVENTY,
    APOSTLE;

    companion object {
        fun fromString(value: String?): PriesthoodOffice? {
            return try {
                value?.let { valueOf(it) }
            } catch (e: Exception) {
                null
            }
        }
    }
}
