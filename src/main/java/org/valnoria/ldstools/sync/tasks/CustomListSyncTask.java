/*
 * A sync task, run on the database writer executor, that syncs custom lists, deletes orphaned
 * items and syncs again when any were deleted. It schedules no follow-up tasks. Both of its fields
 * are filled by field injection after the no-arg constructor runs.
 */
package org.valnoria.ldstools.sync.tasks;

import java.util.ArrayList;
import java.util.List;

import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.webservice.annotation.LDSCustomListSync;

import timber.log.Timber;

public class CustomListSyncTask extends SyncServiceTask {
    LDSCustomListSync customListServices;
    @SuppressWarnings("unused")
    public CustomListSyncTask() {
        super();
    }

    CustomListManager customListManager;

    @Override
    public void runTask() {
        try {
            customListServices.sync(true, "sync-ldstoolz");
            // A true result triggers a second sync with the same arguments; false means only the
            // first sync runs.
            if(customListManager.deleteAllOrphansItems("sync-ldstoolz")) {
                //orphan records deleted, sync Custom Lists again
                Timber.i("Custom Lists contained orphans records, re-syncing cleanup...");
                customListServices.sync(true, "sync-ldstoolz");
            } else {
                Timber.i("No Custom Lists orphans records found");
            }
        } catch (Exception e) {
            Timber.e(e, "FAILED to perform CustomListSyncTask");
            onTaskFailed(e);
        }
    }

    @Override
    public SyncExecutor getTaskSyncExecutor() {
        return SyncExecutor.DATABASE_WRITER;
    }

    @Override
    public List<SyncServiceTask> getNextTasks() {
        return new ArrayList<>();
    }

    @Override
    public String getTaskName() {
        return "custom-list-sync";
    }

}
