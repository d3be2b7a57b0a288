/*
 * Supplies ProxySearchViewModel_AssistedFactory objects to the dependency graph. The four
 * providers given at construction are forwarded unresolved through newInstance. None of the
 * application, repository, sync preferences or network utility is fetched until the assisted
 * factory's create runs.
 */
package org.valnoria.ldstools.ux.proxy.search;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.SyncPrefs;
import org.valnoria.ldstools.model.repository.AdditionalUnitRepository;
import org.valnoria.mobile.network.NetworkUtil;

public final class ProxySearchViewModel_AssistedFactory_Factory implements Factory<ProxySearchViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<AdditionalUnitRepository> additionalUnitRepositoryProvider;

  private final Provider<SyncPrefs> syncPrefsProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  public ProxySearchViewModel_AssistedFactory_Factory(
      Provider<Application> applicationProvider,
      Provider<AdditionalUnitRepository> additionalUnitRepositoryProvider,
      Provider<SyncPrefs> syncPrefsProvider, Provider<NetworkUtil> networkUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.additionalUnitRepositoryProvider = additionalUnitRepositoryProvider;
    this.syncPrefsProvider = syncPrefsProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  @Override
  public ProxySearchViewModel_AssistedFactory get() {
    // Each get call makes a new assisted factory, and every factory made here shares the same four
    // provider objects.
    return newInstance(applicationProvider, additionalUnitRepositoryProvider, syncPrefsProvider, networkUtilProvider);
  }

  public static ProxySearchViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<AdditionalUnitRepository> additionalUnitRepositoryProvider,
      Provider<SyncPrefs> syncPrefsProvider, Provider<NetworkUtil> networkUtilProvider) {
    // Static shortcut to the constructor, taking the same four providers in the same order.
    return new ProxySearchViewModel_AssistedFactory_Factory(applicationProvider, additionalUnitRepositoryProvider, syncPrefsProvider, networkUtilProvider);
  }

  public static ProxySearchViewModel_AssistedFactory newInstance(Provider<Application> application,
      Provider<AdditionalUnitRepository> additionalUnitRepository, Provider<SyncPrefs> syncPrefs,
      Provider<NetworkUtil> networkUtil) {
    // Usable without a Factory instance when the caller already holds the providers; the argument
    // order must match the assisted factory's constructor.
    return new ProxySearchViewModel_AssistedFactory(application, additionalUnitRepository, syncPrefs, networkUtil);
  }
}
