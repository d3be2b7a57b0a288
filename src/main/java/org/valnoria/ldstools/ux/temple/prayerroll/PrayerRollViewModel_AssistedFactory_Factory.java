/*
 * Supplies PrayerRollViewModel_AssistedFactory objects to Dagger through its Factory interface,
 * holding the TempleRepository Provider and handing it on, unresolved, to each new assisted
 * factory. get builds a fresh instance on every call, while the static create and newInstance
 * helpers let callers build either this Factory or the assisted factory directly.
 */
package org.valnoria.ldstools.ux.temple.prayerroll;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.temple.TempleRepository;

public final class PrayerRollViewModel_AssistedFactory_Factory implements Factory<PrayerRollViewModel_AssistedFactory> {
  private final Provider<TempleRepository> templeRepositoryProvider;

  public PrayerRollViewModel_AssistedFactory_Factory(
      Provider<TempleRepository> templeRepositoryProvider) {
    this.templeRepositoryProvider = templeRepositoryProvider;
  }

  @Override
  public PrayerRollViewModel_AssistedFactory get() {
    // The Provider itself is passed, not a resolved repository, so the repository is only fetched
    // later inside the assisted factory's create.
    return newInstance(templeRepositoryProvider);
  }

  public static PrayerRollViewModel_AssistedFactory_Factory create(
      Provider<TempleRepository> templeRepositoryProvider) {
    return new PrayerRollViewModel_AssistedFactory_Factory(templeRepositoryProvider);
  }

  public static PrayerRollViewModel_AssistedFactory newInstance(
      Provider<TempleRepository> templeRepository) {
    return new PrayerRollViewModel_AssistedFactory(templeRepository);
  }
}
