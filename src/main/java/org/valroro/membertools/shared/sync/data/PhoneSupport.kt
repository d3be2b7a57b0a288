/*
 * Channels a phone number supports; text that is null or not an exact constant name parses to
 * null.
 */
package org.valroro.membertools.shared.sync.data

enum class PhoneSupport {
    VOICE,
    TEXT,
    WHATSAPP;

    companion object {
        fun fromString(value: String?): PhoneSupport? {
            return try {
                value?.let { valueOf(it) }
            } catch (e: Exception) {
                null
            }
        }
    }
}
