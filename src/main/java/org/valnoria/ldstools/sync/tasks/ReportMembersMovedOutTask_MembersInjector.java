/*
 * Injects the eight dependencies of a ReportMembersMovedOutTask that has already been constructed.
 * injectMembers calls each stored provider's get() once per call. It sends the two base-class
 * values to SyncServiceTask_MembersInjector and assigns the six task fields through this class's
 * public static setters. ReportMembersMovedOutTask_Factory calls those same setters after
 * constructing a task itself, so a field added to the task needs a setter here and a call in both
 * places.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.domain.membermovedout.MemberMovedOutManager;
import org.valnoria.ldstools.domain.userldspositionview.UserLdsPositionViewManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.clerk.LDSClerkService;

public final class ReportMembersMovedOutTask_MembersInjector implements MembersInjector<ReportMembersMovedOutTask> {
  /**
   * Together with fileUtilProvider, this supplies a field declared on the SyncServiceTask base
   * class; the other six providers target fields of the task itself.
   */
  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<LeaderReportManager> leaderReportManagerProvider;

  private final Provider<MemberMovedOutManager> memberMovedOutManagerProvider;

  private final Provider<LDSClerkService> clerkServiceProvider;

  private final Provider<UserLdsPositionViewManager> userLdsPositionViewManagerProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * The constructor only stores the providers. Its parameter order has to match create and the
   * factory's constructor, since callers pass arguments by position.
   */
  public ReportMembersMovedOutTask_MembersInjector(Provider<PerformanceLog> syncLogProvider,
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
   * Static entry point that forwards the providers unchanged and resolves none of them.
   */
  public static MembersInjector<ReportMembersMovedOutTask> create(
      Provider<PerformanceLog> syncLogProvider, Provider<FileUtil> fileUtilProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<MemberMovedOutManager> memberMovedOutManagerProvider,
      Provider<LDSClerkService> clerkServiceProvider,
      Provider<UserLdsPositionViewManager> userLdsPositionViewManagerProvider,
      Provider<WebserviceUtil> webserviceUtilProvider, Provider<Prefs> prefsProvider) {
    return new ReportMembersMovedOutTask_MembersInjector(syncLogProvider, fileUtilProvider, leaderReportManagerProvider, memberMovedOutManagerProvider, clerkServiceProvider, userLdsPositionViewManagerProvider, webserviceUtilProvider, prefsProvider);
  }

  /**
   * Leaves the unit field untouched, so an injected task still needs createTask before runTask.
   * Calling this twice on the same task replaces every field with newly provided values.
   */
  @Override
  public void injectMembers(ReportMembersMovedOutTask instance) {
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    injectLeaderReportManager(instance, leaderReportManagerProvider.get());
    injectMemberMovedOutManager(instance, memberMovedOutManagerProvider.get());
    injectClerkService(instance, clerkServiceProvider.get());
    injectUserLdsPositionViewManager(instance, userLdsPositionViewManagerProvider.get());
    injectWebserviceUtil(instance, webserviceUtilProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Each setter assigns directly with no null check, so a null from a provider only surfaces when
   * the task first uses that field.
   */
  public static void injectLeaderReportManager(ReportMembersMovedOutTask instance,
      LeaderReportManager leaderReportManager) {
    instance.leaderReportManager = leaderReportManager;
  }

  public static void injectMemberMovedOutManager(ReportMembersMovedOutTask instance,
      MemberMovedOutManager memberMovedOutManager) {
    instance.memberMovedOutManager = memberMovedOutManager;
  }

  /**
   * Supplies the clerk service whose two endpoints executeRequest picks between.
   */
  public static void injectClerkService(ReportMembersMovedOutTask instance,
      LDSClerkService clerkService) {
    instance.clerkService = clerkService;
  }

  public static void injectUserLdsPositionViewManager(ReportMembersMovedOutTask instance,
      UserLdsPositionViewManager userLdsPositionViewManager) {
    instance.userLdsPositionViewManager = userLdsPositionViewManager;
  }

  public static void injectWebserviceUtil(ReportMembersMovedOutTask instance,
      WebserviceUtil webserviceUtil) {
    instance.webserviceUtil = webserviceUtil;
  }

  /**
   * Supplies the preferences that executeRequest reads for the selected sync role and additional
   * unit.
   */
  public static void injectPrefs(ReportMembersMovedOutTask instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
