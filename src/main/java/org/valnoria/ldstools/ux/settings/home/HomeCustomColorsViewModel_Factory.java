/*
 * Supplies HomeCustomColorsViewModel instances to Dagger. The factory holds a Provider of
 * GetHomeCustomColorsUseCase and asks it for a use case again on each get() before passing that
 * use case to newInstance. create() wraps a provider in a new factory. newInstance builds the view
 * model directly from a use case the caller already has.
 */
package org.valnoria.ldstools.ux.settings.home;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeCustomColorsViewModel_Factory implements Factory<HomeCustomColorsViewModel> {
  private final Provider<GetHomeCustomColorsUseCase> getHomeCustomColorsUseCaseProvider;

  public HomeCustomColorsViewModel_Factory(
      Provider<GetHomeCustomColorsUseCase> getHomeCustomColorsUseCaseProvider) {
    this.getHomeCustomColorsUseCaseProvider = getHomeCustomColorsUseCaseProvider;
  }

  @Override
  public HomeCustomColorsViewModel get() {
    return newInstance(getHomeCustomColorsUseCaseProvider.get());
  }

  public static HomeCustomColorsViewModel_Factory create(
      Provider<GetHomeCustomColorsUseCase> getHomeCustomColorsUseCaseProvider) {
    return new HomeCustomColorsViewModel_Factory(getHomeCustomColorsUseCaseProvider);
  }

  public static HomeCustomColorsViewModel newInstance(
      GetHomeCustomColorsUseCase getHomeCustomColorsUseCase) {
    return new HomeCustomColorsViewModel(getHomeCustomColorsUseCase);
  }
}
