/*
 * Builds GetCategoryFilterChipStateUseCase for Dagger without dependencies; every get() goes
 * through newInstance() and yields a new object.
 */
package org.valnoria.ldstools.feature.actionmessage.list.usecase.filter;

import dagger.internal.Provider;

public final class GetCategoryFilterChipStateUseCase_Factory implements Provider<GetCategoryFilterChipStateUseCase> {
  @Override
  public GetCategoryFilterChipStateUseCase get() {
    return newInstance();
  }

  public static GetCategoryFilterChipStateUseCase newInstance() {
    return new GetCategoryFilterChipStateUseCase();
  }

  /**
   * Single shared factory, created on first use of this holder through Java class initialization.
   */
  public static final class InstanceHolder {
    private static final GetCategoryFilterChipStateUseCase_Factory INSTANCE = new GetCategoryFilterChipStateUseCase_Factory();
  }
}
