/*
 * Produces GetReferralMissionaryPhotoRefUseCase objects from providers of the Android Application
 * and an Okio FileSystem. The providers are only stored by the constructor and create. Each get
 * call resolves the Application first and the FileSystem second, then newInstance invokes the use
 * case constructor with them, so every call returns a separate use case.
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
public final class GetReferralMissionaryPhotoRefUseCase_Factory implements Factory<GetReferralMissionaryPhotoRefUseCase> {
  private final Provider<Application> applicationProvider;

  private final Provider<FileSystem> fileSystemProvider;

  public GetReferralMissionaryPhotoRefUseCase_Factory(Provider<Application> applicationProvider,
      Provider<FileSystem> fileSystemProvider) {
    this.applicationProvider = applicationProvider;
    this.fileSystemProvider = fileSystemProvider;
  }

  // Providers are queried again on every call rather than once at construction.
  @Override
  public GetReferralMissionaryPhotoRefUseCase get() {
    return newInstance(applicationProvider.get(), fileSystemProvider.get());
  }

  public static GetReferralMissionaryPhotoRefUseCase_Factory create(
      Provider<Application> applicationProvider, Provider<FileSystem> fileSystemProvider) {
    return new GetReferralMissionaryPhotoRefUseCase_Factory(applicationProvider, fileSystemProvider);
  }

  // Builds directly from resolved values; get funnels through here.
  public static GetReferralMissionaryPhotoRefUseCase newInstance(Application application,
      FileSystem fileSystem) {
    return new GetReferralMissionaryPhotoRefUseCase(application, fileSystem);
  }
}
