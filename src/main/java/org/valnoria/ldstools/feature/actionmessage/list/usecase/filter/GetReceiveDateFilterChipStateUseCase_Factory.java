/*
 * Builds GetReceiveDateFilterChipStateUseCase for Dagger. get() asks the stored DateUtil provider
 * for a value on every call and forwards it through newInstance() to the constructor, returning a
 * new use case each time.
 */
package org.valnoria.ldstools.feature.actionmessage.list.usecase.filter;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.DateUtil;

public final class GetReceiveDateFilterChipStateUseCase_Factory implements Provider<GetReceiveDateFilterChipStateUseCase> {
  private final javax.inject.Provider<DateUtil> dateUtilProvider;

  public GetReceiveDateFilterChipStateUseCase_Factory(javax.inject.Provider<DateUtil> dateUtilProvider) {
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public GetReceiveDateFilterChipStateUseCase get() {
    // Any sharing of DateUtil comes from the provider, not from this factory.
    return newInstance(dateUtilProvider.get());
  }

  public static GetReceiveDateFilterChipStateUseCase newInstance(DateUtil dateUtil) {
    return new GetReceiveDateFilterChipStateUseCase(dateUtil);
  }
}
