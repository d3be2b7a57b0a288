/*
 * Wraps KeyModule's class-name string in a Factory and shares one instance through a nested
 * holder. get() and provide() both route through checkNotNullFromProvides, so a null from the
 * module method is rejected rather than returned.
 */
package org.valnoria.ldstools.ux.calendar.manage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManageCalendarsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ManageCalendarsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ManageCalendarsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loading this class on the first create() call builds the instance once, relying on JVM class
   * initialization instead of explicit locks.
   */
  private static final class InstanceHolder {
    private static final ManageCalendarsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageCalendarsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
