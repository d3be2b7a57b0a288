/*
 * Creates SelectProxyViewModel instances from six dependencies: the recent, search and starred
 * proxy UI-state use cases, an additional-unit repository, a sync repository and analytics. The
 * constructor stores one provider for each of them. get() resolves all six in that fixed order and
 * forwards the results to newInstance, which calls the view model's constructor. create is a
 * static alternative to the constructor, and newInstance also serves callers that already hold the
 * resolved objects.
 */
package org.valnoria.ldstools.ux.proxy.compose;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.proxy.GetRecentProxyUiStateUseCase;
import org.valnoria.ldstools.domain.proxy.GetSearchProxyUiStateUseCase;
import org.valnoria.ldstools.domain.proxy.GetStarredProxyUiStateUseCase;
import org.valnoria.ldstools.model.repository.AdditionalUnitRepository;
import org.valnoria.ldstools.model.sync.SyncRepository;

public final class SelectProxyViewModel_Factory implements Factory<SelectProxyViewModel> {
  /**
   * There is one provider per view-model constructor parameter, declared in the order that
   * newInstance passes them on.
   */
  private final Provider<GetRecentProxyUiStateUseCase> getRecentProxyUiStateUseCaseProvider;

  private final Provider<GetSearchProxyUiStateUseCase> getSearchProxyUiStateUseCaseProvider;

  private final Provider<GetStarredProxyUiStateUseCase> getStarredProxyUiStateUseCaseProvider;

  /**
   * The two repositories and analytics are handed to the view model unchanged, next to the three
   * use cases.
   */
  private final Provider<AdditionalUnitRepository> additionalUnitRepositoryProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public SelectProxyViewModel_Factory(
      Provider<GetRecentProxyUiStateUseCase> getRecentProxyUiStateUseCaseProvider,
      Provider<GetSearchProxyUiStateUseCase> getSearchProxyUiStateUseCaseProvider,
      Provider<GetStarredProxyUiStateUseCase> getStarredProxyUiStateUseCaseProvider,
      Provider<AdditionalUnitRepository> additionalUnitRepositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider, Provider<Analytics> analyticsProvider) {
    this.getRecentProxyUiStateUseCaseProvider = getRecentProxyUiStateUseCaseProvider;
    this.getSearchProxyUiStateUseCaseProvider = getSearchProxyUiStateUseCaseProvider;
    this.getStarredProxyUiStateUseCaseProvider = getStarredProxyUiStateUseCaseProvider;
    this.additionalUnitRepositoryProvider = additionalUnitRepositoryProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SelectProxyViewModel get() {
    // Every call asks all six providers again and constructs a new view model. This factory keeps
    // no instance, so whether any dependency is shared between view models depends only on the
    // providers passed in.
    return newInstance(getRecentProxyUiStateUseCaseProvider.get(), getSearchProxyUiStateUseCaseProvider.get(), getStarredProxyUiStateUseCaseProvider.get(), additionalUnitRepositoryProvider.get(), syncRepositoryProvider.get(), analyticsProvider.get());
  }

  /**
   * Static equivalent of the constructor; takes the providers in the same order.
   */
  public static SelectProxyViewModel_Factory create(
      Provider<GetRecentProxyUiStateUseCase> getRecentProxyUiStateUseCaseProvider,
      Provider<GetSearchProxyUiStateUseCase> getSearchProxyUiStateUseCaseProvider,
      Provider<GetStarredProxyUiStateUseCase> getStarredProxyUiStateUseCaseProvider,
      Provider<AdditionalUnitRepository> additionalUnitRepositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider, Provider<Analytics> analyticsProvider) {
    return new SelectProxyViewModel_Factory(getRecentProxyUiStateUseCaseProvider, getSearchProxyUiStateUseCaseProvider, getStarredProxyUiStateUseCaseProvider, additionalUnitRepositoryProvider, syncRepositoryProvider, analyticsProvider);
  }

  /**
   * Builds the view model directly from six dependencies the caller has already resolved, skipping
   * the providers.
   */
  public static SelectProxyViewModel newInstance(
      GetRecentProxyUiStateUseCase getRecentProxyUiStateUseCase,
      GetSearchProxyUiStateUseCase getSearchProxyUiStateUseCase,
      GetStarredProxyUiStateUseCase getStarredProxyUiStateUseCase,
      AdditionalUnitRepository additionalUnitRepository, SyncRepository syncRepository,
      Analytics analytics) {
    return new SelectProxyViewModel(getRecentProxyUiStateUseCase, getSearchProxyUiStateUseCase, getStarredProxyUiStateUseCase, additionalUnitRepository, syncRepository, analytics);
  }
}
