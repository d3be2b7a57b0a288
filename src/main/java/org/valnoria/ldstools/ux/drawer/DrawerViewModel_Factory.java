/*
 * Assembles DrawerViewModel from twelve dependencies: tool configuration, repositories for
 * individuals, settings, features, temple recommends and notifications, the DrawerUseCase, a
 * head-of-household lookup, a Play Services helper, feature config, analytics and external
 * intents. The factory keeps one Provider per dependency and resolves them only when get() runs,
 * so building the factory calls no provider. get() hands the resolved values to newInstance, which
 * calls the DrawerViewModel constructor, and create is a static wrapper over this factory's
 * constructor. All four use the same positional order, so any reordering must be applied to all of
 * them together.
 */
package org.valnoria.ldstools.ux.drawer;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.config.FeatureConfig;
import org.valnoria.ldstools.model.repository.feature.FeatureRepository;
import org.valnoria.ldstools.model.repository.household.GetAHeadOfHouseholdUuidUseCase;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.notification.NotificationRepository;
import org.valnoria.ldstools.model.repository.tools.SettingsRepository;
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository;
import org.valnoria.ldstools.util.PlayServicesUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DrawerViewModel_Factory implements Factory<DrawerViewModel> {
  private final Provider<ToolsConfig> toolsConfigProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<DrawerUseCase> drawerUseCaseProvider;

  // DrawerUseCase also takes a SettingsRepository, so the view model and its use case hold the
  // same repository only if their providers return one shared instance.
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<FeatureRepository> featureRepositoryProvider;

  private final Provider<TempleRecommendRepository> templeRecommendRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider;

  private final Provider<PlayServicesUtil> playServicesUtilProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  // Only stores the providers and calls none of them, so a failing dependency shows up at the
  // first get() rather than while the graph is wired.
  public DrawerViewModel_Factory(Provider<ToolsConfig> toolsConfigProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<DrawerUseCase> drawerUseCaseProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<FeatureRepository> featureRepositoryProvider,
      Provider<TempleRecommendRepository> templeRecommendRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider,
      Provider<PlayServicesUtil> playServicesUtilProvider,
      Provider<FeatureConfig> featureConfigProvider, Provider<Analytics> analyticsProvider,
      Provider<ExternalIntents> externalIntentsProvider) {
    this.toolsConfigProvider = toolsConfigProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.drawerUseCaseProvider = drawerUseCaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.featureRepositoryProvider = featureRepositoryProvider;
    this.templeRecommendRepositoryProvider = templeRecommendRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.getAHeadOfHouseholdUuidUseCaseProvider = getAHeadOfHouseholdUuidUseCaseProvider;
    this.playServicesUtilProvider = playServicesUtilProvider;
    this.featureConfigProvider = featureConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.externalIntentsProvider = externalIntentsProvider;
  }

  @Override
  public DrawerViewModel get() {
    // Java evaluates the twelve provider calls left to right in this one expression. If one
    // throws, the providers after it are never called and no view model is built.
    return newInstance(toolsConfigProvider.get(), individualRepositoryProvider.get(), drawerUseCaseProvider.get(), settingsRepositoryProvider.get(), featureRepositoryProvider.get(), templeRecommendRepositoryProvider.get(), notificationRepositoryProvider.get(), getAHeadOfHouseholdUuidUseCaseProvider.get(), playServicesUtilProvider.get(), featureConfigProvider.get(), analyticsProvider.get(), externalIntentsProvider.get());
  }

  // Takes the same parameters in the same order as the constructor and adds no checks or caching,
  // so each call returns a new factory.
  public static DrawerViewModel_Factory create(Provider<ToolsConfig> toolsConfigProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<DrawerUseCase> drawerUseCaseProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<FeatureRepository> featureRepositoryProvider,
      Provider<TempleRecommendRepository> templeRecommendRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider,
      Provider<PlayServicesUtil> playServicesUtilProvider,
      Provider<FeatureConfig> featureConfigProvider, Provider<Analytics> analyticsProvider,
      Provider<ExternalIntents> externalIntentsProvider) {
    return new DrawerViewModel_Factory(toolsConfigProvider, individualRepositoryProvider, drawerUseCaseProvider, settingsRepositoryProvider, featureRepositoryProvider, templeRecommendRepositoryProvider, notificationRepositoryProvider, getAHeadOfHouseholdUuidUseCaseProvider, playServicesUtilProvider, featureConfigProvider, analyticsProvider, externalIntentsProvider);
  }

  // Usable without providers when all twelve values are at hand; each argument, null included, is
  // passed to the constructor unchanged.
  public static DrawerViewModel newInstance(ToolsConfig toolsConfig,
      IndividualRepository individualRepository, DrawerUseCase drawerUseCase,
      SettingsRepository settingsRepository, FeatureRepository featureRepository,
      TempleRecommendRepository templeRecommendRepository,
      NotificationRepository notificationRepository,
      GetAHeadOfHouseholdUuidUseCase getAHeadOfHouseholdUuidUseCase,
      PlayServicesUtil playServicesUtil, FeatureConfig featureConfig, Analytics analytics,
      ExternalIntents externalIntents) {
    return new DrawerViewModel(toolsConfig, individualRepository, drawerUseCase, settingsRepository, featureRepository, templeRecommendRepository, notificationRepository, getAHeadOfHouseholdUuidUseCase, playServicesUtil, featureConfig, analytics, externalIntents);
  }
}
