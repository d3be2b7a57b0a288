/*
 * Exposes KeyModule.provide() as a Factory<String>. provide() passes the value through
 * checkNotNullFromProvides, so a null key throws here.
 */
package org.valnoria.ldstools.ux.actioninterview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActionInterviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ActionInterviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ActionInterviewViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder idiom delays creating the single factory until create() first runs.
   */
  private static final class InstanceHolder {
    private static final ActionInterviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActionInterviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
