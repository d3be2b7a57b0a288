/*
 * Builds GetSyncResultsUseCase instances for Dagger from three providers: a sync repository, a
 * unit repository and a potential-files-features use case. The constructor only stores the
 * providers, so nothing is resolved until get() runs. Each get() call pulls one value from every
 * provider and passes them to newInstance, which calls the use case constructor in that fixed
 * argument order. create is a static entry point that wraps the same three providers.
 */
package org.valnoria.ldstools.ux.syncresult;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.sync.SyncRepository;
import org.valnoria.ldstools.model.sync2.GetPotentialFilesFeaturesUseCase;

public final class GetSyncResultsUseCase_Factory implements Factory<GetSyncResultsUseCase> {
  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  private final Provider<GetPotentialFilesFeaturesUseCase> getPotentialFilesFeaturesUseCaseProvider;

  public GetSyncResultsUseCase_Factory(Provider<SyncRepository> syncRepositoryProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<GetPotentialFilesFeaturesUseCase> getPotentialFilesFeaturesUseCaseProvider) {
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.getPotentialFilesFeaturesUseCaseProvider = getPotentialFilesFeaturesUseCaseProvider;
  }

  @Override
  public GetSyncResultsUseCase get() {
    // The providers are read in constructor-parameter order on every call. Whether a call yields a
    // new or a shared object depends on the binding behind each provider.
    return newInstance(syncRepositoryProvider.get(), unitRepositoryProvider.get(), getPotentialFilesFeaturesUseCaseProvider.get());
  }

  public static GetSyncResultsUseCase_Factory create(Provider<SyncRepository> syncRepositoryProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<GetPotentialFilesFeaturesUseCase> getPotentialFilesFeaturesUseCaseProvider) {
    return new GetSyncResultsUseCase_Factory(syncRepositoryProvider, unitRepositoryProvider, getPotentialFilesFeaturesUseCaseProvider);
  }

  public static GetSyncResultsUseCase newInstance(SyncRepository syncRepository,
      UnitRepository unitRepository,
      GetPotentialFilesFeaturesUseCase getPotentialFilesFeaturesUseCase) {
    return new GetSyncResultsUseCase(syncRepository, unitRepository, getPotentialFilesFeaturesUseCase);
  }
}
