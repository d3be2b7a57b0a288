/*
 * Creates a HeadOfHouseholdUuidUtilImpl around a GetAHeadOfHouseholdUuidUseCase, resolved from the
 * stored provider only inside get().
 */
package org.valnoria.ldstools.domain.drawer;

import dagger.internal.Provider;

import org.valnoria.ldstools.model.repository.household.GetAHeadOfHouseholdUuidUseCase;

public final class HeadOfHouseholdUuidUtilImpl_Factory implements Provider<HeadOfHouseholdUuidUtilImpl> {
  private final javax.inject.Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider;

  public HeadOfHouseholdUuidUtilImpl_Factory(
      javax.inject.Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider) {
    this.getAHeadOfHouseholdUuidUseCaseProvider = getAHeadOfHouseholdUuidUseCaseProvider;
  }

  @Override
  public final HeadOfHouseholdUuidUtilImpl get() {
    // Each call wraps whatever the provider returns in a new util; this factory caches nothing.
    return new HeadOfHouseholdUuidUtilImpl(getAHeadOfHouseholdUuidUseCaseProvider.get());
  }
}
