/*
 * Two notification kinds, read from text by fromString, which yields null for null or unrecognized
 * names.
 */
package org.valroro.membertools.shared.sync.data

enum class NotificationType {
    MESSAGE,
    COVENANT_PATH;

    companion object {
        fun fromString(value: String?): NotificationType? {
            return try {
                value?.let { valueOf(it) }
            } catch (e: Exception) {
                null
            }
        }
    }
}
