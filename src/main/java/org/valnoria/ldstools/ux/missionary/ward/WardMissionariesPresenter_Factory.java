/*
 * Builds WardMissionariesPresenter objects. The four Provider handles stored by the constructor
 * are each asked for a value on every get() call, and those values become the presenter's
 * constructor arguments. No instance is kept, so each get() returns a new presenter.
 */
package org.valnoria.ldstools.ux.missionary.ward;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.wardmissionaryview.WardMissionaryViewManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

public final class WardMissionariesPresenter_Factory
    implements Factory<WardMissionariesPresenter> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<WardMissionaryViewManager> wardMissionaryViewManagerProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  public WardMissionariesPresenter_Factory(Provider<Prefs> prefsProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<WardMissionaryViewManager> wardMissionaryViewManagerProvider,
      Provider<CoroutineContextProvider> ccProvider) {
    this.prefsProvider = prefsProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.wardMissionaryViewManagerProvider = wardMissionaryViewManagerProvider;
    this.ccProvider = ccProvider;
  }

  @Override
  public WardMissionariesPresenter get() {
    // The order is prefs, unit manager, ward missionary view manager, coroutine context provider,
    // and it must match the presenter's constructor.
    return new WardMissionariesPresenter(prefsProvider.get(), unitManagerProvider.get(), wardMissionaryViewManagerProvider.get(), ccProvider.get());
  }

  public static Factory<WardMissionariesPresenter> create(
      Provider<Prefs> prefsProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<WardMissionaryViewManager> wardMissionaryViewManagerProvider,
      Provider<CoroutineContextProvider> ccProvider) {
    // Static factory with the same parameters as the constructor, returned as the Factory
    // interface so callers depend only on that type.
    return new WardMissionariesPresenter_Factory(prefsProvider, unitManagerProvider, wardMissionaryViewManagerProvider, ccProvider);
  }

}
