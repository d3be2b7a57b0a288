/*
 * Provides the RejectListViewModel key string as a Factory<String>. get() and provide() both
 * return KeyModule.provide() after checkNotNullFromProvides rejects a null value. create() hands
 * out one shared instance.
 */
package org.valnoria.ldstools.ux.finance.expenses.reject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RejectListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RejectListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RejectListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This holder class initialises INSTANCE on first use, so every create() call returns the same
   * factory object.
   */
  private static final class InstanceHolder {
    private static final RejectListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RejectListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
