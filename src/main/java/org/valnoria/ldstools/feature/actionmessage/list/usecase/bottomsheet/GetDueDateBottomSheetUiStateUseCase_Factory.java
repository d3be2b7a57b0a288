/*
 * Builds GetDueDateBottomSheetUiStateUseCase for Dagger from three providers. Each get() pulls
 * string resources, the date helper and the clock and passes them to newInstance(), which calls
 * the constructor. Nothing is cached here, so every call returns a new use case.
 */
package org.valnoria.ldstools.feature.actionmessage.list.usecase.bottomsheet;

import dagger.internal.Provider;

import kotlinx.datetime.Clock;

import org.valnoria.ldstools.core.common.DateUtil;
import org.valnoria.ldstools.core.strings.StringResources;

public final class GetDueDateBottomSheetUiStateUseCase_Factory implements Provider<GetDueDateBottomSheetUiStateUseCase> {
  private final javax.inject.Provider<StringResources> stringResourcesProvider;

  private final javax.inject.Provider<DateUtil> dateUtilProvider;

  private final javax.inject.Provider<Clock> clockProvider;

  public GetDueDateBottomSheetUiStateUseCase_Factory(javax.inject.Provider<StringResources> stringResourcesProvider,
      javax.inject.Provider<DateUtil> dateUtilProvider, javax.inject.Provider<Clock> clockProvider) {
    this.stringResourcesProvider = stringResourcesProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public GetDueDateBottomSheetUiStateUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in
    // constructor-parameter order on each call.
    return newInstance(stringResourcesProvider.get(), dateUtilProvider.get(), clockProvider.get());
  }

  public static GetDueDateBottomSheetUiStateUseCase newInstance(StringResources stringResources,
      DateUtil dateUtil, Clock clock) {
    return new GetDueDateBottomSheetUiStateUseCase(stringResources, dateUtil, clock);
  }
}
