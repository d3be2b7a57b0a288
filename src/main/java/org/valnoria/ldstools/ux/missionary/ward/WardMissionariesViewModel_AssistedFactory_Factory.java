/*
 * Dagger factory that produces WardMissionariesViewModel_AssistedFactory objects from two
 * Providers. get delegates to the static newInstance, and the static create builds this factory
 * itself. The Providers are handed on unchanged and never resolved here, so the repository and
 * preferences are created only later, when the assisted factory builds a view model.
 */
package org.valnoria.ldstools.ux.missionary.ward;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository;

public final class WardMissionariesViewModel_AssistedFactory_Factory implements Factory<WardMissionariesViewModel_AssistedFactory> {
  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public WardMissionariesViewModel_AssistedFactory_Factory(
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public WardMissionariesViewModel_AssistedFactory get() {
    // Builds a new assisted factory on every call and caches nothing.
    return newInstance(organizationRepositoryProvider, userPrefsProvider);
  }

  /**
   * Static entry point that wraps the two Providers in a reusable factory without resolving
   * either.
   */
  public static WardMissionariesViewModel_AssistedFactory_Factory create(
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new WardMissionariesViewModel_AssistedFactory_Factory(organizationRepositoryProvider, userPrefsProvider);
  }

  /**
   * Static so the assisted factory can be built without a Factory instance. Providers go to its
   * constructor in the same order: repository first, then preferences.
   */
  public static WardMissionariesViewModel_AssistedFactory newInstance(
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new WardMissionariesViewModel_AssistedFactory(organizationRepositoryProvider, userPrefsProvider);
  }
}
