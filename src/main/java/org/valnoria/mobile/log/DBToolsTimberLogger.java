/*
 * Adapter that passes database-library log calls to Timber at the matching level, with the tag
 * written into the message text.
 */
package org.valnoria.mobile.log;

import org.dbtools.android.domain.log.DBToolsLogger;

import timber.log.Timber;

public class DBToolsTimberLogger implements DBToolsLogger {

    @Override
    public void i(String tag, String message) {
        Timber.i(formatMessage(tag, message));
    }

    @Override
    public void w(String tag, String message) {
        Timber.w(formatMessage(tag, message));
    }

    @Override
    public void e(String tag, String message) {
        Timber.e(formatMessage(tag, message));
    }

    @Override
    public void e(String tag, String message, Throwable throwable) {
        Timber.e(throwable, formatMessage(tag, message));
    }

    /**
     * Tag "DB" with message "open" gives "[DB] open"; a null or empty tag returns the message
     * unchanged.
     */
    private String formatMessage(String tag, String message) {
        if (tag != null && !tag.isEmpty()) {
            return "[" + tag + "] " + message;
        }
        return message;
    }

}
