/*
 * Supplies GetWardActivationListUseCase instances from three stored providers: the directory
 * repository, the unit selection use case and the photo ref use case. The constructor leaves the
 * providers unevaluated until get() asks each one for a value.
 */
package org.valnoria.ldstools.ux.templerecommend.activation;

import dagger.internal.Provider;

import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.repository.directory.DirectoryRepository;
import org.valnoria.ldstools.ux.templerecommend.activation.list.RecommendActivationUnitSelectionUseCase;

public final class GetWardActivationListUseCase_Factory implements Provider<GetWardActivationListUseCase> {
  private javax.inject.Provider<DirectoryRepository> directoryRepositoryProvider;

  private javax.inject.Provider<RecommendActivationUnitSelectionUseCase> recommendActivationUnitSelectionUseCaseProvider;

  private javax.inject.Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  public GetWardActivationListUseCase_Factory(javax.inject.Provider<DirectoryRepository> directoryRepositoryProvider,
      javax.inject.Provider<RecommendActivationUnitSelectionUseCase> recommendActivationUnitSelectionUseCaseProvider,
      javax.inject.Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider) {
    this.directoryRepositoryProvider = directoryRepositoryProvider;
    this.recommendActivationUnitSelectionUseCaseProvider = recommendActivationUnitSelectionUseCaseProvider;
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
  }

  @Override
  public final GetWardActivationListUseCase get() {
    // Returns a new use case on every call. The three provider calls run in the order directory
    // repository, unit selection, photo ref, and that order must match the constructor's
    // parameters. Because nothing here caches, two calls may also receive different dependency
    // objects, depending on the providers.
    return new GetWardActivationListUseCase(directoryRepositoryProvider.get(), recommendActivationUnitSelectionUseCaseProvider.get(), getIndividualPhotoRefUseCaseProvider.get());
  }
}
