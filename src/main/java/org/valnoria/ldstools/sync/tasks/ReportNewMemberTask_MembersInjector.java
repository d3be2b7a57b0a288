/*
 * Sets the sync log and file util fields that ReportNewMemberTask inherits, for example on a task
 * built with newReportNewMemberTask. The actual writes are handed to
 * SyncServiceTask_MembersInjector, and each injectMembers call takes fresh values from both
 * providers.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;

public final class ReportNewMemberTask_MembersInjector
        implements MembersInjector<ReportNewMemberTask> {
    private final Provider<PerformanceLog> syncLogProvider;

    private final Provider<FileUtil> fileUtilProvider;

    public ReportNewMemberTask_MembersInjector(
            Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider) {
        this.syncLogProvider = syncLogProvider;
        this.fileUtilProvider = fileUtilProvider;
    }

    public static MembersInjector<ReportNewMemberTask> create(
        Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider) {
        return new ReportNewMemberTask_MembersInjector(syncLogProvider, fileUtilProvider);
    }

    @Override
    public void injectMembers(ReportNewMemberTask instance) {
        // Overwrites whatever values the instance already held in these fields.
        SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
        SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    }
}
