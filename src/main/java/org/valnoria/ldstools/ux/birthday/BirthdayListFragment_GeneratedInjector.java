/*
 * Lets a Hilt component inject dependencies into a BirthdayListFragment instance.
 */
package org.valnoria.ldstools.ux.birthday;

public interface BirthdayListFragment_GeneratedInjector {
  void injectBirthdayListFragment(BirthdayListFragment birthdayListFragment);
}
