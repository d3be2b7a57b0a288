/*
 * Builds MembershipInfoViewModel instances from two injected providers, one for the individual
 * repository and one for a SavedStateHandle. The constructor or the static create stores the
 * providers. Each get() call then resolves both and passes them to newInstance, the only place
 * that calls the ViewModel constructor.
 */
package org.valnoria.ldstools.ux.membershipinfo;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.individual.IndividualRepository;

public final class MembershipInfoViewModel_Factory implements Factory<MembershipInfoViewModel> {
  /**
   * Only the Provider is held, so nothing is resolved when the factory is built; the repository is
   * requested anew on each get() call.
   */
  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MembershipInfoViewModel_Factory(
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MembershipInfoViewModel get() {
    // Arguments are evaluated left to right, so the repository is fetched before the handle; if
    // the repository provider throws, the handle provider is never asked.
    return newInstance(individualRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static MembershipInfoViewModel_Factory create(
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MembershipInfoViewModel_Factory(individualRepositoryProvider, savedStateHandleProvider);
  }

  public static MembershipInfoViewModel newInstance(IndividualRepository individualRepository,
      SavedStateHandle savedStateHandle) {
    return new MembershipInfoViewModel(individualRepository, savedStateHandle);
  }
}
