/*
 * Supplies the constant Boolean TRUE through get, with one shared factory instance held in
 * InstanceHolder.
 */
package org.valnoria.ldstools.ux.covenantpath.returningmember;

import dagger.internal.Provider;

public final class AddReturningMemberViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    /**
     * The JVM creates this when InstanceHolder is first initialized.
     */
    private static final AddReturningMemberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddReturningMemberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
