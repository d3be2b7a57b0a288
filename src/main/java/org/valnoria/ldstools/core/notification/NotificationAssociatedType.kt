/*
 * Lists the kinds of record a notification can be associated with, including UNKNOWN.
 */
package org.valnoria.ldstools.core.notification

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
