/*
 * Creates MyHtvtSyncTask instances for Dagger. The member service, web service util and
 * HtvtPersonManager are passed to the three-argument constructor. The sync log and file util
 * inherited from SyncServiceTask are then written through SyncServiceTask_MembersInjector. Each
 * get() call asks all five providers for a value. Sharing between instances therefore depends on
 * provider scoping.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.htvtperson.HtvtPersonManager;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.clerk.LDSMemberService;

public final class MyHtvtSyncTask_Factory implements Factory<MyHtvtSyncTask> {
  /**
   * The first three providers feed the constructor and the last two feed the inherited fields.
   */
  private final Provider<LDSMemberService> memberServiceProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<HtvtPersonManager> htvtPersonManagerProvider;

  private final Provider<PerformanceLog> syncLogProvider;

  private final Provider<FileUtil> fileUtilProvider;

  public MyHtvtSyncTask_Factory(
      Provider<LDSMemberService> memberServiceProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<HtvtPersonManager> htvtPersonManagerProvider,
      Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider) {
    this.memberServiceProvider = memberServiceProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.htvtPersonManagerProvider = htvtPersonManagerProvider;
    this.syncLogProvider = syncLogProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public MyHtvtSyncTask get() {
    // Providers are called in argument order before the object exists, so a failing provider stops
    // construction.
    MyHtvtSyncTask instance = new MyHtvtSyncTask(memberServiceProvider.get(), webserviceUtilProvider.get(), htvtPersonManagerProvider.get());
    // The inherited fields are filled after construction because SyncServiceTask receives them by
    // field injection.
    SyncServiceTask_MembersInjector.injectSyncLog(instance, syncLogProvider.get());
    SyncServiceTask_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<MyHtvtSyncTask> create(
      Provider<LDSMemberService> memberServiceProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<HtvtPersonManager> htvtPersonManagerProvider,
      Provider<PerformanceLog> syncLogProvider,
      Provider<FileUtil> fileUtilProvider) {
    return new MyHtvtSyncTask_Factory(memberServiceProvider, webserviceUtilProvider, htvtPersonManagerProvider, syncLogProvider, fileUtilProvider);
  }

  /**
   * Builds the task with only its constructor arguments; the inherited sync log and file util stay
   * unset.
   */
  public static MyHtvtSyncTask newMyHtvtSyncTask(LDSMemberService memberService,
      WebserviceUtil webserviceUtil, HtvtPersonManager htvtPersonManager) {
    return new MyHtvtSyncTask(memberService, webserviceUtil, htvtPersonManager);
  }
}
