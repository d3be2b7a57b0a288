/*
 * Always supplies Boolean.TRUE, with one shared factory instance kept in InstanceHolder.
 */
package org.valnoria.ldstools.ux.settings.covenantpath.returningmember;

import dagger.internal.Provider;

public final class ReturningMemberDateViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialized, so nothing is allocated until it is used.
     */
    private static final ReturningMemberDateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReturningMemberDateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
