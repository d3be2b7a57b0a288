/*
 * Fills all three injected fields of an existing ReportStakeStatisticsTask. Each injectMembers
 * call takes a fresh value from every provider. The two inherited fields are set through
 * SyncServiceTask_MembersInjector, and the task's own field is set by the static helper at the
 * end. ReportStakeStatisticsTask_Factory calls that same helper, so both paths assign the field
 * identically.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.unitstatistics.UnitStatisticsManager;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;

public final class ReportStakeStatisticsTask_MembersInjector
        implements MembersInjector<ReportStakeStatisticsTask> {
    private final Provider<PerformanceLog> syncLogProvider;

    private final Provider<FileUtil> fileUtilProvider;

    private final Provider<UnitStatisticsManager> unitStatisticsManagerProvider;

    public ReportStakeStatisticsTask_MembersInjector(
            Provider<PerformanceLog> syncLogProvider,
            Provider<FileUtil> fileUtilProvider,
            Provider<UnitStatisticsManager> unitStatisticsManagerProvider) {
        this.syncLogProvider = syncLogProvider;
        this.fileUtilProvider = fileUtilProvider;
        this.unitStatisticsManagerProvider = unitStatisticsManagerProvider;
    }

    public static MembersInjector<ReportStakeStatisticsTask> create(
            Provider<PerformanceLog> syncLogProvider,
            Provider<FileUtil> fileUtilProvider,
            Provider<UnitStatisticsManager> unitStatisticsManagerProvider) {
        return new ReportStakeStatisticsTask_MembersInjector(
                syncLogProvider, fileUtilProvider, unitStatisticsManagerProvider);
    }

    /**
     * Overwrites any values already present, so calling it twice replaces the earlier
     * dependencies.
     */
    @Override
    public void injectMembers(ReportStakeStatisticsTask instance) {
        SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
        SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
        injectUnitStatisticsManager(instance, unitStatisticsManagerProvider.get());
    }

    /**
     * Writes the package-private field directly, which only works because this class is in the
     * same package as the task. It stores whatever it is given without checking it.
     */
    public static void injectUnitStatisticsManager(
            ReportStakeStatisticsTask instance,
            UnitStatisticsManager unitStatisticsManager) {
        instance.unitStatisticsManager = unitStatisticsManager;
    }
}
