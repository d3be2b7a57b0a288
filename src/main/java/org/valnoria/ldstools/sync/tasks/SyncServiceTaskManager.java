/*
 * Adds nothing to BaseSyncServiceTaskManager; SyncServiceTask reports completion and failure
 * through it.
 */
package org.valnoria.ldstools.sync.tasks;

public interface SyncServiceTaskManager extends BaseSyncServiceTaskManager {

}
