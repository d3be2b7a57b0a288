/*
 * Builds SyncAdditionalUnitPresenter instances for Dagger by passing prefs, the LDS unit manager,
 * the additional unit manager and the coroutine context provider to the presenter's constructor.
 * Providers are stored at construction and read only in get(), once each per presenter built.
 */
package org.valnoria.ldstools.ux.additionalunit.sync;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.additionalunit.AdditionalUnitManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

public final class SyncAdditionalUnitPresenter_Factory implements Factory<SyncAdditionalUnitPresenter> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<LdsUnitManager> ldsUnitManagerProvider;

  private final Provider<AdditionalUnitManager> additionalUnitManagerProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  public SyncAdditionalUnitPresenter_Factory(Provider<Prefs> prefsProvider,
      Provider<LdsUnitManager> ldsUnitManagerProvider,
      Provider<AdditionalUnitManager> additionalUnitManagerProvider,
      Provider<CoroutineContextProvider> ccProvider) {
    this.prefsProvider = prefsProvider;
    this.ldsUnitManagerProvider = ldsUnitManagerProvider;
    this.additionalUnitManagerProvider = additionalUnitManagerProvider;
    this.ccProvider = ccProvider;
  }

  @Override
  public SyncAdditionalUnitPresenter get() {
    // The two manager arguments have distinct types, so the compiler checks their positional
    // order. A change to the presenter's constructor must be matched in this call, the stored
    // fields and create.
    return new SyncAdditionalUnitPresenter(prefsProvider.get(), ldsUnitManagerProvider.get(), additionalUnitManagerProvider.get(), ccProvider.get());
  }

  public static Factory<SyncAdditionalUnitPresenter> create(Provider<Prefs> prefsProvider,
      Provider<LdsUnitManager> ldsUnitManagerProvider,
      Provider<AdditionalUnitManager> additionalUnitManagerProvider,
      Provider<CoroutineContextProvider> ccProvider) {
    return new SyncAdditionalUnitPresenter_Factory(prefsProvider, ldsUnitManagerProvider, additionalUnitManagerProvider, ccProvider);
  }
}
