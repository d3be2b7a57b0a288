/*
 * Builds ServingMissionariesPresenter objects on request. The constructor only stores four
 * Provider handles. Each get() call asks every provider for one value and passes the four values
 * to the presenter's constructor. This class keeps no instance, so a new presenter comes back on
 * every call. Whether presenters share their dependencies depends only on what the providers
 * return.
 */
package org.valnoria.ldstools.ux.missionary.serving;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.missionary.MissionaryManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

public final class ServingMissionariesPresenter_Factory
    implements Factory<ServingMissionariesPresenter> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<MissionaryManager> missionaryManagerProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  public ServingMissionariesPresenter_Factory(Provider<Prefs> prefsProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<MissionaryManager> missionaryManagerProvider,
      Provider<CoroutineContextProvider> ccProvider) {
    this.prefsProvider = prefsProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.missionaryManagerProvider = missionaryManagerProvider;
    this.ccProvider = ccProvider;
  }

  @Override
  public ServingMissionariesPresenter get() {
    // Arguments go in the order prefs, unit manager, missionary manager, coroutine context
    // provider, which must match the presenter's constructor.
    return new ServingMissionariesPresenter(prefsProvider.get(), unitManagerProvider.get(), missionaryManagerProvider.get(), ccProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor but is typed as the Factory
   * interface, so callers need not name this class.
   */
  public static Factory<ServingMissionariesPresenter> create(
      Provider<Prefs> prefsProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<MissionaryManager> missionaryManagerProvider,
      Provider<CoroutineContextProvider> ccProvider) {
    return new ServingMissionariesPresenter_Factory(prefsProvider, unitManagerProvider, missionaryManagerProvider, ccProvider);
  }

}
