/*
 * Runs the all-temple-schedules sync as a single task. runTask hands the work to the injected
 * AllTempleSchedulesSync, the task runs on the database-writer executor, and it schedules no
 * follow-up tasks.
 */
package org.valnoria.ldstools.sync.tasks;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.sync.AllTempleSchedulesSync;

public class AllTempleSchedulesSyncTask extends SyncServiceTask {

    private final AllTempleSchedulesSync allTempleSchedulesSync;

    @Inject
    public AllTempleSchedulesSyncTask(AllTempleSchedulesSync allTempleSchedulesSync) {
        this.allTempleSchedulesSync = allTempleSchedulesSync;
    }

    /**
     * Registers with the manager through the base createTask. Unlike the details task, it returns
     * the base type, so callers see a SyncServiceTask.
     */
    public SyncServiceTask init(SyncServiceTaskManager syncServiceTaskManager) {
        super.createTask(syncServiceTaskManager);
        return this;
    }

    @Override
    public void runTask() {
        allTempleSchedulesSync.sync(true);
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
        return "temple-all-schedules";
    }
}
