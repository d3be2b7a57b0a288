/*
 * Builds IndividualContactViewModel from four providers: the Android Application, the contact use
 * case, the household repository and a SavedStateHandle. The constructor and create only keep the
 * providers. Each call to get() resolves all four and passes them through newInstance to the view
 * model constructor. The household repository also reaches IndividualContactUseCase through that
 * use case's own factory, each via a separate provider.
 */
package org.valnoria.ldstools.ux.directory.profile.contact;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.household.HouseholdRepository;

public final class IndividualContactViewModel_Factory implements Factory<IndividualContactViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<IndividualContactUseCase> individualContactUseCaseProvider;

  private final Provider<HouseholdRepository> householdRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public IndividualContactViewModel_Factory(Provider<Application> applicationProvider,
      Provider<IndividualContactUseCase> individualContactUseCaseProvider,
      Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.individualContactUseCaseProvider = individualContactUseCaseProvider;
    this.householdRepositoryProvider = householdRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Providers are read in the order application, use case, household repository, saved state
   * handle, and every call produces a new view model.
   */
  @Override
  public IndividualContactViewModel get() {
    return newInstance(applicationProvider.get(), individualContactUseCaseProvider.get(), householdRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static IndividualContactViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<IndividualContactUseCase> individualContactUseCaseProvider,
      Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new IndividualContactViewModel_Factory(applicationProvider, individualContactUseCaseProvider, householdRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * The parameter order here must mirror the view model constructor, because arguments are matched
   * by position.
   */
  public static IndividualContactViewModel newInstance(Application application,
      IndividualContactUseCase individualContactUseCase,
      HouseholdRepository householdRepository, SavedStateHandle savedStateHandle) {
    return new IndividualContactViewModel(application, individualContactUseCase, householdRepository, savedStateHandle);
  }
}
