/*
 * Supplies GetServingMissionaryPhotoRefUseCase instances built from the Android Application and an
 * Okio FileSystem. The two providers are kept untouched until get. get resolves the Application,
 * then the FileSystem, and hands both to newInstance, which runs the use case constructor, so each
 * get produces a fresh object.
 */
package org.valnoria.ldstools.domain.missionary;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import okio.FileSystem;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetServingMissionaryPhotoRefUseCase_Factory implements Factory<GetServingMissionaryPhotoRefUseCase> {
  private final Provider<Application> applicationProvider;

  private final Provider<FileSystem> fileSystemProvider;

  public GetServingMissionaryPhotoRefUseCase_Factory(Provider<Application> applicationProvider,
      Provider<FileSystem> fileSystemProvider) {
    this.applicationProvider = applicationProvider;
    this.fileSystemProvider = fileSystemProvider;
  }

  // Nothing is memoized; if either provider throws, no use case is built.
  @Override
  public GetServingMissionaryPhotoRefUseCase get() {
    return newInstance(applicationProvider.get(), fileSystemProvider.get());
  }

  // Static wrapper around the constructor that performs no validation.
  public static GetServingMissionaryPhotoRefUseCase_Factory create(
      Provider<Application> applicationProvider, Provider<FileSystem> fileSystemProvider) {
    return new GetServingMissionaryPhotoRefUseCase_Factory(applicationProvider, fileSystemProvider);
  }

  public static GetServingMissionaryPhotoRefUseCase newInstance(Application application,
      FileSystem fileSystem) {
    return new GetServingMissionaryPhotoRefUseCase(application, fileSystem);
  }
}
