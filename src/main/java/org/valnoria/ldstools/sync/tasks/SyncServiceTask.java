/*
 * Provides the shared run sequence for sync tasks. A subclass supplies its name, executor kind,
 * work and follow-up tasks, and run checks for a manager and a stop request, times the work, and
 * reports completion to the manager. A task must be bound to its manager with createTask before
 * run, and its syncLog and fileUtil fields must be injected, because timing and failure handling
 * use them. The class also offers failure reporting, sync-file cleanup and a three-attempt retry
 * helper.
 */
package org.valnoria.ldstools.sync.tasks;

import android.os.SystemClock;

import java.io.File;
import java.util.List;

import org.valnoria.ldstools.App;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.webservice.ServiceError;

import retrofit2.Response;

import timber.log.Timber;

public abstract class SyncServiceTask implements Runnable {

    PerformanceLog syncLog;
    FileUtil fileUtil;

    private SyncServiceTaskManager syncServiceTaskManager;

    public abstract SyncExecutor getTaskSyncExecutor();
    public abstract String getTaskName();
    public abstract void runTask();
    public abstract List<SyncServiceTask> getNextTasks();

    /* ----------------------------- */
    /* Common Methods below          */
    /* ----------------------------- */

    public SyncServiceTask createTask(SyncServiceTaskManager syncServiceTaskManager) {
        // Returns this so creation and binding can be chained; run refuses to do any work until
        // this has been called.
        this.syncServiceTaskManager = syncServiceTaskManager;
        return this;
    }

    public SyncServiceTaskManager getSyncServiceTaskManager() {
        return syncServiceTaskManager;
    }

    @Override
    public void run() {
        Timber.i("Starting Task [" + getTaskName() + "]...");

        if (syncServiceTaskManager == null) {
            Timber.e("Cannot run task [" + getTaskName() + "]: syncServiceTaskManager is null");
            // With no manager this writes a null exception to the sync error file, and the
            // two-argument overload then returns early, so no one is notified of the failure.
            onTaskFailed(null);
            return;
        }

        if (syncServiceTaskManager.isStopRequested()) {
            Timber.i(getTaskName() + " skipped (due to stop request)");
            return;
        }

        // run the implementation
        long start = System.currentTimeMillis();
        // An exception thrown by runTask leaves run without timing the task or notifying the
        // manager, so subclasses report their own failures through onTaskFailed.
        runTask();
        logTaskFinished(start);

        // notify the syncServiceTaskManager
        syncServiceTaskManager.onSyncServiceTaskComplete(this);
    }

    private void logTaskFinished(long start) {
        long duration = System.currentTimeMillis() - start;
        Timber.d("Task [" + getTaskName() + "] time: " + duration);
        // The performance log receives the start time, not the computed duration.
        syncLog.logTime(getTaskName(), start);
    }

    public void onTaskFailed(Exception ex) {
        fileUtil.writeErrorToFile(ex, fileUtil.getSyncErrorFile());
        onTaskFailed(null, ex);
    }

    public void onTaskFailed(ServiceError serviceError, Exception ex) {
        if (syncServiceTaskManager == null) {
            return;
        }
        // A missing ServiceError defaults to SERVICE_UNAVAILABLE, so the manager always receives a
        // non-null error.
        if (serviceError == null) {
            syncServiceTaskManager.onSyncServiceTaskFailed(this, ServiceError.SERVICE_UNAVAILABLE, ex);
        } else {
            syncServiceTaskManager.onSyncServiceTaskFailed(this, serviceError, ex);
        }
    }

    public void deleteSyncFile(File file) {
        // In development mode sync files are kept on disk; otherwise an existing file is deleted,
        // and the result of delete is ignored.
        if (App.isDevelopmentMode()) {
            return;
        } if (file != null && file.exists()) {
            file.delete();
        }
    }

    public <T> void executeRetryableRequest(RetryableRequest<T> request) {
        boolean success = false;
        int retryCount = 0;
        while (!success && retryCount < 3) {

            // Sleeps only before the third attempt. retryCount is 0 and 1 for the first two tries,
            // which run back to back, and 2 for the last, which waits 5000 ms first.
            if (retryCount > 1) {
                Timber.e("Sleeping, then retrying...");
                SystemClock.sleep(5000);
            }
            T result = request.executeRequest();

            // A Retrofit Response is non-null even for an HTTP error, so here it would always
            // count as success on the first try.
            if (result instanceof Response) {
                Timber.e("WARNING!!! Retrofit Response object cannot be reliably used in this call (use executeRetryableDownloadRequest instead");
            }

            if (result != null) {
                success = true;
                request.onSuccess(result);
            }

            retryCount++;
        }

        // onFailure runs only after all three attempts returned null.
        if (!success) {
            request.onFailure();
        }
    }

    /**
     * Execute a request and attempt retries if necessary.  Delay between attempts
     *
     * @param <T> the returned type
     */
    public interface RetryableRequest<T> {
        /**
         * This method will be retried if necessary (if it returns null) up to 3 attempts
         * @return the object returned by the request
         */
        T executeRequest();

        void onFailure();

        void onSuccess(T val);
    }
}
