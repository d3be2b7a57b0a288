/*
 * Supplies ServingMissionariesViewModel_AssistedFactory objects to the dependency graph. It keeps
 * five providers, and get() hands them unchanged to newInstance, which calls the assisted
 * factory's package-private constructor. No provider is queried in this class; each one is
 * resolved only when the assisted factory later creates a view model.
 */
package org.valnoria.ldstools.ux.missionary.serving;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository;
import org.valnoria.ldstools.model.repository.photo.PhotoRepository;

public final class ServingMissionariesViewModel_AssistedFactory_Factory implements Factory<ServingMissionariesViewModel_AssistedFactory> {
  private final Provider<UnitRepository> unitRepositoryProvider;

  private final Provider<MissionaryRepository> missionaryRepositoryProvider;

  private final Provider<PhotoRepository> photoRepositoryProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  /**
   * Stores the five providers without resolving any of them.
   */
  public ServingMissionariesViewModel_AssistedFactory_Factory(
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<MissionaryRepository> missionaryRepositoryProvider,
      Provider<PhotoRepository> photoRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.missionaryRepositoryProvider = missionaryRepositoryProvider;
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public ServingMissionariesViewModel_AssistedFactory get() {
    // Forwards the providers themselves, not their values, because the assisted factory's
    // constructor takes Provider arguments. Each get() call builds a new assisted factory, and all
    // of them share these same providers.
    return newInstance(unitRepositoryProvider, missionaryRepositoryProvider, photoRepositoryProvider, individualRepositoryProvider, userPrefsProvider);
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static ServingMissionariesViewModel_AssistedFactory_Factory create(
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<MissionaryRepository> missionaryRepositoryProvider,
      Provider<PhotoRepository> photoRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new ServingMissionariesViewModel_AssistedFactory_Factory(unitRepositoryProvider, missionaryRepositoryProvider, photoRepositoryProvider, individualRepositoryProvider, userPrefsProvider);
  }

  /**
   * Static, so an assisted factory can be built from providers without an instance of this class.
   * Being in the same package gives it access to the package-private constructor.
   */
  public static ServingMissionariesViewModel_AssistedFactory newInstance(
      Provider<UnitRepository> unitRepository,
      Provider<MissionaryRepository> missionaryRepository,
      Provider<PhotoRepository> photoRepository,
      Provider<IndividualRepository> individualRepository, Provider<UserPrefs> userPrefs) {
    return new ServingMissionariesViewModel_AssistedFactory(unitRepository, missionaryRepository, photoRepository, individualRepository, userPrefs);
  }
}
