/*
 * Builds ReportStakeStatisticsTask instances for Dagger. The task has no constructor parameters,
 * so get() creates it empty and then injects every dependency into its fields: first the inherited
 * sync log and file util, then the task's own unit statistics manager. The unit list is not set
 * here; callers still need to call createTask before running the task.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.unitstatistics.UnitStatisticsManager;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;

public final class ReportStakeStatisticsTask_Factory implements Factory<ReportStakeStatisticsTask> {
    private final Provider<PerformanceLog> syncLogProvider;

    private final Provider<FileUtil> fileUtilProvider;

    private final Provider<UnitStatisticsManager> unitStatisticsManagerProvider;

    public ReportStakeStatisticsTask_Factory(
            Provider<PerformanceLog> syncLogProvider,
            Provider<FileUtil> fileUtilProvider,
            Provider<UnitStatisticsManager> unitStatisticsManagerProvider) {
        this.syncLogProvider = syncLogProvider;
        this.fileUtilProvider = fileUtilProvider;
        this.unitStatisticsManagerProvider = unitStatisticsManagerProvider;
    }

    @Override
    public ReportStakeStatisticsTask get() {
        // The unitStatisticsManager field stays unset until the injection below, and runTask would
        // fail on beginTransaction without it.
        ReportStakeStatisticsTask instance = new ReportStakeStatisticsTask();
        SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
        SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
        ReportStakeStatisticsTask_MembersInjector.injectUnitStatisticsManager(
                instance, unitStatisticsManagerProvider.get());
        return instance;
    }

    /**
     * Static entry point that wraps the three providers; it is equivalent to calling the public
     * constructor.
     */
    public static Factory<ReportStakeStatisticsTask> create(
            Provider<PerformanceLog> syncLogProvider,
            Provider<FileUtil> fileUtilProvider,
            Provider<UnitStatisticsManager> unitStatisticsManagerProvider) {
        return new ReportStakeStatisticsTask_Factory(
                syncLogProvider, fileUtilProvider, unitStatisticsManagerProvider);
    }

    /**
     * Returns a task with none of its three fields injected, so the caller must run
     * ReportStakeStatisticsTask_MembersInjector on it before use.
     */
    public static ReportStakeStatisticsTask newReportStakeStatisticsTask() {
        return new ReportStakeStatisticsTask();
    }
}
