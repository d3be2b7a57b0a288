/*
 * Lists the error kinds a service call can report, each tied to the Android string resource that
 * describes it to the user.
 */
package org.valnoria.ldstools.api;

import org.valnoria.ldstools.R;

public enum ServiceError {

    // @formatter:off
    NONE(0),
    MAINTENANCE(R.string.error_maintenance),
    BAD_HTTPS_CERTIFICATE(R.string.error_https_cert_error),
    INVALID_CREDENTIALS(R.string.error_incorrect_username_password),
    SERVICE_UNAVAILABLE(R.string.error_service_unavailable),
    DIRECTORY_SERVICE_UNAVAILABLE(R.string.error_directory_service_unavailable),
    CALENDAR_SERVICE_UNAVAILABLE(R.string.error_calendar_service_unavailable),
    NO_CONNECTION(R.string.error_no_connection),
    LOST_CONNECTION(R.string.error_lost_connection),
    DATABASE_ERROR(R.string.error_database_error),
    INSUFFICIENT_SPACE(R.string.error_free_space_title)
    ;
    // @formatter:on

    private int messageResId;

    ServiceError(int messageResId) {
        this.messageResId = messageResId;
    }

    /**
     * NONE holds 0, which is never a valid Android resource id, so it must be checked before the
     * id is used to load text.
     */
    public int getMessageResId() {
        return messageResId;
    }
}
