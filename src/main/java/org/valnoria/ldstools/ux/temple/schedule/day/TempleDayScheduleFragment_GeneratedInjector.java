/*
 * Declares a hook for injecting dependencies into a TempleDayScheduleFragment instance.
 */
package org.valnoria.ldstools.ux.temple.schedule.day;

public interface TempleDayScheduleFragment_GeneratedInjector {
  void injectTempleDayScheduleFragment(TempleDayScheduleFragment templeDayScheduleFragment);
}
