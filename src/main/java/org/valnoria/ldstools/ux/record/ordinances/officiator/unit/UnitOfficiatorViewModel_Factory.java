/*
 * Builds UnitOfficiatorViewModel instances for Dagger. Three providers are stored at construction;
 * get() draws one value from each and hands them to newInstance, which invokes the view model's
 * constructor. create is a static way to build the factory from providers, and newInstance builds
 * the view model directly from values the caller already has.
 */
package org.valnoria.ldstools.ux.record.ordinances.officiator.unit;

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
public final class UnitOfficiatorViewModel_Factory implements Factory<UnitOfficiatorViewModel> {
  // Providers are read again on every get() call, and nothing is cached here, so any reuse of the
  // repository comes from its provider's scope.
  private final Provider<RecordMemberInfoRepository> recordMemberInfoRepositoryProvider;

  private final Provider<RecordMemberInfoUnitSelectionUseCase> recordMemberInfoUnitSelectionUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public UnitOfficiatorViewModel_Factory(
      Provider<RecordMemberInfoRepository> recordMemberInfoRepositoryProvider,
      Provider<RecordMemberInfoUnitSelectionUseCase> recordMemberInfoUnitSelectionUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.recordMemberInfoRepositoryProvider = recordMemberInfoRepositoryProvider;
    this.recordMemberInfoUnitSelectionUseCaseProvider = recordMemberInfoUnitSelectionUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public UnitOfficiatorViewModel get() {
    // The repository is resolved before the use case, and the saved state handle last; a failure
    // in any provider means no view model is created.
    return newInstance(recordMemberInfoRepositoryProvider.get(), recordMemberInfoUnitSelectionUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static UnitOfficiatorViewModel_Factory create(
      Provider<RecordMemberInfoRepository> recordMemberInfoRepositoryProvider,
      Provider<RecordMemberInfoUnitSelectionUseCase> recordMemberInfoUnitSelectionUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new UnitOfficiatorViewModel_Factory(recordMemberInfoRepositoryProvider, recordMemberInfoUnitSelectionUseCaseProvider, savedStateHandleProvider);
  }

  public static UnitOfficiatorViewModel newInstance(
      RecordMemberInfoRepository recordMemberInfoRepository,
      RecordMemberInfoUnitSelectionUseCase recordMemberInfoUnitSelectionUseCase,
      SavedStateHandle savedStateHandle) {
    // Produces a fresh view model on every call, with arguments in the constructor's declared
    // order.
    return new UnitOfficiatorViewModel(recordMemberInfoRepository, recordMemberInfoUnitSelectionUseCase, savedStateHandle);
  }
}
