/*
 * Runs the all-temple-details sync as one task with no follow-ups. The injected
 * AllTempleDetailsSync does the work in runTask, the task asks for the database-writer executor,
 * and getNextTasks returns an empty list.
 */
package org.valnoria.ldstools.sync.tasks;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.sync.AllTempleDetailsSync;

/**
 * Sync All Temple Details
 */
public class AllTempleDetailsSyncTask extends SyncServiceTask {

    private final AllTempleDetailsSync allTempleDetailsSync;

    @Inject
    public AllTempleDetailsSyncTask(AllTempleDetailsSync allTempleDetailsSync) {
        this.allTempleDetailsSync = allTempleDetailsSync;
    }

    /**
     * Registers this task with the manager through the base createTask and returns this, so
     * construction and registration can be chained.
     */
    public AllTempleDetailsSyncTask init(SyncServiceTaskManager syncServiceTaskManager) {
        super.createTask(syncServiceTaskManager);
        return this;
    }

    @Override
    public void runTask() {
        allTempleDetailsSync.sync(true);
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
        return "temple-details-list";
    }
}
