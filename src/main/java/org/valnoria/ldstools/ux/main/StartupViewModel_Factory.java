/*
 * Builds StartupViewModel instances for Dagger from seventeen Providers. The constructor or create
 * stores the providers. get asks each provider for one value and passes all of them, position by
 * position, to newInstance, which calls the view model's constructor. The factory itself keeps no
 * view model, so each get produces a separate object. newInstance can also be called directly with
 * ready dependencies and skips providers entirely.
 */
package org.valnoria.ldstools.ux.main;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import org.valnoria.ldsaccount.okta.AuthenticationManager;
import org.valnoria.ldstools.core.common.FileUtil;
import org.valnoria.ldstools.model.config.FeatureConfig;
import org.valnoria.ldstools.model.db.DbUtil;
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.tools.SettingsRepository;
import org.valnoria.ldstools.model.security.SecurityManager;
import org.valnoria.ldstools.model.sync.SyncRepository;
import org.valnoria.ldstools.model.sync.ToolsSync;
import org.valnoria.ldstools.model.webservice.LDSToolsServices;
import org.valnoria.ldstools.util.UpdateUtil;
import org.valnoria.ldstools.work.WorkScheduler;
import org.valnoria.mobile.about.remoteconfig.feedback.FeedbackRemoteConfigSync;
import org.valnoria.mobile.util.LdsStorageUtil;

public final class StartupViewModel_Factory implements Factory<StartupViewModel> {
  /**
   * Each field supplies exactly one constructor argument. Only get reads them, and every get call
   * queries all of them afresh.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SecurityManager> securityManagerProvider;

  /**
   * Named syncProvider, not toolsSyncProvider; it maps to the constructor parameter named sync.
   */
  private final Provider<ToolsSync> syncProvider;

  private final Provider<LDSToolsServices> ldsToolsServicesProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  private final Provider<FeedbackRemoteConfigSync> feedbackRemoteConfigSyncProvider;

  private final Provider<LdsStorageUtil> ldsStorageUtilProvider;

  private final Provider<DbUtil> dbUtilProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<FileUtil> fileUtilProvider;

  /**
   * The CoroutineScope value is passed through unchanged, and this factory neither starts nor
   * cancels work in it.
   */
  private final Provider<CoroutineScope> appScopeProvider;

  private final Provider<UpdateUtil> updateUtilProvider;

  /**
   * Fetched through a provider like the rest, so each new view model receives whatever handle this
   * provider yields at that get call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * All seventeen parameter types are distinct, so a swapped argument order fails to compile
   * instead of wiring the wrong dependency.
   */
  public StartupViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SecurityManager> securityManagerProvider, Provider<ToolsSync> syncProvider,
      Provider<LDSToolsServices> ldsToolsServicesProvider,
      Provider<WorkScheduler> workSchedulerProvider, Provider<FeatureConfig> featureConfigProvider,
      Provider<FeedbackRemoteConfigSync> feedbackRemoteConfigSyncProvider,
      Provider<LdsStorageUtil> ldsStorageUtilProvider, Provider<DbUtil> dbUtilProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<FileUtil> fileUtilProvider, Provider<CoroutineScope> appScopeProvider,
      Provider<UpdateUtil> updateUtilProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.securityManagerProvider = securityManagerProvider;
    this.syncProvider = syncProvider;
    this.ldsToolsServicesProvider = ldsToolsServicesProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.featureConfigProvider = featureConfigProvider;
    this.feedbackRemoteConfigSyncProvider = feedbackRemoteConfigSyncProvider;
    this.ldsStorageUtilProvider = ldsStorageUtilProvider;
    this.dbUtilProvider = dbUtilProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.appScopeProvider = appScopeProvider;
    this.updateUtilProvider = updateUtilProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public StartupViewModel get() {
    return newInstance(applicationProvider.get(), settingsRepositoryProvider.get(), securityManagerProvider.get(), syncProvider.get(), ldsToolsServicesProvider.get(), workSchedulerProvider.get(), featureConfigProvider.get(), feedbackRemoteConfigSyncProvider.get(), ldsStorageUtilProvider.get(), dbUtilProvider.get(), unitRepositoryProvider.get(), syncRepositoryProvider.get(), authenticationManagerProvider.get(), fileUtilProvider.get(), appScopeProvider.get(), updateUtilProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Takes the same parameters in the same order as the constructor. It returns the concrete
   * factory type, so callers can reach get as well as newInstance.
   */
  public static StartupViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SecurityManager> securityManagerProvider, Provider<ToolsSync> syncProvider,
      Provider<LDSToolsServices> ldsToolsServicesProvider,
      Provider<WorkScheduler> workSchedulerProvider, Provider<FeatureConfig> featureConfigProvider,
      Provider<FeedbackRemoteConfigSync> feedbackRemoteConfigSyncProvider,
      Provider<LdsStorageUtil> ldsStorageUtilProvider, Provider<DbUtil> dbUtilProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<FileUtil> fileUtilProvider, Provider<CoroutineScope> appScopeProvider,
      Provider<UpdateUtil> updateUtilProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new StartupViewModel_Factory(applicationProvider, settingsRepositoryProvider, securityManagerProvider, syncProvider, ldsToolsServicesProvider, workSchedulerProvider, featureConfigProvider, feedbackRemoteConfigSyncProvider, ldsStorageUtilProvider, dbUtilProvider, unitRepositoryProvider, syncRepositoryProvider, authenticationManagerProvider, fileUtilProvider, appScopeProvider, updateUtilProvider, savedStateHandleProvider);
  }

  /**
   * Static, so a caller that already holds every dependency can build a view model without any
   * providers. It performs no checks and passes each argument to the constructor in the same
   * position.
   */
  public static StartupViewModel newInstance(Application application,
      SettingsRepository settingsRepository, SecurityManager securityManager, ToolsSync sync,
      LDSToolsServices ldsToolsServices, WorkScheduler workScheduler, FeatureConfig featureConfig,
      FeedbackRemoteConfigSync feedbackRemoteConfigSync, LdsStorageUtil ldsStorageUtil,
      DbUtil dbUtil, UnitRepository unitRepository, SyncRepository syncRepository,
      AuthenticationManager authenticationManager, FileUtil fileUtil, CoroutineScope appScope,
      UpdateUtil updateUtil, SavedStateHandle savedStateHandle) {
    return new StartupViewModel(application, settingsRepository, securityManager, sync, ldsToolsServices, workScheduler, featureConfig, feedbackRemoteConfigSync, ldsStorageUtil, dbUtil, unitRepository, syncRepository, authenticationManager, fileUtil, appScope, updateUtil, savedStateHandle);
  }
}
