/*
 * Builds GetReceiveDateBottomSheetUiStateUseCase for Dagger from providers of string resources,
 * the date helper and the clock. get() resolves all three and forwards them to newInstance(). The
 * factory keeps no instance, so every call yields a new use case.
 */
package org.valnoria.ldstools.feature.actionmessage.list.usecase.bottomsheet;

import dagger.internal.Provider;

import kotlinx.datetime.Clock;

import org.valnoria.ldstools.core.common.DateUtil;
import org.valnoria.ldstools.core.strings.StringResources;

public final class GetReceiveDateBottomSheetUiStateUseCase_Factory implements Provider<GetReceiveDateBottomSheetUiStateUseCase> {
  private final javax.inject.Provider<StringResources> stringResourcesProvider;

  private final javax.inject.Provider<DateUtil> dateUtilProvider;

  private final javax.inject.Provider<Clock> clockProvider;

  public GetReceiveDateBottomSheetUiStateUseCase_Factory(
      javax.inject.Provider<StringResources> stringResourcesProvider, javax.inject.Provider<DateUtil> dateUtilProvider,
      javax.inject.Provider<Clock> clockProvider) {
    this.stringResourcesProvider = stringResourcesProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public GetReceiveDateBottomSheetUiStateUseCase get() {
    return newInstance(stringResourcesProvider.get(), dateUtilProvider.get(), clockProvider.get());
  }

  /**
   * Static entry for callers that already hold the three dependencies. The arguments are passed to
   * the constructor unchanged, so their order must match its parameters.
   */
  public static GetReceiveDateBottomSheetUiStateUseCase newInstance(
      StringResources stringResources, DateUtil dateUtil, Clock clock) {
    return new GetReceiveDateBottomSheetUiStateUseCase(stringResources, dateUtil, clock);
  }
}
