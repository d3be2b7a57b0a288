/*
 * Supplies the ExpenseDetailViewModel key string as a Dagger Factory. Both get() and the static
 * provide() take the value from KeyModule.provide() and run it through checkNotNullFromProvides,
 * which fails rather than return null.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpenseDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExpenseDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExpenseDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Keeps one shared, stateless factory instance, created when create() first loads this holder
   * class.
   */
  private static final class InstanceHolder {
    private static final ExpenseDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExpenseDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
