/*
 * Builds CandidateListViewModel instances for Dagger. The constructor stores three providers;
 * get() takes one value from each provider, in a fixed order, and passes them to newInstance,
 * which calls the view model's constructor. create is the static way to wrap a set of providers.
 * newInstance lets a caller build the view model from values it already holds, with no providers
 * involved.
 */
package org.valnoria.ldstools.ux.record.ordinances.candidate;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.record.RecordMemberInfoRepository;
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoUnitSelectionUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CandidateListViewModel_Factory implements Factory<CandidateListViewModel> {
  // The factory keeps no cached result and reads each provider on every get() call, so whether two
  // view models share a repository depends only on how that provider is scoped.
  private final Provider<RecordMemberInfoRepository> recordMemberInfoRepositoryProvider;

  private final Provider<RecordMemberInfoUnitSelectionUseCase> recordMemberInfoUnitSelectionUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CandidateListViewModel_Factory(
      Provider<RecordMemberInfoRepository> recordMemberInfoRepositoryProvider,
      Provider<RecordMemberInfoUnitSelectionUseCase> recordMemberInfoUnitSelectionUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.recordMemberInfoRepositoryProvider = recordMemberInfoRepositoryProvider;
    this.recordMemberInfoUnitSelectionUseCaseProvider = recordMemberInfoUnitSelectionUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CandidateListViewModel get() {
    // Java evaluates the arguments left to right, so the repository is resolved first, then the
    // use case, then the saved state handle; if any provider throws, no view model is built.
    return newInstance(recordMemberInfoRepositoryProvider.get(), recordMemberInfoUnitSelectionUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static CandidateListViewModel_Factory create(
      Provider<RecordMemberInfoRepository> recordMemberInfoRepositoryProvider,
      Provider<RecordMemberInfoUnitSelectionUseCase> recordMemberInfoUnitSelectionUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CandidateListViewModel_Factory(recordMemberInfoRepositoryProvider, recordMemberInfoUnitSelectionUseCaseProvider, savedStateHandleProvider);
  }

  public static CandidateListViewModel newInstance(
      RecordMemberInfoRepository recordMemberInfoRepository,
      RecordMemberInfoUnitSelectionUseCase recordMemberInfoUnitSelectionUseCase,
      SavedStateHandle savedStateHandle) {
    // Each call builds a new view model; nothing here reuses an earlier instance.
    return new CandidateListViewModel(recordMemberInfoRepository, recordMemberInfoUnitSelectionUseCase, savedStateHandle);
  }
}
