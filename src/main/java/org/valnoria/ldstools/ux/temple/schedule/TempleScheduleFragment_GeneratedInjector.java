/*
 * Declares the one method through which a TempleScheduleFragment receives its injected
 * dependencies.
 */
package org.valnoria.ldstools.ux.temple.schedule;

public interface TempleScheduleFragment_GeneratedInjector {
  void injectTempleScheduleFragment(TempleScheduleFragment templeScheduleFragment);
}
