/*
 * Builds DrawerViewModel instances from eleven injected providers. The constructor only stores the
 * providers. Nothing is resolved until create runs. At that point each provider's get is called
 * once, in constructor-parameter order, and the eleven results go straight into DrawerViewModel's
 * constructor. The SavedStateHandle passed to create is not handed on, so a DrawerViewModel built
 * here gets no saved state.
 */
package org.valnoria.ldstools.ux.drawer;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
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

public final class DrawerViewModel_AssistedFactory implements ViewModelAssistedFactory<DrawerViewModel> {
  /**
   * Each field holds a Provider rather than a value, so a dependency is fetched fresh on every
   * create call. Whether that yields a new object or a shared one depends on how the provider's
   * binding is scoped.
   */
  private final Provider<Prefs> prefs;

  private final Provider<UserPrefs> userPrefs;

  private final Provider<DevicePrefs> devicePrefs;

  private final Provider<ToolsConfig> toolsConfig;

  private final Provider<IndividualRepository> individualRepository;

  private final Provider<ReportRepository> reportRepository;

  private final Provider<NotificationRepository> notificationRepository;

  private final Provider<TempleRecommendUtil> templeRecommendUtil;

  private final Provider<PlayServicesUtil> playServicesUtil;

  private final Provider<FeatureConfig> featureConfig;

  private final Provider<Analytics> analytics;

  /**
   * The injection framework calls this constructor. It calls get on none of the providers, so
   * building the factory builds none of the eleven dependencies.
   */
  @Inject
  DrawerViewModel_AssistedFactory(Provider<Prefs> prefs,
      Provider<UserPrefs> userPrefs, Provider<DevicePrefs> devicePrefs,
      Provider<ToolsConfig> toolsConfig, Provider<IndividualRepository> individualRepository,
      Provider<ReportRepository> reportRepository,
      Provider<NotificationRepository> notificationRepository,
      Provider<TempleRecommendUtil> templeRecommendUtil, Provider<PlayServicesUtil> playServicesUtil,
      Provider<FeatureConfig> featureConfig, Provider<Analytics> analytics) {
    this.prefs = prefs;
    this.userPrefs = userPrefs;
    this.devicePrefs = devicePrefs;
    this.toolsConfig = toolsConfig;
    this.individualRepository = individualRepository;
    this.reportRepository = reportRepository;
    this.notificationRepository = notificationRepository;
    this.templeRecommendUtil = templeRecommendUtil;
    this.playServicesUtil = playServicesUtil;
    this.featureConfig = featureConfig;
    this.analytics = analytics;
  }

  /**
   * Every call produces a new DrawerViewModel. The order of the get results must match
   * DrawerViewModel's constructor parameters, since several share no type and a swap would not
   * compile, while a reordering of same-typed ones would silently miswire.
   */
  @Override
  public DrawerViewModel create(SavedStateHandle arg0) {
    return new DrawerViewModel(prefs.get(), userPrefs.get(), devicePrefs.get(), toolsConfig.get(), individualRepository.get(), reportRepository.get(), notificationRepository.get(), templeRecommendUtil.get(), playServicesUtil.get(), featureConfig.get(), analytics.get());
  }
}
