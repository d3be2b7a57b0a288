/*
 * Timber tree that sends error-priority log calls to Crashlytics as non-fatal reports. When a
 * throwable comes with the call, the message is logged first.
 */
package org.valnoria.mobile.log;

import com.crashlytics.android.Crashlytics;

import org.valnoria.mobile.exception.TimberNonFatalCrashLogException;

import timber.log.Timber;

public class CrashlyticsTree extends Timber.Tree {

    @Override protected void log(int priority, String tag, String message, Throwable t) {
        if (priority == android.util.Log.ERROR) {
            if (t != null) {
                Crashlytics.log(1, "message", message);
                Crashlytics.logException(t);
            } else {
                // With no throwable, the message is wrapped in an exception so that Crashlytics
                // still records a report.
                Crashlytics.logException(new TimberNonFatalCrashLogException(message));
            }
        }
    }

    // only log Errors
    @Override protected boolean isLoggable(String tag, int priority) {
        return priority == android.util.Log.ERROR;
    }

}
