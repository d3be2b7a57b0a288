/*
 * Builds WardMissionariesViewModel instances for Hilt's ViewModel lookup. It holds Providers
 * rather than resolved objects, so the organization repository and user preferences are only
 * obtained when a view model is actually requested.
 */
package org.valnoria.ldstools.ux.missionary.ward;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository;

public final class WardMissionariesViewModel_AssistedFactory implements ViewModelAssistedFactory<WardMissionariesViewModel> {
  private final Provider<OrganizationRepository> organizationRepository;

  private final Provider<UserPrefs> userPrefs;

  @Inject
  WardMissionariesViewModel_AssistedFactory(
      Provider<OrganizationRepository> organizationRepository,
      Provider<UserPrefs> userPrefs) {
    this.organizationRepository = organizationRepository;
    this.userPrefs = userPrefs;
  }

  @Override
  public WardMissionariesViewModel create(SavedStateHandle arg0) {
    // The SavedStateHandle is not passed on. Both dependencies are asked of their Providers on
    // every call, so the scoping of those bindings decides whether view models share instances.
    return new WardMissionariesViewModel(organizationRepository.get(), userPrefs.get());
  }
}
