/*
 * Fills CallingManager's unitManager field with an LdsUnitManager. The value comes either from a
 * stored provider via injectMembers or directly through the static injectUnitManager, which the
 * factory uses.
 */
package org.valnoria.ldstools.domain.calling;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;

public final class CallingManager_MembersInjector implements MembersInjector<CallingManager> {
  private final Provider<LdsUnitManager> unitManagerProvider;

  public CallingManager_MembersInjector(Provider<LdsUnitManager> unitManagerProvider) {
    this.unitManagerProvider = unitManagerProvider;
  }

  public static MembersInjector<CallingManager> create(
      Provider<LdsUnitManager> unitManagerProvider) {
    return new CallingManager_MembersInjector(unitManagerProvider);
  }

  @Override
  public void injectMembers(CallingManager instance) {
    // Fetches from the provider on every call and overwrites any earlier value.
    injectUnitManager(instance, unitManagerProvider.get());
  }

  public static void injectUnitManager(CallingManager instance, LdsUnitManager unitManager) {
    // A direct field write, so unitManager cannot be private for this same-package access to
    // compile.
    instance.unitManager = unitManager;
  }
}
