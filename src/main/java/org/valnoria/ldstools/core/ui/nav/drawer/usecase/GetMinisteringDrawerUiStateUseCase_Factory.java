/*
 * Returns a fresh GetMinisteringDrawerUiStateUseCase on each get(); the use case needs no injected
 * dependencies.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.usecase;

import dagger.internal.Provider;

public final class GetMinisteringDrawerUiStateUseCase_Factory implements Provider<GetMinisteringDrawerUiStateUseCase> {
  @Override
  public final GetMinisteringDrawerUiStateUseCase get() {
    return new GetMinisteringDrawerUiStateUseCase();
  }

  /**
   * Single shared factory, built when this nested holder class is initialized.
   */
  public static final class InstanceHolder {
    private static final GetMinisteringDrawerUiStateUseCase_Factory INSTANCE = new GetMinisteringDrawerUiStateUseCase_Factory();
  }
}
