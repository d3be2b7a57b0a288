/*
 * Builds HouseholdOfficiatorViewModel instances for Dagger from four providers: the member-info
 * repository, the directory repository, the household profile-image request-builder use case and
 * the saved state handle. get() takes one value from each provider in that order and passes them
 * to newInstance, which calls the view model's constructor. create wraps a set of providers in a
 * new factory. newInstance lets a caller build the view model from values it already holds.
 */
package org.valnoria.ldstools.ux.record.ordinances.officiator.household;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.member.GetHouseholdProfileImageRequestBuilderUseCase;
import org.valnoria.ldstools.model.repository.directory.DirectoryRepository;
import org.valnoria.ldstools.model.repository.record.RecordMemberInfoRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HouseholdOfficiatorViewModel_Factory implements Factory<HouseholdOfficiatorViewModel> {
  // None of the four providers is cached here; each get() call asks every provider again, so
  // sharing of dependencies between view models comes only from each provider's scoping.
  private final Provider<RecordMemberInfoRepository> recordMemberInfoRepositoryProvider;

  private final Provider<DirectoryRepository> directoryRepositoryProvider;

  // Holds the provider for the use case that builds profile-image requests, which is read once per
  // view model.
  private final Provider<GetHouseholdProfileImageRequestBuilderUseCase> getHouseholdProfileImageRequestBuilderUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public HouseholdOfficiatorViewModel_Factory(
      Provider<RecordMemberInfoRepository> recordMemberInfoRepositoryProvider,
      Provider<DirectoryRepository> directoryRepositoryProvider,
      Provider<GetHouseholdProfileImageRequestBuilderUseCase> getHouseholdProfileImageRequestBuilderUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.recordMemberInfoRepositoryProvider = recordMemberInfoRepositoryProvider;
    this.directoryRepositoryProvider = directoryRepositoryProvider;
    this.getHouseholdProfileImageRequestBuilderUseCaseProvider = getHouseholdProfileImageRequestBuilderUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public HouseholdOfficiatorViewModel get() {
    // Arguments are evaluated left to right, so the member-info repository is resolved first and
    // the saved state handle last; if any provider throws, construction stops and no view model is
    // returned.
    return newInstance(recordMemberInfoRepositoryProvider.get(), directoryRepositoryProvider.get(), getHouseholdProfileImageRequestBuilderUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static HouseholdOfficiatorViewModel_Factory create(
      Provider<RecordMemberInfoRepository> recordMemberInfoRepositoryProvider,
      Provider<DirectoryRepository> directoryRepositoryProvider,
      Provider<GetHouseholdProfileImageRequestBuilderUseCase> getHouseholdProfileImageRequestBuilderUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Each call makes a new factory object; the providers are stored as given, with no copy or
    // check.
    return new HouseholdOfficiatorViewModel_Factory(recordMemberInfoRepositoryProvider, directoryRepositoryProvider, getHouseholdProfileImageRequestBuilderUseCaseProvider, savedStateHandleProvider);
  }

  public static HouseholdOfficiatorViewModel newInstance(
      RecordMemberInfoRepository recordMemberInfoRepository, DirectoryRepository directoryRepository,
      GetHouseholdProfileImageRequestBuilderUseCase getHouseholdProfileImageRequestBuilderUseCase,
      SavedStateHandle savedStateHandle) {
    // The parameters are passed straight through in declared order, and every call yields a new
    // view model.
    return new HouseholdOfficiatorViewModel(recordMemberInfoRepository, directoryRepository, getHouseholdProfileImageRequestBuilderUseCase, savedStateHandle);
  }
}
