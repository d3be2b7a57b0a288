/*
 * Lists the record kinds a notification can be tied to; fromString maps an exact, case-sensitive
 * name to a constant or null.
 */
package org.valroro.membertools.shared.sync.data

enum class NotificationAssociatedType {
    PERSON,
    HOUSEHOLD,
    ORGANIZATION,
    UNIT;

    companion object {
        fun fromString(value: String?): NotificationAssociatedType? {
            return try {
                value?.let { valueOf(it) }
            } catch (e: Exception) {
                null
            }
        }
    }
}
