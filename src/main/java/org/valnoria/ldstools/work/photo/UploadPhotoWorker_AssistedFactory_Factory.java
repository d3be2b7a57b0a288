/*
 * Builds UploadPhotoWorker_AssistedFactory objects for Dagger's Factory interface from a single
 * PhotoRepository provider stored at construction. get() forwards that provider unresolved to
 * newInstance, which constructs a new factory per call, so nothing beyond the provider itself is
 * shared.
 */
package org.valnoria.ldstools.work.photo;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.photo.PhotoRepository;

public final class UploadPhotoWorker_AssistedFactory_Factory implements Factory<UploadPhotoWorker_AssistedFactory> {
  private final Provider<PhotoRepository> photoRepositoryProvider;

  public UploadPhotoWorker_AssistedFactory_Factory(
      Provider<PhotoRepository> photoRepositoryProvider) {
    this.photoRepositoryProvider = photoRepositoryProvider;
  }

  @Override
  public UploadPhotoWorker_AssistedFactory get() {
    return newInstance(photoRepositoryProvider);
  }

  public static UploadPhotoWorker_AssistedFactory_Factory create(
      Provider<PhotoRepository> photoRepositoryProvider) {
    return new UploadPhotoWorker_AssistedFactory_Factory(photoRepositoryProvider);
  }

  /**
   * Static entry point that skips the stored field and takes the provider directly.
   */
  public static UploadPhotoWorker_AssistedFactory newInstance(
      Provider<PhotoRepository> photoRepository) {
    return new UploadPhotoWorker_AssistedFactory(photoRepository);
  }
}
