/*
 * Exposes KeyModule.provide() as a Dagger Factory<String> that returns the ApproveListViewModel
 * key name after a not-null check. create() returns a single shared instance held in a nested
 * class, which the JVM loads only on first use.
 */
package org.valnoria.ldstools.ux.finance.expenses.approve;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApproveListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ApproveListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ApproveListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ApproveListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApproveListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
