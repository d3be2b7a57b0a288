/*
 * Exposes the ViewExpenseReceiptViewModel key string as a Factory<String>. Both get() and
 * provide() return KeyModule.provide() after a null check. create() always returns the same holder
 * instance.
 */
package org.valnoria.ldstools.ux.finance.expenses.receipt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewExpenseReceiptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewExpenseReceiptViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewExpenseReceiptViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises this holder class only on first access. That makes INSTANCE a lazily
   * created shared factory.
   */
  private static final class InstanceHolder {
    private static final ViewExpenseReceiptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewExpenseReceiptViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
