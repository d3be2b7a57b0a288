/*
 * Builds HomeViewModel objects from a single GetHomeUiStateUseCase provider. get() resolves the
 * provider and passes the result through newInstance to the constructor, create wraps a provider
 * in a new factory, and newInstance accepts a ready-made use case.
 */
package org.valnoria.ldstools.ux.home;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<GetHomeUiStateUseCase> getHomeUiStateUseCaseProvider;

  public HomeViewModel_Factory(Provider<GetHomeUiStateUseCase> getHomeUiStateUseCaseProvider) {
    this.getHomeUiStateUseCaseProvider = getHomeUiStateUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // The use case is requested again on each call. Because building it draws on ten further
    // providers, each new view model can pull that whole chain unless those providers are scoped.
    return newInstance(getHomeUiStateUseCaseProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<GetHomeUiStateUseCase> getHomeUiStateUseCaseProvider) {
    return new HomeViewModel_Factory(getHomeUiStateUseCaseProvider);
  }

  public static HomeViewModel newInstance(GetHomeUiStateUseCase getHomeUiStateUseCase) {
    return new HomeViewModel(getHomeUiStateUseCase);
  }
}
