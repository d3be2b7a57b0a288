/*
 * Assembles an ActionsMessagesRepositoryImpl from seven dependencies covering notification
 * storage, the remote actions-messages service, proxy headers, a work scheduler, string resources
 * and coroutine plumbing. The constructor only stores the providers. Nothing is resolved until
 * get() runs, so building this factory never creates any of those dependencies. Each get() call
 * produces a separate repository.
 */
package org.valnoria.ldstools.repo.actionsmessages;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import org.valroro.membertools.shared.service.actionsmessages.ActionsMessagesService;
import org.valnoria.ldstools.core.datastore.domain.GetProxyHeaderUseCase;
import org.valnoria.ldstools.core.strings.StringResources;
import org.valnoria.ldstools.database.notification.NotificationDatabaseWrapper;
import org.valnoria.ldstools.repo.actionsmessages.work.ActionsMessagesWorkScheduler;

public final class ActionsMessagesRepositoryImpl_Factory implements Provider<ActionsMessagesRepositoryImpl> {
  private final javax.inject.Provider<NotificationDatabaseWrapper> notificationDatabaseWrapperProvider;

  private final javax.inject.Provider<ActionsMessagesService> actionsMessagesServiceProvider;

  private final javax.inject.Provider<GetProxyHeaderUseCase> getProxyHeaderUseCaseProvider;

  private final javax.inject.Provider<ActionsMessagesWorkScheduler> workSchedulerProvider;

  private final javax.inject.Provider<StringResources> stringResourcesProvider;

  /**
   * The application scope is passed sixth and the IO dispatcher seventh. This is the reverse of
   * the class-quorum and covenant-path factories, so edits must follow this class's own
   * constructor order.
   */
  private final javax.inject.Provider<CoroutineScope> appScopeProvider;

  private final javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ActionsMessagesRepositoryImpl_Factory(
      javax.inject.Provider<NotificationDatabaseWrapper> notificationDatabaseWrapperProvider,
      javax.inject.Provider<ActionsMessagesService> actionsMessagesServiceProvider,
      javax.inject.Provider<GetProxyHeaderUseCase> getProxyHeaderUseCaseProvider,
      javax.inject.Provider<ActionsMessagesWorkScheduler> workSchedulerProvider,
      javax.inject.Provider<StringResources> stringResourcesProvider,
      javax.inject.Provider<CoroutineScope> appScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.notificationDatabaseWrapperProvider = notificationDatabaseWrapperProvider;
    this.actionsMessagesServiceProvider = actionsMessagesServiceProvider;
    this.getProxyHeaderUseCaseProvider = getProxyHeaderUseCaseProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.stringResourcesProvider = stringResourcesProvider;
    this.appScopeProvider = appScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public final ActionsMessagesRepositoryImpl get() {
    // Resolves each of the seven providers once per call, left to right, and passes the results
    // positionally to a new repository. If any provider throws, the repository is never built and
    // the later providers are not called.
    return new ActionsMessagesRepositoryImpl(notificationDatabaseWrapperProvider.get(), actionsMessagesServiceProvider.get(), getProxyHeaderUseCaseProvider.get(), workSchedulerProvider.get(), stringResourcesProvider.get(), appScopeProvider.get(), ioDispatcherProvider.get());
  }
}
