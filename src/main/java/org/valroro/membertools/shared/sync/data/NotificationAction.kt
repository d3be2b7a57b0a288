/*
 * Lists what a notification can act on and turns a text name into a constant, giving null when
 * none matches.
 */
package org.valroro.membertools.shared.sync.data

enum class NotificationAction {
    PERSON,
    HOUSEHOLD,
    ORGANIZATION,
    PROGRESS_RECORD;

    companion object {
        fun fromString(value: String?): NotificationAction? {
            return try {
                value?.let { valueOf(it) }
            } catch (e: Exception) {
                null
            }
        }
    }
}
