/*
 * Each get() produces a new GetMissionaryDrawerUiStateUseCase; there are no providers to resolve.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.usecase;

import dagger.internal.Provider;

public final class GetMissionaryDrawerUiStateUseCase_Factory implements Provider<GetMissionaryDrawerUiStateUseCase> {
  @Override
  public final GetMissionaryDrawerUiStateUseCase get() {
    return new GetMissionaryDrawerUiStateUseCase();
  }

  /**
   * Holds one shared factory, initialized together with this holder class rather than with the
   * outer class.
   */
  public static final class InstanceHolder {
    private static final GetMissionaryDrawerUiStateUseCase_Factory INSTANCE = new GetMissionaryDrawerUiStateUseCase_Factory();
  }
}
