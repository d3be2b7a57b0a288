/*
 * Supplies StartupViewModel_AssistedFactory instances to the dependency graph. It keeps eighteen
 * providers from construction, and get passes those providers themselves, unresolved, to
 * newInstance, which calls the assisted factory's constructor. Resolving any dependency is left to
 * the assisted factory's create. The static create only forwards to the constructor, and
 * newInstance works for any code that already holds the providers.
 */
package org.valnoria.ldstools.ux.startup;

import android.app.Application;

import dagger.internal.Factory;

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
public final class StartupViewModel_AssistedFactory_Factory implements Factory<StartupViewModel_AssistedFactory> {
  // Fields are final and set once, so every assisted factory this class produces gets the same
  // provider objects.
  private final Provider<Application> applicationProvider;

  private final Provider<DevicePrefs> devicePrefsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<Sync> syncProvider;

  private final Provider<FileUtil> fileUtilProvider;

  // This provider carries no qualifier in this class. The value passed in is forwarded untouched,
  // so which PerformanceLog binding is used is decided by the code that builds this factory.
  private final Provider<PerformanceLog> performanceLogProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<LDSToolsServices> ldsToolsServicesProvider;

  private final Provider<LdsStorageUtil> ldsStorageUtilProvider;

  private final Provider<SecurityManager> securityManagerProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<DbUtil> dbUtilProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  private final Provider<SyncPrefs> syncPrefsProvider;

  private final Provider<FeedbackRemoteConfigSync> feedbackRemoteConfigSyncProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  // Stores each provider without checks. A null one is not noticed here or in get, only later when
  // the assisted factory's create calls get on it.
  public StartupViewModel_AssistedFactory_Factory(Provider<Application> applicationProvider,
      Provider<DevicePrefs> devicePrefsProvider, Provider<Prefs> prefsProvider,
      Provider<Sync> syncProvider, Provider<FileUtil> fileUtilProvider,
      Provider<PerformanceLog> performanceLogProvider,
      Provider<ToolsConfig> toolsConfigProvider, Provider<WorkScheduler> workSchedulerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<LDSToolsServices> ldsToolsServicesProvider,
      Provider<LdsStorageUtil> ldsStorageUtilProvider,
      Provider<SecurityManager> securityManagerProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<DbUtil> dbUtilProvider,
      Provider<UnitRepository> unitRepositoryProvider, Provider<SyncPrefs> syncPrefsProvider,
      Provider<FeedbackRemoteConfigSync> feedbackRemoteConfigSyncProvider,
      Provider<FeatureConfig> featureConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.devicePrefsProvider = devicePrefsProvider;
    this.prefsProvider = prefsProvider;
    this.syncProvider = syncProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.performanceLogProvider = performanceLogProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.ldsToolsServicesProvider = ldsToolsServicesProvider;
    this.ldsStorageUtilProvider = ldsStorageUtilProvider;
    this.securityManagerProvider = securityManagerProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.dbUtilProvider = dbUtilProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.syncPrefsProvider = syncPrefsProvider;
    this.feedbackRemoteConfigSyncProvider = feedbackRemoteConfigSyncProvider;
    this.featureConfigProvider = featureConfigProvider;
  }

  @Override
  public StartupViewModel_AssistedFactory get() {
    return newInstance(applicationProvider, devicePrefsProvider, prefsProvider, syncProvider, fileUtilProvider, performanceLogProvider, toolsConfigProvider, workSchedulerProvider, authenticationManagerProvider, ldsToolsServicesProvider, ldsStorageUtilProvider, securityManagerProvider, httpLoggingInterceptorProvider, dbUtilProvider, unitRepositoryProvider, syncPrefsProvider, feedbackRemoteConfigSyncProvider, featureConfigProvider);
  }

  // Static equivalent of the constructor with the same parameter order. All eighteen are Providers
  // of distinct types, so a swapped pair is a compile error rather than a silent misassignment.
  public static StartupViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider, Provider<DevicePrefs> devicePrefsProvider,
      Provider<Prefs> prefsProvider, Provider<Sync> syncProvider,
      Provider<FileUtil> fileUtilProvider, Provider<PerformanceLog> performanceLogProvider,
      Provider<ToolsConfig> toolsConfigProvider, Provider<WorkScheduler> workSchedulerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<LDSToolsServices> ldsToolsServicesProvider,
      Provider<LdsStorageUtil> ldsStorageUtilProvider,
      Provider<SecurityManager> securityManagerProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<DbUtil> dbUtilProvider,
      Provider<UnitRepository> unitRepositoryProvider, Provider<SyncPrefs> syncPrefsProvider,
      Provider<FeedbackRemoteConfigSync> feedbackRemoteConfigSyncProvider,
      Provider<FeatureConfig> featureConfigProvider) {
    return new StartupViewModel_AssistedFactory_Factory(applicationProvider, devicePrefsProvider, prefsProvider, syncProvider, fileUtilProvider, performanceLogProvider, toolsConfigProvider, workSchedulerProvider, authenticationManagerProvider, ldsToolsServicesProvider, ldsStorageUtilProvider, securityManagerProvider, httpLoggingInterceptorProvider, dbUtilProvider, unitRepositoryProvider, syncPrefsProvider, feedbackRemoteConfigSyncProvider, featureConfigProvider);
  }

  // Builds the assisted factory directly from the given providers, bypassing this class's fields,
  // so it works without an instance of this factory. Parameter order follows the assisted factory
  // constructor, and the compiler checks it through the distinct Provider types.
  public static StartupViewModel_AssistedFactory newInstance(Provider<Application> application,
      Provider<DevicePrefs> devicePrefs, Provider<Prefs> prefs, Provider<Sync> sync,
      Provider<FileUtil> fileUtil, Provider<PerformanceLog> performanceLog,
      Provider<ToolsConfig> toolsConfig, Provider<WorkScheduler> workScheduler,
      Provider<AuthenticationManager> authenticationManager,
      Provider<LDSToolsServices> ldsToolsServices, Provider<LdsStorageUtil> ldsStorageUtil,
      Provider<SecurityManager> securityManager,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptor, Provider<DbUtil> dbUtil,
      Provider<UnitRepository> unitRepository, Provider<SyncPrefs> syncPrefs,
      Provider<FeedbackRemoteConfigSync> feedbackRemoteConfigSync,
      Provider<FeatureConfig> featureConfig) {
    // Calls the package-private constructor of StartupViewModel_AssistedFactory, which is why this
    // class must stay in the same package.
    return new StartupViewModel_AssistedFactory(application, devicePrefs, prefs, sync, fileUtil, performanceLog, toolsConfig, workScheduler, authenticationManager, ldsToolsServices, ldsStorageUtil, securityManager, httpLoggingInterceptor, dbUtil, unitRepository, syncPrefs, feedbackRemoteConfigSync, featureConfig);
  }
}
