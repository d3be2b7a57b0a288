/*
 * Creates GetAssignedMissionaryPhotoRefUseCase instances that depend on the Android Application
 * and an Okio FileSystem. Both providers are stored at construction. Each get resolves the
 * Application, then the FileSystem, and passes them to newInstance, which calls the use case
 * constructor, so each call yields a new instance.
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
public final class GetAssignedMissionaryPhotoRefUseCase_Factory implements Factory<GetAssignedMissionaryPhotoRefUseCase> {
  private final Provider<Application> applicationProvider;

  private final Provider<FileSystem> fileSystemProvider;

  public GetAssignedMissionaryPhotoRefUseCase_Factory(Provider<Application> applicationProvider,
      Provider<FileSystem> fileSystemProvider) {
    this.applicationProvider = applicationProvider;
    this.fileSystemProvider = fileSystemProvider;
  }

  // No instance is cached, and a provider exception ends the call before construction.
  @Override
  public GetAssignedMissionaryPhotoRefUseCase get() {
    return newInstance(applicationProvider.get(), fileSystemProvider.get());
  }

  public static GetAssignedMissionaryPhotoRefUseCase_Factory create(
      Provider<Application> applicationProvider, Provider<FileSystem> fileSystemProvider) {
    return new GetAssignedMissionaryPhotoRefUseCase_Factory(applicationProvider, fileSystemProvider);
  }

  // Direct path for callers that already hold both values.
  public static GetAssignedMissionaryPhotoRefUseCase newInstance(Application application,
      FileSystem fileSystem) {
    return new GetAssignedMissionaryPhotoRefUseCase(application, fileSystem);
  }
}
