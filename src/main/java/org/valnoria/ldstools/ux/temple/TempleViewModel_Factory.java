/*
 * Builds TempleViewModel instances for Dagger from six providers: the temple and temple-recommend
 * repositories, three temple use cases (details, full list and nearest) and a SavedStateHandle.
 * The constructor and create only store the providers. get() resolves all six on each call and
 * forwards them to newInstance, which calls the TempleViewModel constructor with the same argument
 * order.
 */
package org.valnoria.ldstools.ux.temple;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.temple.TempleRepository;
import org.valnoria.ldstools.model.templerecommend.TempleRecommendRepository;
import org.valnoria.ldstools.ux.temple.detail.TempleDetailsUseCase;
import org.valnoria.ldstools.ux.temple.list.AllTemplesListUseCase;
import org.valnoria.ldstools.ux.temple.nearest.NearestTemplesUseCase;

public final class TempleViewModel_Factory implements Factory<TempleViewModel> {
  private final Provider<TempleRepository> templeRepositoryProvider;

  private final Provider<TempleRecommendRepository> templeRecommendRepositoryProvider;

  private final Provider<TempleDetailsUseCase> templeDetailsUseCaseProvider;

  private final Provider<AllTemplesListUseCase> allTemplesListUseCaseProvider;

  private final Provider<NearestTemplesUseCase> nearestTemplesUseCaseProvider;

  /**
   * SavedStateHandle comes last here, unlike in SyncResultsViewModel_Factory where it comes first.
   * The order follows the TempleViewModel constructor parameters.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TempleViewModel_Factory(Provider<TempleRepository> templeRepositoryProvider,
      Provider<TempleRecommendRepository> templeRecommendRepositoryProvider,
      Provider<TempleDetailsUseCase> templeDetailsUseCaseProvider,
      Provider<AllTemplesListUseCase> allTemplesListUseCaseProvider,
      Provider<NearestTemplesUseCase> nearestTemplesUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.templeRepositoryProvider = templeRepositoryProvider;
    this.templeRecommendRepositoryProvider = templeRecommendRepositoryProvider;
    this.templeDetailsUseCaseProvider = templeDetailsUseCaseProvider;
    this.allTemplesListUseCaseProvider = allTemplesListUseCaseProvider;
    this.nearestTemplesUseCaseProvider = nearestTemplesUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TempleViewModel get() {
    // Each provider is queried once per call, in the order of the newInstance parameters. All six
    // types differ, so a mismatched argument order would not compile rather than mix up values.
    return newInstance(templeRepositoryProvider.get(), templeRecommendRepositoryProvider.get(), templeDetailsUseCaseProvider.get(), allTemplesListUseCaseProvider.get(), nearestTemplesUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * create just calls the constructor with the same six providers in the same order.
   */
  public static TempleViewModel_Factory create(
      Provider<TempleRepository> templeRepositoryProvider,
      Provider<TempleRecommendRepository> templeRecommendRepositoryProvider,
      Provider<TempleDetailsUseCase> templeDetailsUseCaseProvider,
      Provider<AllTemplesListUseCase> allTemplesListUseCaseProvider,
      Provider<NearestTemplesUseCase> nearestTemplesUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TempleViewModel_Factory(templeRepositoryProvider, templeRecommendRepositoryProvider, templeDetailsUseCaseProvider, allTemplesListUseCaseProvider, nearestTemplesUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * newInstance lets callers that already hold the six dependencies build a view model directly,
   * without going through the providers. It performs no null checks of its own.
   */
  public static TempleViewModel newInstance(TempleRepository templeRepository,
      TempleRecommendRepository templeRecommendRepository,
      TempleDetailsUseCase templeDetailsUseCase, AllTemplesListUseCase allTemplesListUseCase,
      NearestTemplesUseCase nearestTemplesUseCase, SavedStateHandle savedStateHandle) {
    return new TempleViewModel(templeRepository, templeRecommendRepository, templeDetailsUseCase, allTemplesListUseCase, nearestTemplesUseCase, savedStateHandle);
  }
}
