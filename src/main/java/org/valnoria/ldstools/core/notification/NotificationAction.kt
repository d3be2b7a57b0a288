/*
 * Lists the actions a notification can carry. DisplayNotification holds one of these in its
 * nullable action field, and UNKNOWN is among the choices.
 */
package org.valnoria.ldstools.core.notification

enum class NotificationAction {
    UNKNOWN,
    PERSON,
    PROFILE_UPDATE_FAILED,
    HOUSEHOLD,
    ORGANIZATION,
    PROGRESS_RECORD,
    SETTINGS,
    MISSION_DIRECTORY,
    RETURNED_MISSIONARY,
    MOVE_RECORDS_IN,
    MOVE_RECORDS_OUT,
    TEMPLE_RECOMMEND_REMINDER,
    UPDATE_REQUIRED,
    QUARTERLY_REPORT_MESSAGE,
    QUARTERLY_REPORT_ATTENDANCE,
}
