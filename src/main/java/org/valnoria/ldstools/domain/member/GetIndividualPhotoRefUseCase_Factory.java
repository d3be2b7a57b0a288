/*
 * Produces GetIndividualPhotoRefUseCase objects that need the Android Application, an individual
 * repository and an Okio FileSystem. The three providers are kept as fields and only queried
 * inside get. get resolves them left to right and passes the results to newInstance. newInstance
 * runs the use case constructor, so each get yields a new instance.
 */
package org.valnoria.ldstools.domain.member;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import okio.FileSystem;

import org.valnoria.ldstools.model.repository.individual.IndividualRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetIndividualPhotoRefUseCase_Factory implements Factory<GetIndividualPhotoRefUseCase> {
  // Holds a provider for the Application rather than the Application itself, so the lookup happens
  // on each get.
  private final Provider<Application> applicationProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<FileSystem> fileSystemProvider;

  public GetIndividualPhotoRefUseCase_Factory(Provider<Application> applicationProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<FileSystem> fileSystemProvider) {
    this.applicationProvider = applicationProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.fileSystemProvider = fileSystemProvider;
  }

  // Resolution order is application, then repository, then file system; if one provider throws,
  // the later ones are never called.
  @Override
  public GetIndividualPhotoRefUseCase get() {
    return newInstance(applicationProvider.get(), individualRepositoryProvider.get(), fileSystemProvider.get());
  }

  public static GetIndividualPhotoRefUseCase_Factory create(
      Provider<Application> applicationProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<FileSystem> fileSystemProvider) {
    return new GetIndividualPhotoRefUseCase_Factory(applicationProvider, individualRepositoryProvider, fileSystemProvider);
  }

  // Direct construction path for callers that already hold all three dependencies.
  public static GetIndividualPhotoRefUseCase newInstance(Application application,
      IndividualRepository individualRepository, FileSystem fileSystem) {
    return new GetIndividualPhotoRefUseCase(application, individualRepository, fileSystem);
  }
}
