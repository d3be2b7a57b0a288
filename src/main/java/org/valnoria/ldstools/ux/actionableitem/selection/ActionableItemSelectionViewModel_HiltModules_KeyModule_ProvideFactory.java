/*
 * Supplies KeyModule's class-name string as a Factory<String>. It checks the value with
 * checkNotNullFromProvides, which throws if provide() returns null.
 */
package org.valnoria.ldstools.ux.actionableitem.selection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActionableItemSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ActionableItemSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ActionableItemSelectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised on the first create() call, so every create() returns this one
   * factory. The factory has no fields, so a single instance serves all callers.
   */
  private static final class InstanceHolder {
    private static final ActionableItemSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActionableItemSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
