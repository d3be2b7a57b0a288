/*
 * Builds GetDigitalRecommendUserInfoUseCase from an IndividualRepository and a
 * GetOfficialProfileImageRequestBuilderUseCase. The providers are stored at construction and are
 * resolved only when get runs. get then passes both values to newInstance for the use-case
 * constructor. The resulting use case is a dependency of both DigitalRecommendViewModel and
 * DigitalRecommendPhotoViewerViewModel, whose factories each take a provider of it.
 */
package org.valnoria.ldstools.ux.digitalrecommend;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.member.GetOfficialProfileImageRequestBuilderUseCase;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;

public final class GetDigitalRecommendUserInfoUseCase_Factory implements Factory<GetDigitalRecommendUserInfoUseCase> {
  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<GetOfficialProfileImageRequestBuilderUseCase> getOfficialProfileImageRequestBuilderUseCaseProvider;

  public GetDigitalRecommendUserInfoUseCase_Factory(
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<GetOfficialProfileImageRequestBuilderUseCase> getOfficialProfileImageRequestBuilderUseCaseProvider) {
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.getOfficialProfileImageRequestBuilderUseCaseProvider = getOfficialProfileImageRequestBuilderUseCaseProvider;
  }

  @Override
  public GetDigitalRecommendUserInfoUseCase get() {
    // Both providers are resolved on every call, repository first because Java evaluates arguments
    // left to right, and a new use case is always returned.
    return newInstance(individualRepositoryProvider.get(), getOfficialProfileImageRequestBuilderUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor; a null provider is not detected until get calls it.
   */
  public static GetDigitalRecommendUserInfoUseCase_Factory create(
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<GetOfficialProfileImageRequestBuilderUseCase> getOfficialProfileImageRequestBuilderUseCaseProvider) {
    return new GetDigitalRecommendUserInfoUseCase_Factory(individualRepositoryProvider, getOfficialProfileImageRequestBuilderUseCaseProvider);
  }

  /**
   * Single construction point shared by get and by callers that already hold both dependencies.
   */
  public static GetDigitalRecommendUserInfoUseCase newInstance(
      IndividualRepository individualRepository,
      GetOfficialProfileImageRequestBuilderUseCase getOfficialProfileImageRequestBuilderUseCase) {
    return new GetDigitalRecommendUserInfoUseCase(individualRepository, getOfficialProfileImageRequestBuilderUseCase);
  }
}
