/*
 * Builds MissionEmailViewModel instances for Dagger. The factory holds one Provider for each
 * constructor dependency. Each get() call asks every provider for a value and passes the five
 * values to newInstance, which calls the constructor. create wraps a given set of providers in a
 * new factory, and newInstance builds a view model directly from values the caller already has. No
 * state is kept beyond the five providers, so whether instances share a repository depends only on
 * how those providers are scoped.
 */
package org.valnoria.ldstools.ux.email;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.email.EmailRepository;
import org.valnoria.ldstools.repo.missionary.ReturnedMissionaryRepository;

public final class MissionEmailViewModel_Factory implements Factory<MissionEmailViewModel> {
  /**
   * Providers are stored rather than values, so each dependency is resolved only when get() runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ReturnedMissionaryRepository> returnedMissionaryRepositoryProvider;

  private final Provider<EmailRepository> emailRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MissionEmailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ReturnedMissionaryRepository> returnedMissionaryRepositoryProvider,
      Provider<EmailRepository> emailRepositoryProvider, Provider<Analytics> analyticsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.returnedMissionaryRepositoryProvider = returnedMissionaryRepositoryProvider;
    this.emailRepositoryProvider = emailRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MissionEmailViewModel get() {
    // The arguments are positional and must follow the constructor's parameter order, so each
    // provider is queried once per call in that order.
    return newInstance(applicationProvider.get(), returnedMissionaryRepositoryProvider.get(), emailRepositoryProvider.get(), analyticsProvider.get(), savedStateHandleProvider.get());
  }

  public static MissionEmailViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ReturnedMissionaryRepository> returnedMissionaryRepositoryProvider,
      Provider<EmailRepository> emailRepositoryProvider, Provider<Analytics> analyticsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MissionEmailViewModel_Factory(applicationProvider, returnedMissionaryRepositoryProvider, emailRepositoryProvider, analyticsProvider, savedStateHandleProvider);
  }

  /**
   * Both get() and external callers end here, so any change to the MissionEmailViewModel
   * constructor must be mirrored in this signature.
   */
  public static MissionEmailViewModel newInstance(Application application,
      ReturnedMissionaryRepository returnedMissionaryRepository,
      EmailRepository emailRepository, Analytics analytics, SavedStateHandle savedStateHandle) {
    return new MissionEmailViewModel(application, returnedMissionaryRepository, emailRepository, analytics, savedStateHandle);
  }
}
