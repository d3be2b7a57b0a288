/*
 * Builds TempleRecommendReminderManager objects for Dagger from four providers: a temple recommend
 * data source, a user preference data source, a TempleRecommendRepository and a
 * NotificationRepository. The constructor or create stores the providers. get pulls one value from
 * each provider, and newInstance passes the values straight to the manager's constructor, so each
 * get yields a new manager.
 */
package org.valnoria.ldstools.model.templerecommend;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.datastore.TempleRecommendDataSource;
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource;
import org.valnoria.ldstools.model.repository.notification.NotificationRepository;

/**
 * Silences unchecked and raw-type warnings, plus two inspections whose names refer to Kotlin
 * internal access; it has no effect at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TempleRecommendReminderManager_Factory implements Factory<TempleRecommendReminderManager> {
  // Providers are kept rather than resolved here, so nothing is fetched until get runs, and each
  // get asks every provider afresh.
  private final Provider<TempleRecommendDataSource> templeRecommendDataSourceProvider;

  private final Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider;

  private final Provider<TempleRecommendRepository> templeRecommendRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public TempleRecommendReminderManager_Factory(
      Provider<TempleRecommendDataSource> templeRecommendDataSourceProvider,
      Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider,
      Provider<TempleRecommendRepository> templeRecommendRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.templeRecommendDataSourceProvider = templeRecommendDataSourceProvider;
    this.userPreferenceDataSourceProvider = userPreferenceDataSourceProvider;
    this.templeRecommendRepositoryProvider = templeRecommendRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public TempleRecommendReminderManager get() {
    // Java evaluates arguments left to right, so the providers are called in parameter order; if a
    // provider throws, the providers after it are not called and no manager is built.
    return newInstance(templeRecommendDataSourceProvider.get(), userPreferenceDataSourceProvider.get(), templeRecommendRepositoryProvider.get(), notificationRepositoryProvider.get());
  }

  public static TempleRecommendReminderManager_Factory create(
      Provider<TempleRecommendDataSource> templeRecommendDataSourceProvider,
      Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider,
      Provider<TempleRecommendRepository> templeRecommendRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new TempleRecommendReminderManager_Factory(templeRecommendDataSourceProvider, userPreferenceDataSourceProvider, templeRecommendRepositoryProvider, notificationRepositoryProvider);
  }

  // Lets callers that already hold the four dependencies build a manager without providers; the
  // arguments go to the manager's constructor in the order received.
  public static TempleRecommendReminderManager newInstance(
      TempleRecommendDataSource templeRecommendDataSource,
      UserPreferenceDataSource userPreferenceDataSource,
      TempleRecommendRepository templeRecommendRepository,
      NotificationRepository notificationRepository) {
    return new TempleRecommendReminderManager(templeRecommendDataSource, userPreferenceDataSource, templeRecommendRepository, notificationRepository);
  }
}
