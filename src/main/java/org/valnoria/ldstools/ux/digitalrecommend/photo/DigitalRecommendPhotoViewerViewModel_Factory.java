/*
 * Builds DigitalRecommendPhotoViewerViewModel for Dagger from a single provider of
 * GetDigitalRecommendUserInfoUseCase, the same use case that DigitalRecommendViewModel receives.
 * The provider stays unresolved until get, which fetches the use case and hands it to newInstance
 * for the constructor.
 */
package org.valnoria.ldstools.ux.digitalrecommend.photo;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ux.digitalrecommend.GetDigitalRecommendUserInfoUseCase;

public final class DigitalRecommendPhotoViewerViewModel_Factory implements Factory<DigitalRecommendPhotoViewerViewModel> {
  private final Provider<GetDigitalRecommendUserInfoUseCase> getDigitalRecommendUserInfoUseCaseProvider;

  public DigitalRecommendPhotoViewerViewModel_Factory(
      Provider<GetDigitalRecommendUserInfoUseCase> getDigitalRecommendUserInfoUseCaseProvider) {
    this.getDigitalRecommendUserInfoUseCaseProvider = getDigitalRecommendUserInfoUseCaseProvider;
  }

  @Override
  public DigitalRecommendPhotoViewerViewModel get() {
    // Each call does a fresh provider lookup and builds a new view model.
    return newInstance(getDigitalRecommendUserInfoUseCaseProvider.get());
  }

  public static DigitalRecommendPhotoViewerViewModel_Factory create(
      Provider<GetDigitalRecommendUserInfoUseCase> getDigitalRecommendUserInfoUseCaseProvider) {
    return new DigitalRecommendPhotoViewerViewModel_Factory(getDigitalRecommendUserInfoUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold the use case; get also ends here.
   */
  public static DigitalRecommendPhotoViewerViewModel newInstance(
      GetDigitalRecommendUserInfoUseCase getDigitalRecommendUserInfoUseCase) {
    return new DigitalRecommendPhotoViewerViewModel(getDigitalRecommendUserInfoUseCase);
  }
}
