/*
 * Runs the missionary referrals sync as one step of the sync service: runTask calls
 * MissionaryReferralsSync.sync(true, true) on the DATABASE_WRITER executor and schedules no
 * follow-up tasks. init hands the task manager to createTask and returns this, so setup can be
 * chained onto construction.
 */
package org.valnoria.ldstools.sync.tasks;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.valnoria.ldstools.sync.MissionaryReferralsSync;

public class MissionaryReferralsSyncTask extends SyncServiceTask {
    private final MissionaryReferralsSync missionaryReferralsSync;

    @Inject
    public MissionaryReferralsSyncTask(MissionaryReferralsSync missionaryReferralsSync) {
        this.missionaryReferralsSync = missionaryReferralsSync;
    }

    public MissionaryReferralsSyncTask init(SyncServiceTaskManager syncServiceTaskManager) {
        super.createTask(syncServiceTaskManager);
        return this;
    }

    @Override
    public void runTask() {
        missionaryReferralsSync.sync(true, true);
    }

    @Override
    public SyncExecutor getTaskSyncExecutor() {
        return SyncExecutor.DATABASE_WRITER;
    }

    @Override
    public List<SyncServiceTask> getNextTasks() {
        // A new empty list on each call, meaning no task follows this one.
        return new ArrayList<>();
    }

    @Override
    public String getTaskName() {
        return "missionary-referrals";
    }
}
