/*
 * Supplies GetReturnedMissionaryImageRequestBuilderUseCase objects from a photo repository
 * provider and a returned missionary repository provider. The providers are stored on construction
 * and left untouched until get. get resolves the photo repository first and the returned
 * missionary repository second. It then passes both to newInstance, which runs the use case
 * constructor. Each get call therefore creates a new use case.
 */
package org.valnoria.ldstools.domain.member;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.photo.PhotoRepository;
import org.valnoria.ldstools.repo.missionary.ReturnedMissionaryRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetReturnedMissionaryImageRequestBuilderUseCase_Factory implements Factory<GetReturnedMissionaryImageRequestBuilderUseCase> {
  private final Provider<PhotoRepository> photoRepositoryProvider;

  private final Provider<ReturnedMissionaryRepository> returnedMissionaryRepositoryProvider;

  public GetReturnedMissionaryImageRequestBuilderUseCase_Factory(
      Provider<PhotoRepository> photoRepositoryProvider,
      Provider<ReturnedMissionaryRepository> returnedMissionaryRepositoryProvider) {
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.returnedMissionaryRepositoryProvider = returnedMissionaryRepositoryProvider;
  }

  // A failure in the photo repository provider means the returned missionary repository provider
  // is never queried.
  @Override
  public GetReturnedMissionaryImageRequestBuilderUseCase get() {
    return newInstance(photoRepositoryProvider.get(), returnedMissionaryRepositoryProvider.get());
  }

  // Static counterpart to the constructor that neither validates nor resolves the providers.
  public static GetReturnedMissionaryImageRequestBuilderUseCase_Factory create(
      Provider<PhotoRepository> photoRepositoryProvider,
      Provider<ReturnedMissionaryRepository> returnedMissionaryRepositoryProvider) {
    return new GetReturnedMissionaryImageRequestBuilderUseCase_Factory(photoRepositoryProvider, returnedMissionaryRepositoryProvider);
  }

  // Lets callers that already hold both repositories build the use case without going through
  // providers.
  public static GetReturnedMissionaryImageRequestBuilderUseCase newInstance(
      PhotoRepository photoRepository, ReturnedMissionaryRepository returnedMissionaryRepository) {
    return new GetReturnedMissionaryImageRequestBuilderUseCase(photoRepository, returnedMissionaryRepository);
  }
}
