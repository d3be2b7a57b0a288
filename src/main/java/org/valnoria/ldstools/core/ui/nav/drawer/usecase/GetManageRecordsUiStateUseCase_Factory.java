/*
 * Creates a new GetManageRecordsUiStateUseCase on every get() call; it takes no dependencies.
 */
package org.valnoria.ldstools.core.ui.nav.drawer.usecase;

import dagger.internal.Provider;

public final class GetManageRecordsUiStateUseCase_Factory implements Provider<GetManageRecordsUiStateUseCase> {
  @Override
  public final GetManageRecordsUiStateUseCase get() {
    return new GetManageRecordsUiStateUseCase();
  }

  /**
   * Shared factory instance, created when this holder class is first initialized.
   */
  public static final class InstanceHolder {
    private static final GetManageRecordsUiStateUseCase_Factory INSTANCE = new GetManageRecordsUiStateUseCase_Factory();
  }
}
