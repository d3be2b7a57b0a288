/*
 * Declares the one method through which Hilt injects the dependencies of a
 * ManageCalendarsFragment.
 */
package org.valnoria.ldstools.ux.calendar.manage;

public interface ManageCalendarsFragment_GeneratedInjector {
  void injectManageCalendarsFragment(ManageCalendarsFragment manageCalendarsFragment);
}
