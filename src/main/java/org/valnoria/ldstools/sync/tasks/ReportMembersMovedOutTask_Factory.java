/*
 * Builds ready-to-use ReportMembersMovedOutTask instances for Dagger. Each get() creates the task
 * with its no-argument constructor and sets eight fields from eight providers. The two base-class
 * fields go through SyncServiceTask_MembersInjector, and the six task fields go through the static
 * setters of ReportMembersMovedOutTask_MembersInjector. The unit is not supplied here, so callers
 * still have to call createTask before runTask.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.domain.membermovedout.MemberMovedOutManager;
import org.valnoria.ldstools.domain.userldspositionview.UserLdsPositionViewManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.clerk.LDSClerkService;

public final class ReportMembersMovedOutTask_Factory implements Factory<ReportMembersMovedOutTask> {
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<LeaderReportManager> leaderReportManagerProvider;

  private final Provider<MemberMovedOutManager> memberMovedOutManagerProvider;

  private final Provider<LDSClerkService> clerkServiceProvider;

  private final Provider<UserLdsPositionViewManager> userLdsPositionViewManagerProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public ReportMembersMovedOutTask_Factory(Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider, Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<MemberMovedOutManager> memberMovedOutManagerProvider,
      Provider<LDSClerkService> clerkServiceProvider,
      Provider<UserLdsPositionViewManager> userLdsPositionViewManagerProvider,
      Provider<WebserviceUtil> webserviceUtilProvider, Provider<Prefs> prefsProvider) {
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.leaderReportManagerProvider = leaderReportManagerProvider;
    this.memberMovedOutManagerProvider = memberMovedOutManagerProvider;
    this.clerkServiceProvider = clerkServiceProvider;
    this.userLdsPositionViewManagerProvider = userLdsPositionViewManagerProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Every call returns a new task and calls get() once on each provider. An exception from a
   * provider propagates, and the half-filled instance is discarded.
   */
  @Override
  public ReportMembersMovedOutTask get() {
    ReportMembersMovedOutTask instance = newReportMembersMovedOutTask();
    // The same static setters that the members injector uses assign the fields here, so the two
    // classes always set the same set of fields.
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    ReportMembersMovedOutTask_MembersInjector.injectLeaderReportManager(instance, leaderReportManagerProvider.get());
    ReportMembersMovedOutTask_MembersInjector.injectMemberMovedOutManager(instance, memberMovedOutManagerProvider.get());
    ReportMembersMovedOutTask_MembersInjector.injectClerkService(instance, clerkServiceProvider.get());
    ReportMembersMovedOutTask_MembersInjector.injectUserLdsPositionViewManager(instance, userLdsPositionViewManagerProvider.get());
    ReportMembersMovedOutTask_MembersInjector.injectWebserviceUtil(instance, webserviceUtilProvider.get());
    ReportMembersMovedOutTask_MembersInjector.injectPrefs(instance, prefsProvider.get());
    return instance;
  }

  /**
   * Static factory that only forwards the eight providers to the constructor in the same order.
   * All eight types differ, so a swapped argument is a compile error.
   */
  public static Factory<ReportMembersMovedOutTask> create(
      Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<MemberMovedOutManager> memberMovedOutManagerProvider,
      Provider<LDSClerkService> clerkServiceProvider,
      Provider<UserLdsPositionViewManager> userLdsPositionViewManagerProvider,
      Provider<WebserviceUtil> webserviceUtilProvider, Provider<Prefs> prefsProvider) {
    return new ReportMembersMovedOutTask_Factory(syncLogProvider, fileUtilProvider, leaderReportManagerProvider, memberMovedOutManagerProvider, clerkServiceProvider, userLdsPositionViewManagerProvider, webserviceUtilProvider, prefsProvider);
  }

  /**
   * Exposes the bare constructor so that code outside this factory can create an uninjected task
   * and fill it afterwards.
   */
  public static ReportMembersMovedOutTask newReportMembersMovedOutTask() {
    return new ReportMembersMovedOutTask();
  }
}
