/*
 * Supplies TempleScheduleViewModel instances to Dagger from a TempleScheduleUseCase and a
 * SavedStateHandle. Each dependency is pulled from its provider inside get. Here the use case
 * comes first in the argument list, unlike the prayer roll view model factory, where the handle
 * leads.
 */
package org.valnoria.ldstools.ux.temple.schedule;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TempleScheduleViewModel_Factory implements Factory<TempleScheduleViewModel> {
  private final Provider<TempleScheduleUseCase> templeScheduleUseCaseProvider;

  /**
   * Gives the view model its saved state. A fresh value is requested on each get.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TempleScheduleViewModel_Factory(
      Provider<TempleScheduleUseCase> templeScheduleUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.templeScheduleUseCaseProvider = templeScheduleUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TempleScheduleViewModel get() {
    // Swapping these two arguments would not compile, because newInstance fixes the use case first
    // and the handle second.
    return newInstance(templeScheduleUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static TempleScheduleViewModel_Factory create(
      Provider<TempleScheduleUseCase> templeScheduleUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TempleScheduleViewModel_Factory(templeScheduleUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model directly when both dependencies are already at hand.
   */
  public static TempleScheduleViewModel newInstance(TempleScheduleUseCase templeScheduleUseCase,
      SavedStateHandle savedStateHandle) {
    return new TempleScheduleViewModel(templeScheduleUseCase, savedStateHandle);
  }
}
