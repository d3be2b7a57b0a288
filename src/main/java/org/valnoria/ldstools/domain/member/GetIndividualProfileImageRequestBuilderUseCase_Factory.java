/*
 * Supplies GetIndividualProfileImageRequestBuilderUseCase instances from a photo repository
 * provider and an individual repository provider. The constructor and create just store the
 * providers. Each get resolves the photo repository, then the individual repository, and forwards
 * both to newInstance, which calls the use case constructor, so every call returns a new use case.
 * This use case is the dependency that the official profile image factory requests.
 */
package org.valnoria.ldstools.domain.member;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.photo.PhotoRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetIndividualProfileImageRequestBuilderUseCase_Factory implements Factory<GetIndividualProfileImageRequestBuilderUseCase> {
  private final Provider<PhotoRepository> photoRepositoryProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  public GetIndividualProfileImageRequestBuilderUseCase_Factory(
      Provider<PhotoRepository> photoRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider) {
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
  }

  // No result is cached, so repeated get calls each build a separate object.
  @Override
  public GetIndividualProfileImageRequestBuilderUseCase get() {
    return newInstance(photoRepositoryProvider.get(), individualRepositoryProvider.get());
  }

  public static GetIndividualProfileImageRequestBuilderUseCase_Factory create(
      Provider<PhotoRepository> photoRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider) {
    return new GetIndividualProfileImageRequestBuilderUseCase_Factory(photoRepositoryProvider, individualRepositoryProvider);
  }

  // Takes resolved values instead of providers; get delegates here, so construction happens in one
  // place.
  public static GetIndividualProfileImageRequestBuilderUseCase newInstance(
      PhotoRepository photoRepository, IndividualRepository individualRepository) {
    return new GetIndividualProfileImageRequestBuilderUseCase(photoRepository, individualRepository);
  }
}
