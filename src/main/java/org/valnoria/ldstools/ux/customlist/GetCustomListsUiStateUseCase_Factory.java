/*
 * Builds GetCustomListsUiStateUseCase objects for Dagger from providers of the Application, the
 * list repository and the work scheduler. get resolves all three providers on every call and hands
 * them, in that order, to newInstance, which constructs a new use case. create wraps the providers
 * for graph wiring.
 */
package org.valnoria.ldstools.ux.customlist;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.list.ListRepository;
import org.valnoria.ldstools.work.WorkScheduler;

public final class GetCustomListsUiStateUseCase_Factory implements Factory<GetCustomListsUiStateUseCase> {
  private final Provider<Application> applicationProvider;

  private final Provider<ListRepository> listRepositoryProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  public GetCustomListsUiStateUseCase_Factory(Provider<Application> applicationProvider,
      Provider<ListRepository> listRepositoryProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    this.applicationProvider = applicationProvider;
    this.listRepositoryProvider = listRepositoryProvider;
    this.workSchedulerProvider = workSchedulerProvider;
  }

  @Override
  public GetCustomListsUiStateUseCase get() {
    // A new use case is made per call; whether the repository and scheduler are shared depends on
    // how their own bindings are scoped.
    return newInstance(applicationProvider.get(), listRepositoryProvider.get(), workSchedulerProvider.get());
  }

  public static GetCustomListsUiStateUseCase_Factory create(
      Provider<Application> applicationProvider, Provider<ListRepository> listRepositoryProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    return new GetCustomListsUiStateUseCase_Factory(applicationProvider, listRepositoryProvider, workSchedulerProvider);
  }

  public static GetCustomListsUiStateUseCase newInstance(Application application,
      ListRepository listRepository, WorkScheduler workScheduler) {
    return new GetCustomListsUiStateUseCase(application, listRepository, workScheduler);
  }
}
