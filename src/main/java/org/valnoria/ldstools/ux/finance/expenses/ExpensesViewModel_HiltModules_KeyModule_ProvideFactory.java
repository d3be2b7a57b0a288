/*
 * Exposes KeyModule.provide() as a Dagger Factory<String> that returns the ExpensesViewModel key
 * name after a not-null check. create() hands out one shared instance from a nested holder class,
 * which the JVM loads only on first use.
 */
package org.valnoria.ldstools.ux.finance.expenses;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpensesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExpensesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExpensesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ExpensesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExpensesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
