/*
 * Exposes KeyModule's view model key string as a Dagger Factory. The factory holds no state, so a
 * single shared instance is handed out by create.
 */
package org.valnoria.ldstools.ux.temple.prayerroll;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrayerRollViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PrayerRollViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key fails here,
    // at provision, instead of later.
    return Preconditions.checkNotNullFromProvides(PrayerRollViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers creating INSTANCE until create first touches it, and JVM class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final PrayerRollViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrayerRollViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
