/*
 * Supplies DrawerViewModel_AssistedFactory objects to the dependency graph from the same eleven
 * providers. The static create wraps the providers in this Factory. get passes the stored
 * providers themselves, not their values, to newInstance, and newInstance calls the assisted
 * factory's constructor. Nothing is cached, so each get call returns a new
 * DrawerViewModel_AssistedFactory. No provider's get runs at this stage, since those calls happen
 * only later inside DrawerViewModel_AssistedFactory.create.
 */
package org.valnoria.ldstools.ux.drawer;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.config.FeatureConfig;
import org.valnoria.ldstools.model.config.ToolsConfig;
import org.valnoria.ldstools.model.prefs.DevicePrefs;
import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.notification.NotificationRepository;
import org.valnoria.ldstools.model.repository.report.ReportRepository;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.TempleRecommendUtil;

public final class DrawerViewModel_AssistedFactory_Factory implements Factory<DrawerViewModel_AssistedFactory> {
  /**
   * The eleven provider fields mirror DrawerViewModel_AssistedFactory's fields one for one. Adding
   * a DrawerViewModel dependency means adding it here, in the constructor, and in both static
   * methods.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<DevicePrefs> devicePrefsProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<ReportRepository> reportRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  private final Provider<PlayServicesUtil> playServicesUtilProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Stores the providers only. Null checks are not done here, so a null provider would surface
   * later as a NullPointerException when DrawerViewModel_AssistedFactory.create calls get on it.
   */
  public DrawerViewModel_AssistedFactory_Factory(Provider<Prefs> prefsProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<DevicePrefs> devicePrefsProvider,
      Provider<ToolsConfig> toolsConfigProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<TempleRecommendUtil> templeRecommendUtilProvider,
      Provider<PlayServicesUtil> playServicesUtilProvider,
      Provider<FeatureConfig> featureConfigProvider, Provider<Analytics> analyticsProvider) {
    this.prefsProvider = prefsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.devicePrefsProvider = devicePrefsProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.templeRecommendUtilProvider = templeRecommendUtilProvider;
    this.playServicesUtilProvider = playServicesUtilProvider;
    this.featureConfigProvider = featureConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Forwards the Provider objects unchanged. As a result, the assisted factory resolves each
   * dependency lazily at ViewModel creation time rather than when this get runs.
   */
  @Override
  public DrawerViewModel_AssistedFactory get() {
    return newInstance(prefsProvider, userPrefsProvider, devicePrefsProvider, toolsConfigProvider, individualRepositoryProvider, reportRepositoryProvider, notificationRepositoryProvider, templeRecommendUtilProvider, playServicesUtilProvider, featureConfigProvider, analyticsProvider);
  }

  /**
   * Static entry point equivalent to the public constructor. It returns a new Factory wrapping the
   * given providers without touching them.
   */
  public static DrawerViewModel_AssistedFactory_Factory create(Provider<Prefs> prefsProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<DevicePrefs> devicePrefsProvider,
      Provider<ToolsConfig> toolsConfigProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<ReportRepository> reportRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<TempleRecommendUtil> templeRecommendUtilProvider,
      Provider<PlayServicesUtil> playServicesUtilProvider,
      Provider<FeatureConfig> featureConfigProvider, Provider<Analytics> analyticsProvider) {
    return new DrawerViewModel_AssistedFactory_Factory(prefsProvider, userPrefsProvider, devicePrefsProvider, toolsConfigProvider, individualRepositoryProvider, reportRepositoryProvider, notificationRepositoryProvider, templeRecommendUtilProvider, playServicesUtilProvider, featureConfigProvider, analyticsProvider);
  }

  /**
   * Builds the assisted factory directly from providers. Both get and callers that already hold
   * providers can use it without an instance of this class.
   */
  public static DrawerViewModel_AssistedFactory newInstance(Provider<Prefs> prefs,
      Provider<UserPrefs> userPrefs, Provider<DevicePrefs> devicePrefs,
      Provider<ToolsConfig> toolsConfig, Provider<IndividualRepository> individualRepository,
      Provider<ReportRepository> reportRepository,
      Provider<NotificationRepository> notificationRepository,
      Provider<TempleRecommendUtil> templeRecommendUtil, Provider<PlayServicesUtil> playServicesUtil,
      Provider<FeatureConfig> featureConfig, Provider<Analytics> analytics) {
    return new DrawerViewModel_AssistedFactory(prefs, userPrefs, devicePrefs, toolsConfig, individualRepository, reportRepository, notificationRepository, templeRecommendUtil, playServicesUtil, featureConfig, analytics);
  }
}
