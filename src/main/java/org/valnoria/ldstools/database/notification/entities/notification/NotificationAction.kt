/*
 * Lists the action kinds a notification can carry; rows store the constant name, so a renamed
 * constant reads back as null.
 */
package org.valnoria.ldstools.database.notification.entities.notification

enum class NotificationAction {
    UNKNOWN,
    PERSON,
    PROFILE_UPDATE_FAILED,
    HOUSEHOLD,
    ORGANIZATION,
    COVENANT_PATH_PROGRESS,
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
