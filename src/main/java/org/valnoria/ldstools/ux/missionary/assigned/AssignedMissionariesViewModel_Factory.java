/*
 * Supplies AssignedMissionariesViewModel instances to Dagger by holding three providers and
 * resolving them on each get() call. The values go to the view model constructor in this order:
 * unit manager, missionary manager, coroutine context provider. This order differs from the
 * moved-out view model factory, where the unit manager comes second.
 */
package org.valnoria.ldstools.ux.missionary.assigned;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.missionary.MissionaryManager;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

public final class AssignedMissionariesViewModel_Factory implements Factory<AssignedMissionariesViewModel> {
  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<MissionaryManager> missionaryManagerProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public AssignedMissionariesViewModel_Factory(Provider<LdsUnitManager> unitManagerProvider,
      Provider<MissionaryManager> missionaryManagerProvider,
      Provider<CoroutineContextProvider> ccProvider) {
    this.unitManagerProvider = unitManagerProvider;
    this.missionaryManagerProvider = missionaryManagerProvider;
    this.ccProvider = ccProvider;
  }

  @Override
  public AssignedMissionariesViewModel get() {
    return new AssignedMissionariesViewModel(unitManagerProvider.get(), missionaryManagerProvider.get(), ccProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, with the same parameter order.
   */
  public static Factory<AssignedMissionariesViewModel> create(
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<MissionaryManager> missionaryManagerProvider,
      Provider<CoroutineContextProvider> ccProvider) {
    return new AssignedMissionariesViewModel_Factory(unitManagerProvider, missionaryManagerProvider, ccProvider);
  }
}
