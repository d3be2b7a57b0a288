/*
 * Builds StarredAdditionalUnitPresenter instances for Dagger by passing prefs, the additional unit
 * manager and the coroutine context provider, each fetched from its provider, to the presenter's
 * constructor. Because Factory extends Provider, this class can be passed anywhere a Provider of
 * the presenter is expected.
 */
package org.valnoria.ldstools.ux.additionalunit.starred;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.additionalunit.AdditionalUnitManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

public final class StarredAdditionalUnitPresenter_Factory implements Factory<StarredAdditionalUnitPresenter> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<AdditionalUnitManager> additionalUnitManagerProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  public StarredAdditionalUnitPresenter_Factory(Provider<Prefs> prefsProvider,
      Provider<AdditionalUnitManager> additionalUnitManagerProvider,
      Provider<CoroutineContextProvider> ccProvider) {
    this.prefsProvider = prefsProvider;
    this.additionalUnitManagerProvider = additionalUnitManagerProvider;
    this.ccProvider = ccProvider;
  }

  @Override
  public StarredAdditionalUnitPresenter get() {
    // Each call builds a new presenter and asks all three providers again. The arguments follow
    // the constructor's parameter order, so a change to that constructor must be mirrored here.
    return new StarredAdditionalUnitPresenter(prefsProvider.get(), additionalUnitManagerProvider.get(), ccProvider.get());
  }

  public static Factory<StarredAdditionalUnitPresenter> create(Provider<Prefs> prefsProvider,
      Provider<AdditionalUnitManager> additionalUnitManagerProvider,
      Provider<CoroutineContextProvider> ccProvider) {
    return new StarredAdditionalUnitPresenter_Factory(prefsProvider, additionalUnitManagerProvider, ccProvider);
  }
}
