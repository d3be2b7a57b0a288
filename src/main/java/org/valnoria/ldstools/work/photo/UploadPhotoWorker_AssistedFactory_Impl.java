/*
 * Adapts the assisted factory interface to UploadPhotoWorker_Factory: create forwards the job's
 * Context and WorkerParameters to get, which adds the repository and database wrapper and builds a
 * new worker. Both static methods wrap one adapter in an InstanceFactory so each lookup returns
 * that same object, and they differ only in the declared Provider type.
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
public final class UploadPhotoWorker_AssistedFactory_Impl implements UploadPhotoWorker_AssistedFactory {
  private final UploadPhotoWorker_Factory delegateFactory;

  UploadPhotoWorker_AssistedFactory_Impl(UploadPhotoWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UploadPhotoWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<UploadPhotoWorker_AssistedFactory> create(
      UploadPhotoWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UploadPhotoWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<UploadPhotoWorker_AssistedFactory> createFactoryProvider(
      UploadPhotoWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UploadPhotoWorker_AssistedFactory_Impl(delegateFactory));
  }
}
