/*
 * Builds GetSenderFilterChipStateUseCase for Dagger with no dependencies; get() delegates to
 * newInstance(), so each call returns a new use case.
 */
package org.valnoria.ldstools.feature.actionmessage.list.usecase.filter;

import dagger.internal.Provider;

public final class GetSenderFilterChipStateUseCase_Factory implements Provider<GetSenderFilterChipStateUseCase> {
  @Override
  public GetSenderFilterChipStateUseCase get() {
    return newInstance();
  }

  public static GetSenderFilterChipStateUseCase newInstance() {
    return new GetSenderFilterChipStateUseCase();
  }

  /**
   * One shared factory, initialized on first access to this holder.
   */
  public static final class InstanceHolder {
    private static final GetSenderFilterChipStateUseCase_Factory INSTANCE = new GetSenderFilterChipStateUseCase_Factory();
  }
}
