/*
 * Builds PrayerRollUseCase objects for Dagger from a stored TempleRepository provider. The
 * provider is only asked for a repository when get runs.
 */
package org.valnoria.ldstools.ux.temple.prayerroll;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.temple.TempleRepository;

public final class PrayerRollUseCase_Factory implements Factory<PrayerRollUseCase> {
  private final Provider<TempleRepository> templeRepositoryProvider;

  public PrayerRollUseCase_Factory(Provider<TempleRepository> templeRepositoryProvider) {
    this.templeRepositoryProvider = templeRepositoryProvider;
  }

  @Override
  public PrayerRollUseCase get() {
    // Each get constructs a new use case, though the repository itself may be shared if the
    // provider returns the same instance.
    return newInstance(templeRepositoryProvider.get());
  }

  public static PrayerRollUseCase_Factory create(
      Provider<TempleRepository> templeRepositoryProvider) {
    return new PrayerRollUseCase_Factory(templeRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a repository and need no provider.
   */
  public static PrayerRollUseCase newInstance(TempleRepository templeRepository) {
    return new PrayerRollUseCase(templeRepository);
  }
}
