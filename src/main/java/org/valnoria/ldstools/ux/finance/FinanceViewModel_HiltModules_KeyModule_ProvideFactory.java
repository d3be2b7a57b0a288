/*
 * Exposes KeyModule.provide() as a Dagger Factory<String> that returns the FinanceViewModel key
 * name after a not-null check. create() returns one shared instance kept in a nested holder class,
 * which the JVM loads only on first use.
 */
package org.valnoria.ldstools.ux.finance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FinanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FinanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FinanceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FinanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FinanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
