/*
 * Builds GetDueDateFilterChipStateUseCase for Dagger from one DateUtil provider. get() resolves
 * the provider and passes the result to newInstance(), so each call makes a new use case.
 */
package org.valnoria.ldstools.feature.actionmessage.list.usecase.filter;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.DateUtil;

public final class GetDueDateFilterChipStateUseCase_Factory implements Provider<GetDueDateFilterChipStateUseCase> {
  private final javax.inject.Provider<DateUtil> dateUtilProvider;

  public GetDueDateFilterChipStateUseCase_Factory(javax.inject.Provider<DateUtil> dateUtilProvider) {
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public GetDueDateFilterChipStateUseCase get() {
    return newInstance(dateUtilProvider.get());
  }

  /**
   * Usable directly with an already-resolved DateUtil, bypassing the provider.
   */
  public static GetDueDateFilterChipStateUseCase newInstance(DateUtil dateUtil) {
    return new GetDueDateFilterChipStateUseCase(dateUtil);
  }
}
