/*
 * Supplies GetReturningMemberDateUiStateUseCase instances by pulling a covenant path repository
 * and a DateUtil from the providers passed to its constructor.
 */
package org.valnoria.ldstools.ux.settings.covenantpath.returningmember;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.DateUtil;
import org.valnoria.ldstools.repo.covenantpath.CovenantPathRepository;

public final class GetReturningMemberDateUiStateUseCase_Factory implements Provider<GetReturningMemberDateUiStateUseCase> {
  private final javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider;

  private final javax.inject.Provider<DateUtil> dateUtilProvider;

  public GetReturningMemberDateUiStateUseCase_Factory(
      javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      javax.inject.Provider<DateUtil> dateUtilProvider) {
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public final GetReturningMemberDateUiStateUseCase get() {
    // A new use case is built on every call, with the repository first and the date utility
    // second, matching the constructor's parameter order.
    return new GetReturningMemberDateUiStateUseCase(covenantPathRepositoryProvider.get(), dateUtilProvider.get());
  }
}
