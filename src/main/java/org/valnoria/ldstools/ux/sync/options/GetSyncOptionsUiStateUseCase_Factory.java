/*
 * Supplies GetSyncOptionsUiStateUseCase instances to Dagger from three providers:
 * AutoUpdateRepository, SettingsRepository and SecurityManager. Each get() resolves all three in
 * that order and passes them in the same order to newInstance, which calls the use case
 * constructor. create() wraps the three providers in a new factory. newInstance builds the use
 * case from objects already in hand.
 */
package org.valnoria.ldstools.ux.sync.options;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.tools.SettingsRepository;
import org.valnoria.ldstools.model.security.SecurityManager;
import org.valnoria.ldstools.model.sync.AutoUpdateRepository;

public final class GetSyncOptionsUiStateUseCase_Factory implements Factory<GetSyncOptionsUiStateUseCase> {
  private final Provider<AutoUpdateRepository> autoUpdateRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<SecurityManager> securityManagerProvider;

  public GetSyncOptionsUiStateUseCase_Factory(
      Provider<AutoUpdateRepository> autoUpdateRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SecurityManager> securityManagerProvider) {
    this.autoUpdateRepositoryProvider = autoUpdateRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.securityManagerProvider = securityManagerProvider;
  }

  @Override
  public GetSyncOptionsUiStateUseCase get() {
    // A new use case is built on each call, while the repositories and security manager are shared
    // only if their providers are scoped.
    return newInstance(autoUpdateRepositoryProvider.get(), settingsRepositoryProvider.get(), securityManagerProvider.get());
  }

  public static GetSyncOptionsUiStateUseCase_Factory create(
      Provider<AutoUpdateRepository> autoUpdateRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SecurityManager> securityManagerProvider) {
    // The argument order here must match the constructor parameter order, because two of the
    // providers differ only in their type parameter.
    return new GetSyncOptionsUiStateUseCase_Factory(autoUpdateRepositoryProvider, settingsRepositoryProvider, securityManagerProvider);
  }

  public static GetSyncOptionsUiStateUseCase newInstance(
      AutoUpdateRepository autoUpdateRepository, SettingsRepository settingsRepository,
      SecurityManager securityManager) {
    return new GetSyncOptionsUiStateUseCase(autoUpdateRepository, settingsRepository, securityManager);
  }
}
