/*
 * Adapts the assisted factory interface to DeletePhotoWorker_Factory: create forwards the job's
 * Context and WorkerParameters to get, which adds the PhotoRepository and builds a new worker. The
 * static methods wrap one adapter in an InstanceFactory so each lookup returns that same object,
 * and they differ only in the declared Provider type.
 */
package org.valnoria.ldstools.work.photo;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class DeletePhotoWorker_AssistedFactory_Impl implements DeletePhotoWorker_AssistedFactory {
  private final DeletePhotoWorker_Factory delegateFactory;

  DeletePhotoWorker_AssistedFactory_Impl(DeletePhotoWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DeletePhotoWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<DeletePhotoWorker_AssistedFactory> create(
      DeletePhotoWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DeletePhotoWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<DeletePhotoWorker_AssistedFactory> createFactoryProvider(
      DeletePhotoWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DeletePhotoWorker_AssistedFactory_Impl(delegateFactory));
  }
}
