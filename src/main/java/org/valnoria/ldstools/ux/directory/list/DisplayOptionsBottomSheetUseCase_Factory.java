/*
 * Builds DisplayOptionsBottomSheetUseCase objects for Dagger from a SettingsRepository provider.
 * Each get call resolves the provider anew before handing the repository to newInstance.
 */
package org.valnoria.ldstools.ux.directory.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.tools.SettingsRepository;

public final class DisplayOptionsBottomSheetUseCase_Factory implements Factory<DisplayOptionsBottomSheetUseCase> {
  /**
   * Unlike the sort and filter use case factories, which depend on DirectoryRepository, this one
   * takes the settings repository.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public DisplayOptionsBottomSheetUseCase_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public DisplayOptionsBottomSheetUseCase get() {
    return newInstance(settingsRepositoryProvider.get());
  }

  /**
   * This only wraps the provider, and nothing is resolved until get runs.
   */
  public static DisplayOptionsBottomSheetUseCase_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new DisplayOptionsBottomSheetUseCase_Factory(settingsRepositoryProvider);
  }

  public static DisplayOptionsBottomSheetUseCase newInstance(
      SettingsRepository settingsRepository) {
    return new DisplayOptionsBottomSheetUseCase(settingsRepository);
  }
}
