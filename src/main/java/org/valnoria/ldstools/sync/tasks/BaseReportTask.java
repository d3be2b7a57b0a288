package org.valnoria.ldstools.sync.tasks;

import org.valnoria.ldstools.domain.ldsunit.LdsUnit;

/**
 * <b>BaseReportTask</b><br/>
 * Creates a sync task for the given unit.
 */
public interface BaseReportTask {
    /**
     * Builds a sync task bound to both the manager and the given unit.
     */
    SyncServiceTask createTask(SyncServiceTaskManager syncServiceTaskManager, LdsUnit ldsUnit);
}
