/*
 * Builds a StartupViewModel on demand from eighteen injected providers plus a SavedStateHandle
 * supplied at creation time. The injected constructor only stores the providers. create resolves
 * all of them, then passes the values to the view model constructor, with the handle last. Because
 * the values are fetched on each create call rather than once, each view model receives whatever
 * the bindings yield at that moment.
 */
package org.valnoria.ldstools.ux.startup;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

import org.valnoria.ldsaccount.AuthenticationManager;
import org.valnoria.ldstools.model.config.FeatureConfig;
import org.valnoria.ldstools.model.config.ToolsConfig;
import org.valnoria.ldstools.model.db.DbUtil;
import org.valnoria.ldstools.model.prefs.DevicePrefs;
import org.valnoria.ldstools.model.prefs.SyncPrefs;
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.security.SecurityManager;
import org.valnoria.ldstools.model.sync.Sync;
import org.valnoria.ldstools.model.webservice.LDSToolsServices;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.FileUtil;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.ldstools.work.WorkScheduler;
import org.valnoria.mobile.about.remoteconfig.feedback.FeedbackRemoteConfigSync;
import org.valnoria.mobile.util.LdsStorageUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class StartupViewModel_AssistedFactory implements ViewModelAssistedFactory<StartupViewModel> {
  // Every field is final and written once in the constructor, so the factory's set of providers
  // cannot change after injection.
  private final Provider<Application> application;

  private final Provider<DevicePrefs> devicePrefs;

  private final Provider<Prefs> prefs;

  private final Provider<Sync> sync;

  private final Provider<FileUtil> fileUtil;

  // Holds the PerformanceLog bound under the name "startup", not an unqualified one; the qualifier
  // sits on the constructor parameter.
  private final Provider<PerformanceLog> performanceLog;

  private final Provider<ToolsConfig> toolsConfig;

  private final Provider<WorkScheduler> workScheduler;

  private final Provider<AuthenticationManager> authenticationManager;

  private final Provider<LDSToolsServices> ldsToolsServices;

  private final Provider<LdsStorageUtil> ldsStorageUtil;

  private final Provider<SecurityManager> securityManager;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptor;

  private final Provider<DbUtil> dbUtil;

  private final Provider<UnitRepository> unitRepository;

  private final Provider<SyncPrefs> syncPrefs;

  private final Provider<FeedbackRemoteConfigSync> feedbackRemoteConfigSync;

  private final Provider<FeatureConfig> featureConfig;

  // Package-private and annotated with Inject so the dependency graph can construct it. The
  // Named("startup") qualifier selects which PerformanceLog binding fills that slot; without it,
  // the graph would be asked for an unqualified PerformanceLog.
  @Inject
  StartupViewModel_AssistedFactory(Provider<Application> application,
      Provider<DevicePrefs> devicePrefs, Provider<Prefs> prefs, Provider<Sync> sync,
      Provider<FileUtil> fileUtil,
      @Named("startup") Provider<PerformanceLog> performanceLog,
      Provider<ToolsConfig> toolsConfig, Provider<WorkScheduler> workScheduler,
      Provider<AuthenticationManager> authenticationManager,
      Provider<LDSToolsServices> ldsToolsServices, Provider<LdsStorageUtil> ldsStorageUtil,
      Provider<SecurityManager> securityManager,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptor, Provider<DbUtil> dbUtil,
      Provider<UnitRepository> unitRepository, Provider<SyncPrefs> syncPrefs,
      Provider<FeedbackRemoteConfigSync> feedbackRemoteConfigSync,
      Provider<FeatureConfig> featureConfig) {
    this.application = application;
    this.devicePrefs = devicePrefs;
    this.prefs = prefs;
    this.sync = sync;
    this.fileUtil = fileUtil;
    this.performanceLog = performanceLog;
    this.toolsConfig = toolsConfig;
    this.workScheduler = workScheduler;
    this.authenticationManager = authenticationManager;
    this.ldsToolsServices = ldsToolsServices;
    this.ldsStorageUtil = ldsStorageUtil;
    this.securityManager = securityManager;
    this.httpLoggingInterceptor = httpLoggingInterceptor;
    this.dbUtil = dbUtil;
    this.unitRepository = unitRepository;
    this.syncPrefs = syncPrefs;
    this.feedbackRemoteConfigSync = feedbackRemoteConfigSync;
    this.featureConfig = featureConfig;
  }

  @Override
  public StartupViewModel create(SavedStateHandle arg0) {
    return new StartupViewModel(application.get(), devicePrefs.get(), prefs.get(), sync.get(), fileUtil.get(), performanceLog.get(), toolsConfig.get(), workScheduler.get(), authenticationManager.get(), ldsToolsServices.get(), ldsStorageUtil.get(), securityManager.get(), httpLoggingInterceptor.get(), dbUtil.get(), unitRepository.get(), syncPrefs.get(), feedbackRemoteConfigSync.get(), featureConfig.get(), arg0);
  }
}
