/*
 * Wraps KeyModule.provide() from QuarterlyReportEntryViewModel_HiltModules as a Dagger Factory of
 * String. Both get() and the static provide() return that method's value, and they throw if the
 * value is null.
 */
package org.valnoria.ldstools.ux.quarterlyreport.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuarterlyReportEntryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuarterlyReportEntryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Holds no state, so one lazily built instance serves every create() call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(QuarterlyReportEntryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final QuarterlyReportEntryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuarterlyReportEntryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
