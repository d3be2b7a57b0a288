/*
 * Builds GetSenderBottomSheetUiStateUseCase for Dagger; with no dependencies to resolve, get()
 * delegates to newInstance() and returns a new use case each time.
 */
package org.valnoria.ldstools.feature.actionmessage.list.usecase.bottomsheet;

import dagger.internal.Provider;

public final class GetSenderBottomSheetUiStateUseCase_Factory implements Provider<GetSenderBottomSheetUiStateUseCase> {
  @Override
  public GetSenderBottomSheetUiStateUseCase get() {
    return newInstance();
  }

  public static GetSenderBottomSheetUiStateUseCase newInstance() {
    return new GetSenderBottomSheetUiStateUseCase();
  }

  /**
   * Lazily holds one shared factory, created when this class is first initialized.
   */
  public static final class InstanceHolder {
    private static final GetSenderBottomSheetUiStateUseCase_Factory INSTANCE = new GetSenderBottomSheetUiStateUseCase_Factory();
  }
}
