/*
 * Builds ThumbnailWorker_AssistedFactory objects for Dagger's Factory interface. Providers for
 * PhotoRepository and Prefs are stored at construction and passed unresolved through get() to
 * newInstance, which calls the factory's package-private injected constructor; sharing its package
 * is what lets that call compile.
 */
package org.valnoria.ldstools.work.photo;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.photo.PhotoRepository;
import org.valnoria.ldstools.prefs.Prefs;

public final class ThumbnailWorker_AssistedFactory_Factory implements Factory<ThumbnailWorker_AssistedFactory> {
  private final Provider<PhotoRepository> photoRepositoryProvider;

  private final Provider<Prefs> prefsProvider;

  public ThumbnailWorker_AssistedFactory_Factory(
      Provider<PhotoRepository> photoRepositoryProvider, Provider<Prefs> prefsProvider) {
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ThumbnailWorker_AssistedFactory get() {
    // A new factory each time; the providers are resolved later, only when that factory's create
    // builds a worker.
    return newInstance(photoRepositoryProvider, prefsProvider);
  }

  public static ThumbnailWorker_AssistedFactory_Factory create(
      Provider<PhotoRepository> photoRepositoryProvider, Provider<Prefs> prefsProvider) {
    return new ThumbnailWorker_AssistedFactory_Factory(photoRepositoryProvider, prefsProvider);
  }

  public static ThumbnailWorker_AssistedFactory newInstance(
      Provider<PhotoRepository> photoRepository, Provider<Prefs> prefs) {
    return new ThumbnailWorker_AssistedFactory(photoRepository, prefs);
  }
}
