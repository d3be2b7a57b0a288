/*
 * Builds ReportNewMemberTask instances for Dagger in two steps. get() first calls the task's
 * constructor with values from six providers. It then sets the sync log and file util fields,
 * which the task inherits from SyncServiceTask, through SyncServiceTask_MembersInjector. Every
 * get() call asks each provider again, so whether instances are shared depends on how those
 * providers are scoped.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.domain.newmember.NewMemberManager;
import org.valnoria.ldstools.domain.userldspositionview.UserLdsPositionViewManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.clerk.LDSClerkService;

public final class ReportNewMemberTask_Factory implements Factory<ReportNewMemberTask> {
    private final Provider<LeaderReportManager> leaderReportManagerProvider;

    private final Provider<NewMemberManager> newMemberManagerProvider;

    private final Provider<LDSClerkService> clerkServiceProvider;

    private final Provider<UserLdsPositionViewManager> userLdsPositionViewManagerProvider;

    private final Provider<WebserviceUtil> webserviceUtilProvider;

    private final Provider<Prefs> prefsProvider;

    /**
     * Feeds an inherited field rather than a constructor parameter, so it is used only after the
     * instance exists.
     */
    private final Provider<PerformanceLog> syncLogProvider;

    private final Provider<FileUtil> fileUtilProvider;

    /**
     * Only stores the providers; no dependency is resolved until get() is called.
     */
    public ReportNewMemberTask_Factory(
            Provider<LeaderReportManager> leaderReportManagerProvider,
            Provider<NewMemberManager> newMemberManagerProvider,
            Provider<LDSClerkService> clerkServiceProvider,
            Provider<UserLdsPositionViewManager> userLdsPositionViewManagerProvider,
            Provider<WebserviceUtil> webserviceUtilProvider,
            Provider<Prefs> prefsProvider,
            Provider<PerformanceLog> syncLogProvider,
            Provider<FileUtil> fileUtilProvider) {
        this.leaderReportManagerProvider = leaderReportManagerProvider;
        this.newMemberManagerProvider = newMemberManagerProvider;
        this.clerkServiceProvider = clerkServiceProvider;
        this.userLdsPositionViewManagerProvider = userLdsPositionViewManagerProvider;
        this.webserviceUtilProvider = webserviceUtilProvider;
        this.prefsProvider = prefsProvider;
        this.syncLogProvider = syncLogProvider;
        this.fileUtilProvider = fileUtilProvider;
    }

    @Override
    public ReportNewMemberTask get() {
        // Arguments follow the constructor's parameter order, and the syncLog and fileUtil
        // providers are left out because the constructor does not take them.
        ReportNewMemberTask instance = new ReportNewMemberTask(
                leaderReportManagerProvider.get(),
                newMemberManagerProvider.get(),
                clerkServiceProvider.get(),
                userLdsPositionViewManagerProvider.get(),
                webserviceUtilProvider.get(),
                prefsProvider.get());
        // These fields are written after the constructor returns, so they are still unset while
        // the constructor runs.
        SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
        SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
        return instance;
    }

    /**
     * Static entry point that wraps the eight providers; it is equivalent to calling the public
     * constructor.
     */
    public static Factory<ReportNewMemberTask> create(
            Provider<LeaderReportManager> leaderReportManagerProvider,
            Provider<NewMemberManager> newMemberManagerProvider,
            Provider<LDSClerkService> clerkServiceProvider,
            Provider<UserLdsPositionViewManager> userLdsPositionViewManagerProvider,
            Provider<WebserviceUtil> webserviceUtilProvider,
            Provider<Prefs> prefsProvider,
            Provider<PerformanceLog> syncLogProvider,
            Provider<FileUtil> fileUtilProvider) {
        return new ReportNewMemberTask_Factory(
                leaderReportManagerProvider, newMemberManagerProvider, clerkServiceProvider,
                userLdsPositionViewManagerProvider, webserviceUtilProvider, prefsProvider,
                syncLogProvider, fileUtilProvider);
    }

    /**
     * Builds the task from ready values and skips member injection, so the inherited sync log and
     * file util fields stay unset until something such as ReportNewMemberTask_MembersInjector
     * fills them.
     */
    public static ReportNewMemberTask newReportNewMemberTask(
            LeaderReportManager leaderReportManager,
            NewMemberManager newMemberManager,
            LDSClerkService clerkService,
            UserLdsPositionViewManager userLdsPositionViewManager,
            WebserviceUtil webserviceUtil,
            Prefs prefs) {
        return new ReportNewMemberTask(
                leaderReportManager, newMemberManager, clerkService,
                userLdsPositionViewManager, webserviceUtil, prefs);
    }
}
