/*
 * Provides TempleDayScheduleViewModel_AssistedFactory objects to Dagger through the Factory
 * interface, wrapping the stored TempleRepository Provider in a new assisted factory each time get
 * is called. The static create builds this Factory, and newInstance builds an assisted factory
 * directly from a Provider.
 */
package org.valnoria.ldstools.ux.temple.schedule.day;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.temple.TempleRepository;

public final class TempleDayScheduleViewModel_AssistedFactory_Factory implements Factory<TempleDayScheduleViewModel_AssistedFactory> {
  private final Provider<TempleRepository> templeRepositoryProvider;

  public TempleDayScheduleViewModel_AssistedFactory_Factory(
      Provider<TempleRepository> templeRepositoryProvider) {
    this.templeRepositoryProvider = templeRepositoryProvider;
  }

  @Override
  public TempleDayScheduleViewModel_AssistedFactory get() {
    // The Provider is passed through unresolved, deferring the repository lookup to the assisted
    // factory's create.
    return newInstance(templeRepositoryProvider);
  }

  public static TempleDayScheduleViewModel_AssistedFactory_Factory create(
      Provider<TempleRepository> templeRepositoryProvider) {
    return new TempleDayScheduleViewModel_AssistedFactory_Factory(templeRepositoryProvider);
  }

  public static TempleDayScheduleViewModel_AssistedFactory newInstance(
      Provider<TempleRepository> templeRepository) {
    return new TempleDayScheduleViewModel_AssistedFactory(templeRepository);
  }
}
