/*
 * Dagger Factory producing BackdropViewModel_AssistedFactory instances. get() passes its stored
 * Providers unchanged to newInstance, so the application, repositories and preferences stay
 * unresolved until the assisted factory's create runs. create and newInstance are static entry
 * points for building this Factory or the assisted factory directly.
 */
package org.valnoria.ldstools.ux.main;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.photo.PhotoRepository;

public final class BackdropViewModel_AssistedFactory_Factory implements Factory<BackdropViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  private final Provider<PhotoRepository> photoRepositoryProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public BackdropViewModel_AssistedFactory_Factory(Provider<Application> applicationProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<PhotoRepository> photoRepositoryProvider, Provider<UserPrefs> userPrefsProvider) {
    this.applicationProvider = applicationProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  /**
   * Returns a new assisted factory per call, each sharing the same four Providers.
   */
  @Override
  public BackdropViewModel_AssistedFactory get() {
    return newInstance(applicationProvider, unitRepositoryProvider, photoRepositoryProvider, userPrefsProvider);
  }

  public static BackdropViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider, Provider<UnitRepository> unitRepositoryProvider,
      Provider<PhotoRepository> photoRepositoryProvider, Provider<UserPrefs> userPrefsProvider) {
    return new BackdropViewModel_AssistedFactory_Factory(applicationProvider, unitRepositoryProvider, photoRepositoryProvider, userPrefsProvider);
  }

  /**
   * Parameter order follows BackdropViewModel_AssistedFactory's constructor: application, unit
   * repository, photo repository, user preferences. Because the four Providers have different
   * types, a mismatched order fails to compile.
   */
  public static BackdropViewModel_AssistedFactory newInstance(Provider<Application> application,
      Provider<UnitRepository> unitRepository, Provider<PhotoRepository> photoRepository,
      Provider<UserPrefs> userPrefs) {
    return new BackdropViewModel_AssistedFactory(application, unitRepository, photoRepository, userPrefs);
  }
}
