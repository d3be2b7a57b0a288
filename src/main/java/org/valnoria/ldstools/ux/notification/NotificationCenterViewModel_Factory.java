/*
 * Builds NotificationCenterViewModel objects for Dagger from six dependency providers. The public
 * constructor and the static create only store the providers. Each get call asks every provider
 * for a value and passes the values to newInstance, which is the one place the view model
 * constructor is called. Because providers are asked again on each get, whether two view models
 * share a repository or analytics object depends on how each provider is scoped, not on this
 * factory. Callers that already hold the six objects can call newInstance directly and skip the
 * providers.
 */
package org.valnoria.ldstools.ux.notification;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource;
import org.valnoria.ldstools.model.repository.household.GetAHeadOfHouseholdUuidUseCase;
import org.valnoria.ldstools.model.repository.notification.NotificationRepository;
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository;

public final class NotificationCenterViewModel_Factory implements Factory<NotificationCenterViewModel> {
  /**
   * Providers are stored instead of resolved values, so no dependency is created before get runs.
   * The six fields match the view model constructor parameters one to one.
   */
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<TempleRecommendRepository> templeRecommendRepositoryProvider;

  private final Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider;

  private final Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  public NotificationCenterViewModel_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<TempleRecommendRepository> templeRecommendRepositoryProvider,
      Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider,
      Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<ExternalIntents> externalIntentsProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.templeRecommendRepositoryProvider = templeRecommendRepositoryProvider;
    this.userPreferenceDataSourceProvider = userPreferenceDataSourceProvider;
    this.getAHeadOfHouseholdUuidUseCaseProvider = getAHeadOfHouseholdUuidUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.externalIntentsProvider = externalIntentsProvider;
  }

  @Override
  public NotificationCenterViewModel get() {
    // Each provider is called once per get, in constructor-parameter order. If a provider throws,
    // the exception leaves get before any view model exists.
    return newInstance(notificationRepositoryProvider.get(), templeRecommendRepositoryProvider.get(), userPreferenceDataSourceProvider.get(), getAHeadOfHouseholdUuidUseCaseProvider.get(), analyticsProvider.get(), externalIntentsProvider.get());
  }

  /**
   * Returns a new factory on every call. The no-argument factories in this package instead share a
   * single instance.
   */
  public static NotificationCenterViewModel_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<TempleRecommendRepository> templeRecommendRepositoryProvider,
      Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider,
      Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<ExternalIntents> externalIntentsProvider) {
    return new NotificationCenterViewModel_Factory(notificationRepositoryProvider, templeRecommendRepositoryProvider, userPreferenceDataSourceProvider, getAHeadOfHouseholdUuidUseCaseProvider, analyticsProvider, externalIntentsProvider);
  }

  /**
   * If the view model constructor signature changes, this method and get must both be updated
   * together.
   */
  public static NotificationCenterViewModel newInstance(
      NotificationRepository notificationRepository,
      TempleRecommendRepository templeRecommendRepository,
      UserPreferenceDataSource userPreferenceDataSource,
      GetAHeadOfHouseholdUuidUseCase getAHeadOfHouseholdUuidUseCase, Analytics analytics,
      ExternalIntents externalIntents) {
    return new NotificationCenterViewModel(notificationRepository, templeRecommendRepository, userPreferenceDataSource, getAHeadOfHouseholdUuidUseCase, analytics, externalIntents);
  }
}
