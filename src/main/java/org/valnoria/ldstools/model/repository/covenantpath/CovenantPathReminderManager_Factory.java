/*
 * Builds CovenantPathReminderManager for Dagger from eight providers: the covenant path data
 * source and repository, user preferences, notifications, actions and messages, features, the date
 * helper and string resources. The constructor only stores the providers, and nothing is resolved
 * until get(). get() pulls one value from each provider in the constructor's parameter order and
 * passes them all to newInstance(). The factory caches nothing, so every get() returns a new
 * manager.
 */
package org.valnoria.ldstools.model.repository.covenantpath;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.DateUtil;
import org.valnoria.ldstools.core.datastore.CovenantPathDataSource;
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource;
import org.valnoria.ldstools.core.strings.StringResources;
import org.valnoria.ldstools.model.repository.feature.FeatureRepository;
import org.valnoria.ldstools.model.repository.notification.NotificationRepository;
import org.valnoria.ldstools.repo.actionsmessages.ActionsMessagesRepository;
import org.valnoria.ldstools.repo.covenantpath.CovenantPathRepository;

public final class CovenantPathReminderManager_Factory implements Provider<CovenantPathReminderManager> {
  /**
   * Each field is a provider rather than a value, so resolution is deferred to get() and repeated
   * on every call.
   */
  private final javax.inject.Provider<CovenantPathDataSource> covenantPathDataSourceProvider;

  private final javax.inject.Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider;

  private final javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider;

  private final javax.inject.Provider<NotificationRepository> notificationRepositoryProvider;

  private final javax.inject.Provider<ActionsMessagesRepository> actionsMessagesRepositoryProvider;

  private final javax.inject.Provider<FeatureRepository> featureRepositoryProvider;

  private final javax.inject.Provider<DateUtil> dateUtilProvider;

  private final javax.inject.Provider<StringResources> stringResourcesProvider;

  /**
   * Takes one provider per manager dependency, in the same order newInstance() expects them.
   */
  public CovenantPathReminderManager_Factory(
      javax.inject.Provider<CovenantPathDataSource> covenantPathDataSourceProvider,
      javax.inject.Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider,
      javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      javax.inject.Provider<NotificationRepository> notificationRepositoryProvider,
      javax.inject.Provider<ActionsMessagesRepository> actionsMessagesRepositoryProvider,
      javax.inject.Provider<FeatureRepository> featureRepositoryProvider, javax.inject.Provider<DateUtil> dateUtilProvider,
      javax.inject.Provider<StringResources> stringResourcesProvider) {
    this.covenantPathDataSourceProvider = covenantPathDataSourceProvider;
    this.userPreferenceDataSourceProvider = userPreferenceDataSourceProvider;
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.actionsMessagesRepositoryProvider = actionsMessagesRepositoryProvider;
    this.featureRepositoryProvider = featureRepositoryProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.stringResourcesProvider = stringResourcesProvider;
  }

  @Override
  public CovenantPathReminderManager get() {
    // All eight providers are queried left to right in one expression. If any get() throws, the
    // later providers are not queried and no manager is built.
    return newInstance(covenantPathDataSourceProvider.get(), userPreferenceDataSourceProvider.get(), covenantPathRepositoryProvider.get(), notificationRepositoryProvider.get(), actionsMessagesRepositoryProvider.get(), featureRepositoryProvider.get(), dateUtilProvider.get(), stringResourcesProvider.get());
  }

  /**
   * Static path for callers that already hold the eight dependencies. The arguments go to the
   * constructor unchanged, so their order must match its parameter order. All eight types differ,
   * so swapping two arguments fails to compile rather than at run time.
   */
  public static CovenantPathReminderManager newInstance(
      CovenantPathDataSource covenantPathDataSource,
      UserPreferenceDataSource userPreferenceDataSource,
      CovenantPathRepository covenantPathRepository,
      NotificationRepository notificationRepository,
      ActionsMessagesRepository actionsMessagesRepository, FeatureRepository featureRepository,
      DateUtil dateUtil, StringResources stringResources) {
    return new CovenantPathReminderManager(covenantPathDataSource, userPreferenceDataSource, covenantPathRepository, notificationRepository, actionsMessagesRepository, featureRepository, dateUtil, stringResources);
  }
}
