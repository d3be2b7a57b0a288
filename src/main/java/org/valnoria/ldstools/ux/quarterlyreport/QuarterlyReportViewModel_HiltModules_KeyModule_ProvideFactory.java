/*
 * Supplies, through Dagger's Factory interface, the string returned by
 * QuarterlyReportViewModel_HiltModules.KeyModule.provide(). Both get() and the static provide()
 * read it from that method, and Preconditions.checkNotNullFromProvides rejects a null result.
 */
package org.valnoria.ldstools.ux.quarterlyreport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuarterlyReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuarterlyReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every create() call returns one shared instance, because the factory holds no state; the
    // nested holder class builds that instance only when create() is first called.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(QuarterlyReportViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final QuarterlyReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuarterlyReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
