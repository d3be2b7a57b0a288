/*
 * Builds a new GetReportsDrawerUiStateUseCase on each get(); no dependencies are held or resolved.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.usecase;

import dagger.internal.Provider;

public final class GetReportsDrawerUiStateUseCase_Factory implements Provider<GetReportsDrawerUiStateUseCase> {
  @Override
  public final GetReportsDrawerUiStateUseCase get() {
    return new GetReportsDrawerUiStateUseCase();
  }

  /**
   * Shared factory instance, created when the holder class is first initialized.
   */
  public static final class InstanceHolder {
    private static final GetReportsDrawerUiStateUseCase_Factory INSTANCE = new GetReportsDrawerUiStateUseCase_Factory();
  }
}
