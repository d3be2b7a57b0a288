/*
 * Creates AutoUpdateViewModel instances from a single GetAutoUpdateUiStateUseCase dependency. get
 * reads the stored Provider and hands the value to newInstance, which calls the constructor.
 * create and the constructor both only store the Provider.
 */
package org.valnoria.ldstools.ux.autoupdate;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AutoUpdateViewModel_Factory implements Factory<AutoUpdateViewModel> {
  private final Provider<GetAutoUpdateUiStateUseCase> getAutoUpdateUiStateUseCaseProvider;

  public AutoUpdateViewModel_Factory(
      Provider<GetAutoUpdateUiStateUseCase> getAutoUpdateUiStateUseCaseProvider) {
    this.getAutoUpdateUiStateUseCaseProvider = getAutoUpdateUiStateUseCaseProvider;
  }

  @Override
  public AutoUpdateViewModel get() {
    // Reads the Provider and builds a new view model on every call.
    return newInstance(getAutoUpdateUiStateUseCaseProvider.get());
  }

  public static AutoUpdateViewModel_Factory create(
      Provider<GetAutoUpdateUiStateUseCase> getAutoUpdateUiStateUseCaseProvider) {
    return new AutoUpdateViewModel_Factory(getAutoUpdateUiStateUseCaseProvider);
  }

  // Performs no null check on the argument.
  public static AutoUpdateViewModel newInstance(
      GetAutoUpdateUiStateUseCase getAutoUpdateUiStateUseCase) {
    return new AutoUpdateViewModel(getAutoUpdateUiStateUseCase);
  }
}
