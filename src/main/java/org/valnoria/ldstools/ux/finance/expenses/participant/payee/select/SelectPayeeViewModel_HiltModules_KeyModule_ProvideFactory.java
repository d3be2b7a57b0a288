/*
 * Exposes KeyModule's key string to Dagger as a Factory, and create returns a single shared
 * instance. provide calls KeyModule.provide and null-checks the result, failing on null.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.payee.select;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectPayeeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectPayeeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SelectPayeeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Creates the shared instance only when create is first called.
   */
  private static final class InstanceHolder {
    private static final SelectPayeeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectPayeeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
