/*
 * Lists what kind of record a notification's associatedId refers to; stored by name.
 */
package org.valnoria.ldstools.database.notification.entities.notification

enum class NotificationAssociatedType {
    UNKNOWN,
    PERSON,
    HOUSEHOLD,
    ORGANIZATION,
    UNIT,
    RETURNED_MISSIONARY,
    MOVE_RECORD_IN,
    MOVE_RECORD_OUT,
}
