/*
 * Exposes KeyModule's class-name string as a Factory. get and provide both return
 * KeyModule.provide() after Dagger's non-null check, and create always hands back the one shared
 * instance from InstanceHolder.
 */
package org.valnoria.ldstools.ux.finance.expenses.summary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SummaryListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SummaryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SummaryListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder defers building the single instance until create() first runs, and Java's
   * class initialisation makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final SummaryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SummaryListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
