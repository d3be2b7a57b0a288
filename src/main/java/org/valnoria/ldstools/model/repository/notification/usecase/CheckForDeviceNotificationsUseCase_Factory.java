/*
 * Builds CheckForDeviceNotificationsUseCase for Dagger from eight providers: actions and messages,
 * missionaries, returned missionaries, user and missionary preferences, string resources, a
 * coroutine scope and a coroutine dispatcher. The constructor only records the providers. get()
 * resolves each one in parameter order and passes the values to newInstance(), which calls the
 * constructor. Nothing is cached, so each get() returns a new use case; any sharing of the scope
 * or dispatcher comes from how those providers are bound.
 */
package org.valnoria.ldstools.model.repository.notification.usecase;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource;
import org.valnoria.ldstools.core.strings.StringResources;
import org.valnoria.ldstools.model.datastore.MissionaryPreferenceDataSource;
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository;
import org.valnoria.ldstools.repo.actionsmessages.ActionsMessagesRepository;
import org.valnoria.ldstools.repo.missionary.ReturnedMissionaryRepository;

public final class CheckForDeviceNotificationsUseCase_Factory implements Provider<CheckForDeviceNotificationsUseCase> {
  private final javax.inject.Provider<ActionsMessagesRepository> actionsMessagesRepositoryProvider;

  private final javax.inject.Provider<MissionaryRepository> missionaryRepositoryProvider;

  private final javax.inject.Provider<ReturnedMissionaryRepository> returnedMissionaryRepositoryProvider;

  private final javax.inject.Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider;

  private final javax.inject.Provider<MissionaryPreferenceDataSource> missionaryPreferenceDataSourceProvider;

  private final javax.inject.Provider<StringResources> stringResourcesProvider;

  /**
   * Supplies the CoroutineScope handed to the use case as appScope. This factory does not hold the
   * scope, so its lifetime is decided by the provider's binding.
   */
  private final javax.inject.Provider<CoroutineScope> appScopeProvider;

  /**
   * Supplies the dispatcher passed as ioDispatcher. It is a separate type from the scope, so the
   * two cannot be swapped in the argument list.
   */
  private final javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * One provider per dependency, in the order newInstance() takes them.
   */
  public CheckForDeviceNotificationsUseCase_Factory(
      javax.inject.Provider<ActionsMessagesRepository> actionsMessagesRepositoryProvider,
      javax.inject.Provider<MissionaryRepository> missionaryRepositoryProvider,
      javax.inject.Provider<ReturnedMissionaryRepository> returnedMissionaryRepositoryProvider,
      javax.inject.Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider,
      javax.inject.Provider<MissionaryPreferenceDataSource> missionaryPreferenceDataSourceProvider,
      javax.inject.Provider<StringResources> stringResourcesProvider,
      javax.inject.Provider<CoroutineScope> appScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.actionsMessagesRepositoryProvider = actionsMessagesRepositoryProvider;
    this.missionaryRepositoryProvider = missionaryRepositoryProvider;
    this.returnedMissionaryRepositoryProvider = returnedMissionaryRepositoryProvider;
    this.userPreferenceDataSourceProvider = userPreferenceDataSourceProvider;
    this.missionaryPreferenceDataSourceProvider = missionaryPreferenceDataSourceProvider;
    this.stringResourcesProvider = stringResourcesProvider;
    this.appScopeProvider = appScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CheckForDeviceNotificationsUseCase get() {
    // Providers are queried left to right in one expression; an exception from any of them stops
    // the rest, and no use case is built.
    return newInstance(actionsMessagesRepositoryProvider.get(), missionaryRepositoryProvider.get(), returnedMissionaryRepositoryProvider.get(), userPreferenceDataSourceProvider.get(), missionaryPreferenceDataSourceProvider.get(), stringResourcesProvider.get(), appScopeProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static path for callers holding all eight dependencies. The arguments are forwarded unchanged,
   * so their order must follow the constructor's.
   */
  public static CheckForDeviceNotificationsUseCase newInstance(
      ActionsMessagesRepository actionsMessagesRepository,
      MissionaryRepository missionaryRepository,
      ReturnedMissionaryRepository returnedMissionaryRepository,
      UserPreferenceDataSource userPreferenceDataSource,
      MissionaryPreferenceDataSource missionaryPreferenceDataSource,
      StringResources stringResources, CoroutineScope appScope, CoroutineDispatcher ioDispatcher) {
    return new CheckForDeviceNotificationsUseCase(actionsMessagesRepository, missionaryRepository, returnedMissionaryRepository, userPreferenceDataSource, missionaryPreferenceDataSource, stringResources, appScope, ioDispatcher);
  }
}
