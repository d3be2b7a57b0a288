/*
 * Builds GetCategoryBottomSheetUiStateUseCase for Dagger with no dependencies; get() delegates to
 * newInstance(), so each call returns a new object.
 */
package org.valnoria.ldstools.feature.actionmessage.list.usecase.bottomsheet;

import dagger.internal.Provider;

public final class GetCategoryBottomSheetUiStateUseCase_Factory implements Provider<GetCategoryBottomSheetUiStateUseCase> {
  @Override
  public GetCategoryBottomSheetUiStateUseCase get() {
    return newInstance();
  }

  public static GetCategoryBottomSheetUiStateUseCase newInstance() {
    return new GetCategoryBottomSheetUiStateUseCase();
  }

  /**
   * Keeps one shared factory, created by Java class initialization the first time this holder is
   * used.
   */
  public static final class InstanceHolder {
    private static final GetCategoryBottomSheetUiStateUseCase_Factory INSTANCE = new GetCategoryBottomSheetUiStateUseCase_Factory();
  }
}
