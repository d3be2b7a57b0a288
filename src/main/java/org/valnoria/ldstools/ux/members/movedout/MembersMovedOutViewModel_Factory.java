/*
 * Supplies MembersMovedOutViewModel instances to Dagger by holding three providers and resolving
 * them only when get() is called. Each get() call asks every provider for a value and passes the
 * values to the view model constructor in this order: moved-out manager, unit manager, coroutine
 * context provider. Whether repeated calls share dependency objects depends on how each provider
 * is scoped, not on this class.
 */
package org.valnoria.ldstools.ux.members.movedout;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.membermovedout.MemberMovedOutManager;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

public final class MembersMovedOutViewModel_Factory implements Factory<MembersMovedOutViewModel> {
  private final Provider<MemberMovedOutManager> memberMovedOutManagerProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  /**
   * Only stores the providers, so building the factory never resolves a dependency.
   */
  public MembersMovedOutViewModel_Factory(
      Provider<MemberMovedOutManager> memberMovedOutManagerProvider,
      Provider<LdsUnitManager> unitManagerProvider, Provider<CoroutineContextProvider> ccProvider) {
    this.memberMovedOutManagerProvider = memberMovedOutManagerProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.ccProvider = ccProvider;
  }

  @Override
  public MembersMovedOutViewModel get() {
    return new MembersMovedOutViewModel(memberMovedOutManagerProvider.get(), unitManagerProvider.get(), ccProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same three providers in the same
   * order.
   */
  public static Factory<MembersMovedOutViewModel> create(
      Provider<MemberMovedOutManager> memberMovedOutManagerProvider,
      Provider<LdsUnitManager> unitManagerProvider, Provider<CoroutineContextProvider> ccProvider) {
    return new MembersMovedOutViewModel_Factory(memberMovedOutManagerProvider, unitManagerProvider, ccProvider);
  }
}
