/*
 * Builds DeletePhotoWorker objects from the runtime Context and WorkerParameters plus a
 * PhotoRepository: get reads the provider at call time and passes all three to newInstance, which
 * calls the worker constructor. The static create makes this factory from the provider.
 */
package org.valnoria.ldstools.work.photo;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.photo.PhotoRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class DeletePhotoWorker_Factory {
  private final Provider<PhotoRepository> photoRepositoryProvider;

  public DeletePhotoWorker_Factory(Provider<PhotoRepository> photoRepositoryProvider) {
    this.photoRepositoryProvider = photoRepositoryProvider;
  }

  public DeletePhotoWorker get(Context appContext, WorkerParameters workerParams) {
    // The repository is fetched on each call, so every new worker gets whatever the provider
    // returns at that moment.
    return newInstance(appContext, workerParams, photoRepositoryProvider.get());
  }

  public static DeletePhotoWorker_Factory create(Provider<PhotoRepository> photoRepositoryProvider) {
    return new DeletePhotoWorker_Factory(photoRepositoryProvider);
  }

  public static DeletePhotoWorker newInstance(Context appContext, WorkerParameters workerParams,
      PhotoRepository photoRepository) {
    return new DeletePhotoWorker(appContext, workerParams, photoRepository);
  }
}
