/*
 * Supplies the ExpenseCategoriesViewModel key string as a Dagger Factory. Both get() and the
 * static provide() read the string from KeyModule.provide() and pass it through
 * checkNotNullFromProvides, which fails instead of handing a null onward.
 */
package org.valnoria.ldstools.ux.finance.expenses.category;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpenseCategoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExpenseCategoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExpenseCategoriesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds one shared instance, created the first time create() loads this class. The factory keeps
   * no state, so every caller can use that one instance.
   */
  private static final class InstanceHolder {
    private static final ExpenseCategoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExpenseCategoriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
