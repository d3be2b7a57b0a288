/*
 * Creates GetTempleRecommendStatusUiStateUseCase objects from four providers: temple recommend and
 * report repositories, a photo reference use case, and a report unit selection use case. The
 * providers are held as given and are only resolved inside get.
 */
package org.valnoria.ldstools.ux.templerecommend;

import dagger.internal.Provider;

import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.repository.report.ReportRepository;
import org.valnoria.ldstools.model.repository.report.ReportUnitSelectionUseCase;
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository;

public final class GetTempleRecommendStatusUiStateUseCase_Factory implements Provider<GetTempleRecommendStatusUiStateUseCase> {
  private final javax.inject.Provider<TempleRecommendRepository> templeRecommendRepositoryProvider;

  private final javax.inject.Provider<ReportRepository> reportRepositoryProvider;

  private final javax.inject.Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  private final javax.inject.Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider;

  /**
   * Construction only stores the providers and calls none of them, so building this factory
   * creates no dependency instances.
   */
  public GetTempleRecommendStatusUiStateUseCase_Factory(
      javax.inject.Provider<TempleRecommendRepository> templeRecommendRepositoryProvider,
      javax.inject.Provider<ReportRepository> reportRepositoryProvider,
      javax.inject.Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      javax.inject.Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider) {
    this.templeRecommendRepositoryProvider = templeRecommendRepositoryProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
    this.reportUnitSelectionUseCaseProvider = reportUnitSelectionUseCaseProvider;
  }

  @Override
  public final GetTempleRecommendStatusUiStateUseCase get() {
    // Every call yields a fresh use case from the current results of all four providers. They are
    // passed in constructor order: recommend repository, report repository, photo use case, then
    // unit selection.
    return new GetTempleRecommendStatusUiStateUseCase(templeRecommendRepositoryProvider.get(), reportRepositoryProvider.get(), getIndividualPhotoRefUseCaseProvider.get(), reportUnitSelectionUseCaseProvider.get());
  }
}
