/*
 * Exposes KeyModule.provide() as a Dagger Factory<String> that returns the
 * RefreshExpensesViewModel key name after a not-null check. create() always returns the same
 * instance, kept in a nested holder class that the JVM loads only on first use.
 */
package org.valnoria.ldstools.ux.finance.expenses;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefreshExpensesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RefreshExpensesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RefreshExpensesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RefreshExpensesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RefreshExpensesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
