/*
 * Exposes KeyModule.provide() from QuarterlyReportReminderViewModel_HiltModules as a Dagger
 * Factory of String. Both get() and the static provide() return that method's value and throw when
 * the value is null.
 */
package org.valnoria.ldstools.ux.quarterlyreport.reminder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuarterlyReportReminderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuarterlyReportReminderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory carries no state, so every create() call returns the single instance that the
    // holder class builds on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(QuarterlyReportReminderViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final QuarterlyReportReminderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuarterlyReportReminderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
