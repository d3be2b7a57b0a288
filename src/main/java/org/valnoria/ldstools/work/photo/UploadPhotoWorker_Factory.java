/*
 * Builds UploadPhotoWorker objects by joining the runtime Context and WorkerParameters with a
 * PhotoRepository and MemberDatabaseWrapper taken from providers. get reads both providers on
 * every call and passes everything to newInstance, which invokes the constructor, while the static
 * create assembles the factory itself from the two providers.
 */
package org.valnoria.ldstools.work.photo;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.database.member.MemberDatabaseWrapper;
import org.valnoria.ldstools.model.repository.photo.PhotoRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "cast"
})
public final class UploadPhotoWorker_Factory {
  // Both dependencies stay as providers until get runs, so each worker gets what the graph
  // supplies at that time, not a value captured when this factory was made.
  private final Provider<PhotoRepository> photoRepositoryProvider;

  private final Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider;

  public UploadPhotoWorker_Factory(Provider<PhotoRepository> photoRepositoryProvider,
      Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider) {
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.memberDatabaseWrapperProvider = memberDatabaseWrapperProvider;
  }

  public UploadPhotoWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, photoRepositoryProvider.get(), memberDatabaseWrapperProvider.get());
  }

  public static UploadPhotoWorker_Factory create(
      Provider<PhotoRepository> photoRepositoryProvider,
      Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider) {
    return new UploadPhotoWorker_Factory(photoRepositoryProvider, memberDatabaseWrapperProvider);
  }

  public static UploadPhotoWorker newInstance(Context appContext, WorkerParameters workerParams,
      PhotoRepository photoRepository, MemberDatabaseWrapper memberDatabaseWrapper) {
    return new UploadPhotoWorker(appContext, workerParams, photoRepository, memberDatabaseWrapper);
  }
}
