/*
 * Declares the one method through which a PrayerRollFragment receives its injected dependencies.
 */
package org.valnoria.ldstools.ux.temple.prayerroll;

public interface PrayerRollFragment_GeneratedInjector {
  void injectPrayerRollFragment(PrayerRollFragment prayerRollFragment);
}
