/*
 * Sync task that runs on the database-writer executor and records one stake statistic per unit in
 * its list, all inside a single transaction. It queues no follow-up tasks.
 */
package org.valnoria.ldstools.sync.tasks;

import java.util.ArrayList;
import java.util.List;

import org.valnoria.ldstools.domain.ldsunit.LdsUnit;
import org.valnoria.ldstools.domain.unitstatistics.UnitStatisticsManager;

public class ReportStakeStatisticsTask extends SyncServiceTask
{
    private List<LdsUnit> stakeUnits;
    /**
     * Package-private so that ReportStakeStatisticsTask_MembersInjector can assign it directly.
     */
    UnitStatisticsManager unitStatisticsManager;

    @Override
    public String getTaskName()
    {
        return "report-stake-statistics";
    }

    /**
     * Must be called before runTask; a missing unit list makes the loop throw, and that error is
     * reported through onTaskFailed.
     */
    public ReportStakeStatisticsTask createTask(SyncServiceTaskManager taskManager, List<LdsUnit> stakeUnits)
    {
        super.createTask(taskManager);

        this.stakeUnits = stakeUnits;
        return this;
    }

    @Override
    public SyncExecutor getTaskSyncExecutor()
    {
        return SyncExecutor.DATABASE_WRITER;
    }

    @Override
    public List<SyncServiceTask> getNextTasks()
    {
        return new ArrayList<>();
    }

    @Override
    public void runTask()
    {
        // Sits outside the try block, so if this call throws, the finally block does not run and
        // the exception propagates.
        unitStatisticsManager.beginTransaction("sync-ldstoolz");
        try
        {
            for (LdsUnit unit : stakeUnits)
            {
                unitStatisticsManager.createStakeUnitStatistic("sync-ldstoolz", unit.getId());
            }
        }
        catch (Exception e)
        {
            onTaskFailed(e);
        }
        finally
        {
            // Runs whether the loop finished or failed, so the transaction opened above is always
            // closed, with the same flag in both cases.
            unitStatisticsManager.endTransaction(true, "sync-ldstoolz");
        }
    }
}
