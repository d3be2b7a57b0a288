/*
 * Supplies KeyModule's key string to Dagger as a Factory, and create returns one shared instance.
 * provide forwards to KeyModule.provide with a null check that fails if the result is null.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.payee.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddExpensePayeeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddExpensePayeeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddExpensePayeeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the shared instance and creates it only when create first runs.
   */
  private static final class InstanceHolder {
    private static final AddExpensePayeeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddExpensePayeeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
