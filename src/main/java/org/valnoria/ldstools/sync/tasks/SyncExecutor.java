/*
 * Names the three executor kinds a SyncServiceTask reports through getTaskSyncExecutor.
 */
package org.valnoria.ldstools.sync.tasks;

public enum SyncExecutor {
    NONE, WEB_SERVICE, DATABASE_WRITER
}
