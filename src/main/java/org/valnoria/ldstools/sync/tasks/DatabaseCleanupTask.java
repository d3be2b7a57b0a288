/*
 * A database writer task that deletes stake duplicates among individuals and then deletes empty
 * organizations, and schedules nothing afterwards. Both managers are filled by field injection
 * after the no-arg constructor runs.
 */
package org.valnoria.ldstools.sync.tasks;

import java.util.ArrayList;
import java.util.List;

import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.organization.OrganizationManager;

public class DatabaseCleanupTask extends SyncServiceTask {

    IndividualManager individualManager;
    OrganizationManager organizationManager;

    @SuppressWarnings("unused")
    public DatabaseCleanupTask(){
        super();
    }

    /**
     * The override returns DatabaseCleanupTask rather than the base type, so callers can chain on
     * the concrete task without a cast.
     */
    @Override
    public DatabaseCleanupTask createTask(SyncServiceTaskManager taskManager) {
        super.createTask(taskManager);
        return this;
    }

    @Override
    public void runTask() {
        try {
            // If this call throws, deleteEmptyOrganizations is skipped and the exception goes to
            // onTaskFailed.
            individualManager.deleteStakeDuplicates("sync-ldstoolz");
            organizationManager.deleteEmptyOrganizations("sync-ldstoolz");
        } catch (Exception e) {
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
        return "database-cleanup";
    }

}
